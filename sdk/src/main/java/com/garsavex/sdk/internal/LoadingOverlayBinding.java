/*
 * Binds the loading overlay layout to typed fields. inflate attaches the layout to a given parent
 * and passes that parent to bind. bind looks up the progress view and the uploading title by id
 * and builds the binding only when both are found; otherwise it throws NullPointerException with
 * that view's resource name.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsavex.R;
import com.garsavex.views.GarsavexProgressView;
import com.garsavex.views.GarsavexTextView;

import java.util.Objects;

/**
 * Holds the root view and two child views. The constructor is private, so instances come only from
 * bind, which checks that both children exist first.
 */
public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GarsavexProgressView progressView;

  @NonNull
  public final GarsavexTextView uploadingTitle;

  private LoadingOverlayBinding(@NonNull View rootView, @NonNull GarsavexProgressView progressView,
      @NonNull GarsavexTextView uploadingTitle) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.uploadingTitle = uploadingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind, which is the parent itself when the binding came from
    // inflate.
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before anything is inflated, with "parent" as the message.
    Objects.requireNonNull(parent, "parent");
    // The layout is attached directly to parent, so parent becomes the binding root.
    inflater.inflate(R.layout.vrff_view_loading_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup that failed, so the message names the missing view.
    missingId: {
      id = R.id.progressBar;
      GarsavexProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.uploading_title;
      GarsavexTextView uploadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadingTitle == null) {
        break missingId;
      }

      return new LoadingOverlayBinding((View) rootView, progressView, uploadingTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
