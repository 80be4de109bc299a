/*
 * View binding for a two-button dialog layout with a LinearLayout root. The root holds a
 * background view, title and body texts, and primary and secondary buttons. inflate creates the
 * layout without attaching it, adds it to the parent only when asked, then binds it. bind finds
 * each child by id in a fixed order. It throws on the first child it does not find, naming that
 * id's resource.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garsavex.R;
import com.garsavex.views.GarsavexButton;

public final class TwoButtonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView body;

  @NonNull
  public final GarsavexButton primaryButton;

  @NonNull
  public final GarsavexButton secondaryButton;

  private TwoButtonDialogBinding(@NonNull LinearLayout rootView, @NonNull View background, @NonNull TextView title, @NonNull TextView body, @NonNull GarsavexButton primaryButton, @NonNull GarsavexButton secondaryButton) {
    this.rootView = rootView;
    this.background = background;
    this.title = title;
    this.body = body;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent build layout params from the
    // root's layout_ attributes. Adding the view to the parent stays under attachToParent.
    View root = inflater.inflate(R.layout.vrff_two_button_dialog, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true. Otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view. The code after
    // the block reports that id.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      GarsavexButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      GarsavexButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout. Any other root throws a
      // ClassCastException here.
      return new TwoButtonDialogBinding((LinearLayout) rootView, background, title, body, primaryButton, secondaryButton);
    }
    // The resource name makes the message say which of the five views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
