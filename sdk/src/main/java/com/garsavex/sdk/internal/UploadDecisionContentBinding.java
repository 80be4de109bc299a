/*
 * View binding for the decision content layout, under a LinearLayout root. It holds a toolbar,
 * title and description texts, a RecyclerView of steps and a timeout button. It can be inflated on
 * its own or bound to an existing view, which UploadDecisionBinding does for its included
 * container. bind checks the five ids in declared order and throws a NullPointerException naming
 * the first id not found. So a layout change that drops or renames one of these views fails when
 * binding, not later on first use.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garsavex.R;
import com.garsavex.views.GarsavexButton;
import com.garsavex.views.verifftoolbar.GarsavexToolbarView;

public final class UploadDecisionContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GarsavexToolbarView decisionToolbar;

  @NonNull
  public final TextView decisionTitle;

  @NonNull
  public final TextView decisionDescription;

  @NonNull
  public final RecyclerView decisionSteps;

  @NonNull
  public final GarsavexButton decisionTimeoutBtn;

  private UploadDecisionContentBinding(@NonNull LinearLayout rootView, @NonNull GarsavexToolbarView decisionToolbar, @NonNull TextView decisionTitle, @NonNull TextView decisionDescription, @NonNull RecyclerView decisionSteps, @NonNull GarsavexButton decisionTimeoutBtn) {
    this.rootView = rootView;
    this.decisionToolbar = decisionToolbar;
    this.decisionTitle = decisionTitle;
    this.decisionDescription = decisionDescription;
    this.decisionSteps = decisionSteps;
    this.decisionTimeoutBtn = decisionTimeoutBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadDecisionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadDecisionContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params from the
    // parent without adding it. Adding it stays under attachToParent.
    View root = inflater.inflate(R.layout.vrff_upload_decision_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * UploadDecisionBinding calls this with the included container view, so that view must itself be
   * the LinearLayout root.
   */
  @NonNull
  public static UploadDecisionContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the view that was not found. Lookups after it
    // are not attempted.
    missingId: {
      id = R.id.decisionToolbar;
      GarsavexToolbarView decisionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (decisionToolbar == null) {
        break missingId;
      }

      id = R.id.decisionTitle;
      TextView decisionTitle = ViewBindings.findChildViewById(rootView, id);
      if (decisionTitle == null) {
        break missingId;
      }

      id = R.id.decisionDescription;
      TextView decisionDescription = ViewBindings.findChildViewById(rootView, id);
      if (decisionDescription == null) {
        break missingId;
      }

      id = R.id.decisionSteps;
      RecyclerView decisionSteps = ViewBindings.findChildViewById(rootView, id);
      if (decisionSteps == null) {
        break missingId;
      }

      id = R.id.decisionTimeoutBtn;
      GarsavexButton decisionTimeoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (decisionTimeoutBtn == null) {
        break missingId;
      }

      // The cast relies on the bound view being a LinearLayout. Any other root throws a
      // ClassCastException.
      return new UploadDecisionContentBinding((LinearLayout) rootView, decisionToolbar, decisionTitle, decisionDescription, decisionSteps, decisionTimeoutBtn);
    }
    // getResourceName turns the id into its resource name for the message, so a missing timeout
    // button is reported by that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
