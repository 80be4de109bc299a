/*
 * Holds typed references to the intro layout's close button, illustration, title, text,
 * privacy-policy text and start button, with a LinearLayout as root. This layout has a root of its
 * own: inflate creates it detached, optionally adds it to the parent, and bind looks up all six
 * views under it, throwing on the first one missing.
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

public final class IntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GarsavexButton introSplashCloseButton;

  @NonNull
  public final ImageView introIllustration;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final TextView introTxt;

  @NonNull
  public final TextView introPrivacyPolicy;

  @NonNull
  public final GarsavexButton introStartVerification;

  private IntroBinding(@NonNull LinearLayout rootView, @NonNull GarsavexButton introSplashCloseButton, @NonNull ImageView introIllustration, @NonNull TextView introTitle, @NonNull TextView introTxt, @NonNull TextView introPrivacyPolicy, @NonNull GarsavexButton introStartVerification) {
    this.rootView = rootView;
    this.introSplashCloseButton = introSplashCloseButton;
    this.introIllustration = introIllustration;
    this.introTitle = introTitle;
    this.introTxt = introTxt;
    this.introPrivacyPolicy = introPrivacyPolicy;
    this.introStartVerification = introStartVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind, while a non-null parent
    // still supplies layout params; parent must be non-null when attachToParent is true, or
    // addView fails.
    View root = inflater.inflate(R.layout.vrff_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each one, so the exception names the first
    // missing view.
    missingId: {
      id = R.id.introSplashCloseButton;
      GarsavexButton introSplashCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (introSplashCloseButton == null) {
        break missingId;
      }

      id = R.id.introIllustration;
      ImageView introIllustration = ViewBindings.findChildViewById(rootView, id);
      if (introIllustration == null) {
        break missingId;
      }

      id = R.id.introTitle;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.introTxt;
      TextView introTxt = ViewBindings.findChildViewById(rootView, id);
      if (introTxt == null) {
        break missingId;
      }

      id = R.id.introPrivacyPolicy;
      TextView introPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (introPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.introStartVerification;
      GarsavexButton introStartVerification = ViewBindings.findChildViewById(rootView, id);
      if (introStartVerification == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root throws
      // ClassCastException after all six lookups succeed.
      return new IntroBinding((LinearLayout) rootView, introSplashCloseButton, introIllustration, introTitle, introTxt, introPrivacyPolicy, introStartVerification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
