/*
 * Binds thirteen required children of the vrff_view_barcode_merged layout after that layout has
 * been inflated straight into a caller-supplied parent. The root here is the parent itself:
 * inflate attaches the layout's views to parent and then runs bind on parent, so getRoot returns
 * the container that was passed in. bind finds each child by id in turn. It either returns a
 * binding with every field set or throws a NullPointerException naming the first id it could not
 * find.
 */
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

public final class BarcodeMergedBinding implements ViewBinding {
  /**
   * A plain View rather than a layout subclass, since it may be any parent the caller supplied;
   * bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GarsavexTextView guideText;

  @NonNull
  public final PreviewView barcodePreview;

  @NonNull
  public final GarsavexTextView titleText;

  @NonNull
  public final MergedUiOverlay vrffBarcodeOverlay;

  @NonNull
  public final FrameLayout vrffClearAreaBarcode;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final Guideline vrffIndicatorCenterGuide;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final ProgressBar scanProgress;

  /**
   * Bound from the id scan_success; a Group controls the visibility of the views it references
   * rather than holding them as children.
   */
  @NonNull
  public final Group processingView;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final ImageView successIcon;

  private BarcodeMergedBinding(@NonNull View rootView, @NonNull GarsavexTextView guideText,
      @NonNull PreviewView barcodePreview, @NonNull GarsavexTextView titleText,
      @NonNull MergedUiOverlay vrffBarcodeOverlay, @NonNull FrameLayout vrffClearAreaBarcode,
      @NonNull ImageView statusIcon, @NonNull Guideline vrffIndicatorCenterGuide,
      @NonNull ProgressBar loadingProgress, @NonNull FrameLayout loadingOverlay,
      @NonNull ProgressBar scanProgress, @NonNull Group processingView,
      @NonNull ImageView backgroundIcon, @NonNull ImageView successIcon) {
    this.rootView = rootView;
    this.guideText = guideText;
    this.barcodePreview = barcodePreview;
    this.titleText = titleText;
    this.vrffBarcodeOverlay = vrffBarcodeOverlay;
    this.vrffClearAreaBarcode = vrffClearAreaBarcode;
    this.statusIcon = statusIcon;
    this.vrffIndicatorCenterGuide = vrffIndicatorCenterGuide;
    this.loadingProgress = loadingProgress;
    this.loadingOverlay = loadingOverlay;
    this.scanProgress = scanProgress;
    this.processingView = processingView;
    this.backgroundIcon = backgroundIcon;
    this.successIcon = successIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeMergedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated, because the layout can only be attached to an existing container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent and returns parent, so the
    // result is discarded and parent is bound instead.
    inflater.inflate(R.layout.vrff_view_barcode_merged, parent);
    // Because the search runs over parent's children, any views the parent already held are
    // searched along with the new ones.
    return bind(parent);
  }

  @NonNull
  public static BarcodeMergedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup leaves id at the id just tried and breaks out; the return inside is
    // reached only when all thirteen views were found.
    missingId: {
      id = R.id.barcode_description;
      GarsavexTextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.barcode_preview;
      PreviewView barcodePreview = ViewBindings.findChildViewById(rootView, id);
      if (barcodePreview == null) {
        break missingId;
      }

      id = R.id.barcode_title;
      GarsavexTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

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
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.indicator_center_guide;
      Guideline vrffIndicatorCenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (vrffIndicatorCenterGuide == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.scan_progress;
      ProgressBar scanProgress = ViewBindings.findChildViewById(rootView, id);
      if (scanProgress == null) {
        break missingId;
      }

      id = R.id.scan_success;
      Group processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.scan_success_circle;
      ImageView backgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIcon == null) {
        break missingId;
      }

      id = R.id.scan_success_tick;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      // rootView is stored as given, so the binding keeps whatever view bind was called with,
      // which is the parent when called from inflate.
      return new BarcodeMergedBinding(rootView, guideText, barcodePreview, titleText, vrffBarcodeOverlay,
          vrffClearAreaBarcode, statusIcon, vrffIndicatorCenterGuide, loadingProgress,
          loadingOverlay, scanProgress, processingView, backgroundIcon,
          successIcon);
    }
    // Converts the numeric id to its resource name for the message; for example, a missing tick
    // icon is reported by a name ending in id/scan_success_tick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
