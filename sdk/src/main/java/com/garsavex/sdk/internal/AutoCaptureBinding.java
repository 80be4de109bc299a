/*
 * Holds typed references to the twelve required children of the vrff_view_autocapture layout plus
 * its ConstraintLayout root. inflate builds the view tree from that layout and hands the result to
 * bind. bind finds each child by id and either returns a fully populated binding or throws, naming
 * the first id it could not find. Callers then reach the views through the public final fields and
 * getRoot. No field can be null once an instance exists, because the only constructor is private
 * and only bind calls it.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsavex.R;
import com.garsavex.sdk.views.camera.ui.MergedUiOverlay;
import com.garsavex.views.GarsavexTextView;

public final class AutoCaptureBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authBorder;

  /**
   * Barrier and Guideline are layout helpers, but they are bound like any other child, and bind
   * fails if either is absent.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final GarsavexTextView closeButton;

  @NonNull
  public final GarsavexTextView description;

  @NonNull
  public final GarsavexTextView fallbackButton;

  @NonNull
  public final GarsavexTextView fallbackText;

  @NonNull
  public final MergedUiOverlay overlay;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final GarsavexTextView title;

  @NonNull
  public final FrameLayout vrffCameraContainer;

  @NonNull
  public final FrameLayout vrffClearArea;

  @NonNull
  public final Guideline vrffHeaderGuideline;

  private AutoCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authBorder,
      @NonNull Barrier bottomBarrier, @NonNull GarsavexTextView closeButton,
      @NonNull GarsavexTextView description, @NonNull GarsavexTextView fallbackButton,
      @NonNull GarsavexTextView fallbackText, @NonNull MergedUiOverlay overlay,
      @NonNull FrameLayout previewContainer, @NonNull GarsavexTextView title,
      @NonNull FrameLayout vrffCameraContainer, @NonNull FrameLayout vrffClearArea,
      @NonNull Guideline vrffHeaderGuideline) {
    this.rootView = rootView;
    this.authBorder = authBorder;
    this.bottomBarrier = bottomBarrier;
    this.closeButton = closeButton;
    this.description = description;
    this.fallbackButton = fallbackButton;
    this.fallbackText = fallbackText;
    this.overlay = overlay;
    this.previewContainer = previewContainer;
    this.title = title;
    this.vrffCameraContainer = vrffCameraContainer;
    this.vrffClearArea = vrffClearArea;
    this.vrffHeaderGuideline = vrffHeaderGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters. The
    // returned view is then the layout's own root, not the parent, and attaching is done
    // explicitly on the next lines.
    View root = inflater.inflate(R.layout.vrff_view_autocapture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so getRoot returns the layout
    // root in both cases.
    return bind(root);
  }

  @NonNull
  public static AutoCaptureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the id just tried, so the
    // code after the block knows which view was missing. The return inside is reached only when
    // all twelve were found.
    missingId: {
      id = R.id.auto_capture_border;
      ImageView authBorder = ViewBindings.findChildViewById(rootView, id);
      if (authBorder == null) {
        break missingId;
      }

      id = R.id.auto_capture_bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.auto_capture_close;
      GarsavexTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.auto_capture_description;
      GarsavexTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.auto_capture_do_manual;
      GarsavexTextView fallbackButton = ViewBindings.findChildViewById(rootView, id);
      if (fallbackButton == null) {
        break missingId;
      }

      id = R.id.auto_capture_fallback;
      GarsavexTextView fallbackText = ViewBindings.findChildViewById(rootView, id);
      if (fallbackText == null) {
        break missingId;
      }

      id = R.id.auto_capture_overlay;
      MergedUiOverlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.auto_capture_preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.auto_capture_title;
      GarsavexTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.camera_capture_container;
      FrameLayout vrffCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (vrffCameraContainer == null) {
        break missingId;
      }

      id = R.id.clear_area;
      FrameLayout vrffClearArea = ViewBindings.findChildViewById(rootView, id);
      if (vrffClearArea == null) {
        break missingId;
      }

      id = R.id.vrff_header_guideline;
      Guideline vrffHeaderGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vrffHeaderGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, even when every child was found.
      return new AutoCaptureBinding((ConstraintLayout) rootView, authBorder, bottomBarrier,
          closeButton, description, fallbackButton, fallbackText, overlay, previewContainer, title,
          vrffCameraContainer, vrffClearArea, vrffHeaderGuideline);
    }
    // Turns the numeric id into its full resource name; for example, a missing close button yields
    // a message ending in id/auto_capture_close. This NullPointerException is the only failure
    // signal bind gives for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
