/*
 * Binds the children of the vrff_view_qrcode_merged layout, whose root must be a ConstraintLayout.
 * inflate creates the tree from that layout without attaching it, attaches it only on request and
 * passes the layout root to bind. bind looks up twelve children by id and also exposes the root
 * itself as vrffQrCodeContent, so every public field is non-null once a binding exists. The first
 * missing id ends bind with a NullPointerException naming it.
 */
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

public final class QrCodeMergedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MergedUiOverlay vrffQrOverlay;

  @NonNull
  public final Guideline vrffHeaderGuide;

  @NonNull
  public final Guideline vrffIndicatorCenterGuide;

  /**
   * Same object as rootView: bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout vrffQrCodeContent;

  @NonNull
  public final FrameLayout vrffQrCodeClearArea;

  @NonNull
  public final ImageView scannedIcon;

  @NonNull
  public final PreviewView qrCodePreview;

  @NonNull
  public final GarsavexTextView qrCodeInstruction;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from the scan_success Group; scanIcon and qrCodeInstructionIcon are bound from
   * scan_success_circle and scan_success_tick.
   */
  @NonNull
  public final Group expiredIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView qrCodeInstructionIcon;

  @NonNull
  public final GarsavexTextView qrCodeHintText;

  private QrCodeMergedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MergedUiOverlay vrffQrOverlay, @NonNull Guideline vrffHeaderGuide,
      @NonNull Guideline vrffIndicatorCenterGuide, @NonNull ConstraintLayout vrffQrCodeContent,
      @NonNull FrameLayout vrffQrCodeClearArea, @NonNull ImageView scannedIcon,
      @NonNull PreviewView qrCodePreview, @NonNull GarsavexTextView qrCodeInstruction,
      @NonNull ProgressBar progressBar, @NonNull Group expiredIcon,
      @NonNull ImageView scanIcon, @NonNull ImageView qrCodeInstructionIcon,
      @NonNull GarsavexTextView qrCodeHintText) {
    this.rootView = rootView;
    this.vrffQrOverlay = vrffQrOverlay;
    this.vrffHeaderGuide = vrffHeaderGuide;
    this.vrffIndicatorCenterGuide = vrffIndicatorCenterGuide;
    this.vrffQrCodeContent = vrffQrCodeContent;
    this.vrffQrCodeClearArea = vrffQrCodeClearArea;
    this.scannedIcon = scannedIcon;
    this.qrCodePreview = qrCodePreview;
    this.qrCodeInstruction = qrCodeInstruction;
    this.progressBar = progressBar;
    this.expiredIcon = expiredIcon;
    this.scanIcon = scanIcon;
    this.qrCodeInstructionIcon = qrCodeInstructionIcon;
    this.qrCodeHintText = qrCodeHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance as vrffQrCodeContent.
    return rootView;
  }

  @NonNull
  public static QrCodeMergedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout parameters. Attaching happens on the next
    // lines when asked, and bind gets the layout root either way.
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
    // On each failed lookup, id holds the id just tried, and the break skips to the error path
    // after the block.
    missingId: {
      // Each lookup's result is cast to the field's declared type, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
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

      // The root is cast here rather than looked up, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point, before the remaining children are checked.
      ConstraintLayout vrffQrCodeContent = (ConstraintLayout) rootView;

      id = R.id.qr_code_clear_area;
      FrameLayout vrffQrCodeClearArea = ViewBindings.findChildViewById(rootView, id);
      if (vrffQrCodeClearArea == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView scannedIcon = ViewBindings.findChildViewById(rootView, id);
      if (scannedIcon == null) {
        break missingId;
      }

      id = R.id.qr_code_preview;
      PreviewView qrCodePreview = ViewBindings.findChildViewById(rootView, id);
      if (qrCodePreview == null) {
        break missingId;
      }

      id = R.id.qr_code_title;
      GarsavexTextView qrCodeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeInstruction == null) {
        break missingId;
      }

      id = R.id.scan_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scan_success;
      Group expiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (expiredIcon == null) {
        break missingId;
      }

      id = R.id.scan_success_circle;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.scan_success_tick;
      ImageView qrCodeInstructionIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeInstructionIcon == null) {
        break missingId;
      }

      id = R.id.scan_timeout_failure_text;
      GarsavexTextView qrCodeHintText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeHintText == null) {
        break missingId;
      }

      // rootView appears twice in this call: as the root and, already cast, as vrffQrCodeContent.
      return new QrCodeMergedBinding((ConstraintLayout) rootView, vrffQrOverlay, vrffHeaderGuide,
          vrffIndicatorCenterGuide, vrffQrCodeContent, vrffQrCodeClearArea, scannedIcon,
          qrCodePreview, qrCodeInstruction, progressBar, expiredIcon, scanIcon,
          qrCodeInstructionIcon, qrCodeHintText);
    }
    // Builds the message from the id's resource name; for example, a missing hint text reports a
    // name ending in id/scan_timeout_failure_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
