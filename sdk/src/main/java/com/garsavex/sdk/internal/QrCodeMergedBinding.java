package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsavex.R;
import com.garsavex.sdk.camera.view.PreviewView;
import com.garsavex.sdk.views.camera.ui.MergedUiOverlay;
import com.garsavex.views.GarsavexTextView;

/**
 * Binding for the QR-code layout. Its ConstraintLayout root also serves as vrffQrCodeContent, so
 * both fields hold the same object.
 */
public final class QrCodeMergedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MergedUiOverlay vrffQrOverlay;

  @NonNull
  public final Guideline vrffHeaderGuide;

  @NonNull
  public final Guideline vrffIndicatorCenterGuide;

  @NonNull
  public final ConstraintLayout vrffQrCodeContent;

  @NonNull
  public final FrameLayout vrffQrCodeClearArea;

  @NonNull
  public final ImageView vrffQrCodeImage;

  @NonNull
  public final PreviewView vrffQrCodePreview;

  @NonNull
  public final GarsavexTextView vrffQrCodeTitle;

  @NonNull
  public final ProgressBar vrffScanProgress;

  @NonNull
  public final Group vrffScanSuccess;

  @NonNull
  public final ImageView vrffScanSuccessCircle;

  @NonNull
  public final ImageView vrffScanSuccessTick;

  @NonNull
  public final GarsavexTextView vrffScanTimeoutFailureText;

  private QrCodeMergedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MergedUiOverlay vrffQrOverlay, @NonNull Guideline vrffHeaderGuide,
      @NonNull Guideline vrffIndicatorCenterGuide, @NonNull ConstraintLayout vrffQrCodeContent,
      @NonNull FrameLayout vrffQrCodeClearArea, @NonNull ImageView vrffQrCodeImage,
      @NonNull PreviewView vrffQrCodePreview, @NonNull GarsavexTextView vrffQrCodeTitle,
      @NonNull ProgressBar vrffScanProgress, @NonNull Group vrffScanSuccess,
      @NonNull ImageView vrffScanSuccessCircle, @NonNull ImageView vrffScanSuccessTick,
      @NonNull GarsavexTextView vrffScanTimeoutFailureText) {
    this.rootView = rootView;
    this.vrffQrOverlay = vrffQrOverlay;
    this.vrffHeaderGuide = vrffHeaderGuide;
    this.vrffIndicatorCenterGuide = vrffIndicatorCenterGuide;
    this.vrffQrCodeContent = vrffQrCodeContent;
    this.vrffQrCodeClearArea = vrffQrCodeClearArea;
    this.vrffQrCodeImage = vrffQrCodeImage;
    this.vrffQrCodePreview = vrffQrCodePreview;
    this.vrffQrCodeTitle = vrffQrCodeTitle;
    this.vrffScanProgress = vrffScanProgress;
    this.vrffScanSuccess = vrffScanSuccess;
    this.vrffScanSuccessCircle = vrffScanSuccessCircle;
    this.vrffScanSuccessTick = vrffScanSuccessTick;
    this.vrffScanTimeoutFailureText = vrffScanTimeoutFailureText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeMergedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the layout's own root is returned and bound. If
    // attachToParent is true, parent must be non-null despite @Nullable, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.vrff_view_qrcode_merged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeMergedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each lookup stores its id before searching. The first null breaks out with id naming that
    // child. Code after the block runs only on failure.
    missingId: {
      id = R.id.camera_overlay_qr;
      MergedUiOverlay vrffQrOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vrffQrOverlay == null) {
        break missingId;
      }

      id = R.id.header_guide;
      Guideline vrffHeaderGuide = ViewBindings.findChildViewById(rootView, id);
      if (vrffHeaderGuide == null) {
        break missingId;
      }

      id = R.id.indicator_center_guide;
      Guideline vrffIndicatorCenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (vrffIndicatorCenterGuide == null) {
        break missingId;
      }

      // No lookup happens here because this view is the root itself, so it can never be reported
      // missing. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining children are checked.
      ConstraintLayout vrffQrCodeContent = (ConstraintLayout) rootView;

      id = R.id.qr_code_clear_area;
      FrameLayout vrffQrCodeClearArea = ViewBindings.findChildViewById(rootView, id);
      if (vrffQrCodeClearArea == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView vrffQrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (vrffQrCodeImage == null) {
        break missingId;
      }

      id = R.id.qr_code_preview;
      PreviewView vrffQrCodePreview = ViewBindings.findChildViewById(rootView, id);
      if (vrffQrCodePreview == null) {
        break missingId;
      }

      id = R.id.qr_code_title;
      GarsavexTextView vrffQrCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vrffQrCodeTitle == null) {
        break missingId;
      }

      id = R.id.scan_progress;
      ProgressBar vrffScanProgress = ViewBindings.findChildViewById(rootView, id);
      if (vrffScanProgress == null) {
        break missingId;
      }

      id = R.id.scan_success;
      Group vrffScanSuccess = ViewBindings.findChildViewById(rootView, id);
      if (vrffScanSuccess == null) {
        break missingId;
      }

      id = R.id.scan_success_circle;
      ImageView vrffScanSuccessCircle = ViewBindings.findChildViewById(rootView, id);
      if (vrffScanSuccessCircle == null) {
        break missingId;
      }

      id = R.id.scan_success_tick;
      ImageView vrffScanSuccessTick = ViewBindings.findChildViewById(rootView, id);
      if (vrffScanSuccessTick == null) {
        break missingId;
      }

      id = R.id.scan_timeout_failure_text;
      GarsavexTextView vrffScanTimeoutFailureText = ViewBindings.findChildViewById(rootView, id);
      if (vrffScanTimeoutFailureText == null) {
        break missingId;
      }

      // rootView and vrffQrCodeContent refer to the same view.
      return new QrCodeMergedBinding((ConstraintLayout) rootView, vrffQrOverlay, vrffHeaderGuide,
          vrffIndicatorCenterGuide, vrffQrCodeContent, vrffQrCodeClearArea, vrffQrCodeImage,
          vrffQrCodePreview, vrffQrCodeTitle, vrffScanProgress, vrffScanSuccess, vrffScanSuccessCircle,
          vrffScanSuccessTick, vrffScanTimeoutFailureText);
    }
    // The resource name turns the failing id into a readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
