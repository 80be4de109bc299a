/*
 * Binds the finished screen's layout. inflate attaches the layout to a given parent, and bind then
 * finds the five required views (two images, two texts, a button) by ID and keeps them in public
 * fields.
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
import java.util.Objects;

public final class FinishedViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView finishedCircle;

  @NonNull
  public final ImageView finishedTick;

  @NonNull
  public final TextView uploadFinishedTitle;

  @NonNull
  public final TextView finishedDescription;

  @NonNull
  public final GarsavexButton uploadCompleteBtn;

  private FinishedViewBinding(@NonNull View rootView, @NonNull ImageView finishedCircle, @NonNull ImageView finishedTick, @NonNull TextView uploadFinishedTitle, @NonNull TextView finishedDescription, @NonNull GarsavexButton uploadCompleteBtn) {
    this.rootView = rootView;
    this.finishedCircle = finishedCircle;
    this.finishedTick = finishedTick;
    this.uploadFinishedTitle = uploadFinishedTitle;
    this.finishedDescription = finishedDescription;
    this.uploadCompleteBtn = uploadCompleteBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishedViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because the layout is attached to parent, the views are looked up under parent, and getRoot
    // returns parent rather than the layout's own top view.
    inflater.inflate(R.layout.vrff_finished_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FinishedViewBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labelled block at the first view that is not found. Only when
    // all five are found does the block return a binding.
    missingId: {
      id = R.id.finishedCircle;
      ImageView finishedCircle = ViewBindings.findChildViewById(rootView, id);
      if (finishedCircle == null) {
        break missingId;
      }

      id = R.id.finishedTick;
      ImageView finishedTick = ViewBindings.findChildViewById(rootView, id);
      if (finishedTick == null) {
        break missingId;
      }

      id = R.id.uploadFinishedTitle;
      TextView uploadFinishedTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadFinishedTitle == null) {
        break missingId;
      }

      id = R.id.finishedDescription;
      TextView finishedDescription = ViewBindings.findChildViewById(rootView, id);
      if (finishedDescription == null) {
        break missingId;
      }

      id = R.id.uploadCompleteBtn;
      GarsavexButton uploadCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadCompleteBtn == null) {
        break missingId;
      }

      return new FinishedViewBinding(rootView, finishedCircle, finishedTick, uploadFinishedTitle, finishedDescription, uploadCompleteBtn);
    }
    // getResourceName turns the missing ID into its resource name for the message; e.g. a layout
    // without the button fails here, naming that button's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
