/*
 * Binds the NFC scan error panel's six views (content, image, title, description, retry and cancel
 * buttons) to typed fields. Only bind is offered: it takes a root that already holds these views
 * and looks the ids up in a fixed order. It either returns the binding or throws on the first id
 * it cannot find.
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

public final class NfcScanErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any kind of view under this id is accepted, unlike the LinearLayout
   * field of the same name in NfcScanStepBinding.
   */
  @NonNull
  public final View errorContent;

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

  private NfcScanErrorBinding(@NonNull View rootView, @NonNull View errorContent, @NonNull ImageView errorImage, @NonNull TextView errorTitle, @NonNull TextView errorDescription, @NonNull GarsavexButton errorRetry, @NonNull GarsavexButton errorCancel) {
    this.rootView = rootView;
    this.errorContent = errorContent;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.errorDescription = errorDescription;
    this.errorRetry = errorRetry;
    this.errorCancel = errorCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind, whatever its type.
    return rootView;
  }

  @NonNull
  public static NfcScanErrorBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labelled block with id still naming the
    // missing view.
    missingId: {
      id = R.id.errorContent;
      View errorContent = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all six views were found.
      return new NfcScanErrorBinding(rootView, errorContent, errorImage, errorTitle, errorDescription, errorRetry, errorCancel);
    }
    // Only reached by a break; it turns the missing id into its resource name, such as
    // package:id/errorRetry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
