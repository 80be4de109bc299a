package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsavex.R;
import com.garsavex.sdk.camera.view.PreviewView;
import com.garsavex.sdk.views.camera.ui.MergedUiOverlay;
import com.garsavex.views.GarsavexTextView;

import java.util.Objects;

/**
 * Binding for a layout inflated directly into the caller's parent, which becomes the root. All
 * thirteen children are required.
 */
public final class BarcodeMergedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GarsavexTextView description;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final GarsavexTextView title;

  @NonNull
  public final MergedUiOverlay vrffBarcodeOverlay;

  @NonNull
  public final FrameLayout vrffClearAreaBarcode;

  @NonNull
  public final ImageView vrffIllustrationImage;

  @NonNull
  public final Guideline vrffIndicatorCenterGuide;

  @NonNull
  public final ProgressBar vrffLoading;

  @NonNull
  public final FrameLayout vrffLoadingOverlay;

  @NonNull
  public final ProgressBar vrffScanProgress;

  @NonNull
  public final Group vrffScanSuccess;

  @NonNull
  public final ImageView vrffScanSuccessCircle;

  @NonNull
  public final ImageView vrffScanSuccessTick;

  private BarcodeMergedBinding(@NonNull View rootView, @NonNull GarsavexTextView description,
      @NonNull PreviewView preview, @NonNull GarsavexTextView title,
      @NonNull MergedUiOverlay vrffBarcodeOverlay, @NonNull FrameLayout vrffClearAreaBarcode,
      @NonNull ImageView vrffIllustrationImage, @NonNull Guideline vrffIndicatorCenterGuide,
      @NonNull ProgressBar vrffLoading, @NonNull FrameLayout vrffLoadingOverlay,
      @NonNull ProgressBar vrffScanProgress, @NonNull Group vrffScanSuccess,
      @NonNull ImageView vrffScanSuccessCircle, @NonNull ImageView vrffScanSuccessTick) {
    this.rootView = rootView;
    this.description = description;
    this.preview = preview;
    this.title = title;
    this.vrffBarcodeOverlay = vrffBarcodeOverlay;
    this.vrffClearAreaBarcode = vrffClearAreaBarcode;
    this.vrffIllustrationImage = vrffIllustrationImage;
    this.vrffIndicatorCenterGuide = vrffIndicatorCenterGuide;
    this.vrffLoading = vrffLoading;
    this.vrffLoadingOverlay = vrffLoadingOverlay;
    this.vrffScanProgress = vrffScanProgress;
    this.vrffScanSuccess = vrffScanSuccess;
    this.vrffScanSuccessCircle = vrffScanSuccessCircle;
    this.vrffScanSuccessTick = vrffScanSuccessTick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeMergedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the children have no root of their own to attach to.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.vrff_view_barcode_merged, parent);
    // The lookups search all of parent's children. Another child of parent with the same id can be
    // matched before the inflated one.
    return bind(parent);
  }

  @NonNull
  public static BarcodeMergedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each lookup records its id first. A null breaks out with id naming the first missing child.
    // Success returns from inside the block.
    missingId: {
      id = R.id.barcode_description;
      GarsavexTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.barcode_preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.barcode_title;
      GarsavexTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The field and id names differ. The layout must define camera_overlay_doc, whatever the
      // field is called.
      id = R.id.camera_overlay_doc;
      MergedUiOverlay vrffBarcodeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vrffBarcodeOverlay == null) {
        break missingId;
      }

      id = R.id.clear_area_barcode;
      FrameLayout vrffClearAreaBarcode = ViewBindings.findChildViewById(rootView, id);
      if (vrffClearAreaBarcode == null) {
        break missingId;
      }

      id = R.id.illustration_image;
      ImageView vrffIllustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (vrffIllustrationImage == null) {
        break missingId;
      }

      id = R.id.indicator_center_guide;
      Guideline vrffIndicatorCenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (vrffIndicatorCenterGuide == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar vrffLoading = ViewBindings.findChildViewById(rootView, id);
      if (vrffLoading == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      FrameLayout vrffLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vrffLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.scan_progress;
      ProgressBar vrffScanProgress = ViewBindings.findChildViewById(rootView, id);
      if (vrffScanProgress == null) {
        break missingId;
      }

      // A ConstraintLayout Group is a view too, so it is required like any other child.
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

      // The root is kept as a plain View. No cast is applied, unlike the ConstraintLayout-rooted
      // bindings.
      return new BarcodeMergedBinding(rootView, description, preview, title, vrffBarcodeOverlay,
          vrffClearAreaBarcode, vrffIllustrationImage, vrffIndicatorCenterGuide, vrffLoading,
          vrffLoadingOverlay, vrffScanProgress, vrffScanSuccess, vrffScanSuccessCircle,
          vrffScanSuccessTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
