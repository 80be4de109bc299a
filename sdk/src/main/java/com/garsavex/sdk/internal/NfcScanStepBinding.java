/*
 * Holds typed references to every view of the NFC scan step layout. These are the title and
 * description, the layered search icons with the done check and continue button, and an error
 * panel with its own image, texts, and retry and cancel buttons. inflate builds the layout and
 * hands its own root to bind. bind looks each id up in a fixed order and returns a binding only
 * when all sixteen are found; otherwise it throws, naming the first missing one. The six
 * error-panel ids are the same ones NfcScanErrorBinding looks for.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garsavex.R;
import com.garsavex.views.GarsavexButton;

public final class NfcScanStepBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; bind casts the root it is given
   * once all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final View searchImageLayout;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final ImageView foregroundIcon;

  @NonNull
  public final ImageView accentIcon;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView doneCheck;

  @NonNull
  public final GarsavexButton btnContinue;

  @NonNull
  public final View errorView;

  @NonNull
  public final LinearLayout errorContent;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final GarsavexButton errorRetry;

  @NonNull
  public final GarsavexButton errorCancel;

  private NfcScanStepBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView description, @NonNull View searchImageLayout, @NonNull ImageView backgroundIcon, @NonNull ImageView foregroundIcon, @NonNull ImageView accentIcon, @NonNull ImageView searchImage, @NonNull ImageView doneCheck, @NonNull GarsavexButton btnContinue, @NonNull View errorView, @NonNull LinearLayout errorContent, @NonNull ImageView errorImage, @NonNull TextView errorTitle, @NonNull TextView errorDescription, @NonNull GarsavexButton errorRetry, @NonNull GarsavexButton errorCancel) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.searchImageLayout = searchImageLayout;
    this.backgroundIcon = backgroundIcon;
    this.foregroundIcon = foregroundIcon;
    this.accentIcon = accentIcon;
    this.searchImage = searchImage;
    this.doneCheck = doneCheck;
    this.btnContinue = btnContinue;
    this.errorView = errorView;
    this.errorContent = errorContent;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.errorDescription = errorDescription;
    this.errorRetry = errorRetry;
    this.errorCancel = errorCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcScanStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcScanStepBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root; with true,
    // LayoutInflater would return parent, and bind would then search and cast the wrong view. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.vrff_nfc_scan_step, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcScanStepBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so that after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.searchImageLayout;
      View searchImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchImageLayout == null) {
        break missingId;
      }

      id = R.id.backgroundIcon;
      ImageView backgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIcon == null) {
        break missingId;
      }

      id = R.id.foregroundIcon;
      ImageView foregroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (foregroundIcon == null) {
        break missingId;
      }

      id = R.id.accentIcon;
      ImageView accentIcon = ViewBindings.findChildViewById(rootView, id);
      if (accentIcon == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.doneCheck;
      ImageView doneCheck = ViewBindings.findChildViewById(rootView, id);
      if (doneCheck == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      GarsavexButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.errorContent;
      // Assigning to LinearLayout casts the found view, so a view of another type under this id
      // fails with a ClassCastException rather than the missing-id error.
      LinearLayout errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.errorDescription;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorRetry;
      GarsavexButton errorRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      id = R.id.errorCancel;
      GarsavexButton errorCancel = ViewBindings.findChildViewById(rootView, id);
      if (errorCancel == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen lookups succeed; a root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new NfcScanStepBinding((LinearLayout) rootView, title, description, searchImageLayout, backgroundIcon, foregroundIcon, accentIcon, searchImage, doneCheck, btnContinue, errorView, errorContent, errorImage, errorTitle, errorDescription, errorRetry, errorCancel);
    }
    // Only reached by a break; it resolves the first missing id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
