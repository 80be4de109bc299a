/*
 * Binds the views of the vrff_can_number_info layout to typed, non-null fields. inflate adds the
 * layout straight into a caller's parent and binds from that parent. bind looks up each required
 * child by id and fails on the first one that is absent, naming its resource.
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
import com.garsavex.views.GarsavexButton;
import com.garsavex.views.GarsavexProgressView;
import java.util.Objects;

/**
 * Holds the root and each child view found by id. Instances come only from bind, because the
 * constructor is private.
 */
public final class CanNumberInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final GarsavexProgressView canNumberInfoImageLoader1;

  @NonNull
  public final TextView note;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final GarsavexProgressView canNumberInfoImageLoader2;

  @NonNull
  public final GarsavexButton canNumberInfoOkBtn;

  private CanNumberInfoBinding(@NonNull View rootView, @NonNull TextView title, @NonNull TextView description, @NonNull ImageView imageView1, @NonNull GarsavexProgressView canNumberInfoImageLoader1, @NonNull TextView note, @NonNull ImageView imageView2, @NonNull GarsavexProgressView canNumberInfoImageLoader2, @NonNull GarsavexButton canNumberInfoOkBtn) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.imageView1 = imageView1;
    this.canNumberInfoImageLoader1 = canNumberInfoImageLoader1;
    this.note = note;
    this.imageView2 = imageView2;
    this.canNumberInfoImageLoader2 = canNumberInfoImageLoader2;
    this.canNumberInfoOkBtn = canNumberInfoOkBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CanNumberInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the layout's views to that parent.
    // The binding's root is therefore the parent itself, not a separate view of the layout.
    inflater.inflate(R.layout.vrff_can_number_info, parent);
    return bind(parent);
  }

  @NonNull
  public static CanNumberInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so when a lookup fails, breaking out of this labeled
    // block lets the code below name that exact id.
    missingId: {
      id = R.id.title;
      // Lookups run in layout order, and the first null one stops the search.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.canNumberInfoImageLoader1;
      GarsavexProgressView canNumberInfoImageLoader1 = ViewBindings.findChildViewById(rootView, id);
      if (canNumberInfoImageLoader1 == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.canNumberInfoImageLoader2;
      GarsavexProgressView canNumberInfoImageLoader2 = ViewBindings.findChildViewById(rootView, id);
      if (canNumberInfoImageLoader2 == null) {
        break missingId;
      }

      id = R.id.canNumberInfoOkBtn;
      GarsavexButton canNumberInfoOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (canNumberInfoOkBtn == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new CanNumberInfoBinding(rootView, title, description, imageView1, canNumberInfoImageLoader1, note, imageView2, canNumberInfoImageLoader2, canNumberInfoOkBtn);
    }
    // Turns the failing id into its resource name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never returned as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
