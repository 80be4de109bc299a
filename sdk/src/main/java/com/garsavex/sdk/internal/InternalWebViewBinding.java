/*
 * Holds the close button of the internal web view layout, whose views are inflated directly into
 * the given parent, so the parent serves as the root. inflate attaches the layout to the parent,
 * and bind then finds closeButton below that root, throwing with the id's resource name if it is
 * absent.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garsavex.R;
import com.garsavex.views.GarsavexTextView;
import java.util.Objects;

public final class InternalWebViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GarsavexTextView closeButton;

  private InternalWebViewBinding(@NonNull View rootView, @NonNull GarsavexTextView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalWebViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaching during inflate is required, since bind searches below parent and would otherwise
    // find nothing.
    inflater.inflate(R.layout.vrff_internal_web_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InternalWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      GarsavexTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new InternalWebViewBinding(rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
