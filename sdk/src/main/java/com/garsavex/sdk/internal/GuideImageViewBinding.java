/*
 * Holds typed references to the three image views of the guide image layout, whose views are
 * inflated straight into a given parent, so that parent becomes the binding's root. inflate adds
 * the layout's views to the parent and then hands the parent to bind. bind looks each id up below
 * that root and throws, naming the id's resource name, as soon as one lookup fails.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garsavex.R;
import java.util.Objects;

public final class GuideImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView reasonImage;

  @NonNull
  public final ImageView decorationBackground;

  @NonNull
  public final ImageView decorationIcon;

  private GuideImageViewBinding(@NonNull View rootView, @NonNull ImageView reasonImage, @NonNull ImageView decorationBackground, @NonNull ImageView decorationIcon) {
    this.rootView = rootView;
    this.reasonImage = reasonImage;
    this.decorationBackground = decorationBackground;
    this.decorationIcon = decorationIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideImageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the views to it, so the layout has
    // no root of its own to bind; hence bind(parent).
    inflater.inflate(R.layout.vrff_guide_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GuideImageViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports exactly the first missing view, checked in
    // the order reasonImage, decorationBackground, decorationIcon.
    missingId: {
      id = R.id.reasonImage;
      ImageView reasonImage = ViewBindings.findChildViewById(rootView, id);
      if (reasonImage == null) {
        break missingId;
      }

      id = R.id.decorationBackground;
      ImageView decorationBackground = ViewBindings.findChildViewById(rootView, id);
      if (decorationBackground == null) {
        break missingId;
      }

      id = R.id.decorationIcon;
      ImageView decorationIcon = ViewBindings.findChildViewById(rootView, id);
      if (decorationIcon == null) {
        break missingId;
      }

      return new GuideImageViewBinding(rootView, reasonImage, decorationBackground, decorationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
