/*
 * View binding for a title layout made of an image, a title and a description. inflate merges the
 * layout into the given parent and binds against that parent, so the parent itself becomes the
 * root view. bind looks up the three children by id in a fixed order. It throws on the first child
 * it does not find, naming that id's resource.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garsavex.R;
import java.util.Objects;

public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  private TitleLayoutBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView description) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and the parent then serves as
    // the binding's root.
    Objects.requireNonNull(parent, "parent");
    // When given a non-null parent, this inflate overload attaches the layout to it.
    inflater.inflate(R.layout.vrff_title_layout, parent);
    // The parent is bound rather than the inflated view, so the lookups search the parent, which
    // now holds the layout's children.
    return bind(parent);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found. One error path therefore serves all three views.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new TitleLayoutBinding(rootView, image, title, description);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
