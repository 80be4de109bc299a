/*
 * Binds the views of the verification intro layout. inflate adds the layout's children straight
 * into the given parent, and bind then finds intro, consent, tosWebviewContainer and loading under
 * that parent. The parent itself becomes the binding's root, so getRoot returns the view the
 * caller passed in. bind checks the four views in that order and stops at the first one missing.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garsavex.R;
import com.garsavex.sdk.views.intro.ui.ConsentView;
import com.garsavex.sdk.views.intro.ui.InternalWebView;
import com.garsavex.sdk.views.intro.ui.StandbyView;
import com.garsavex.sdk.views.loading.LoadingOverlayView;
import java.util.Objects;

public final class VerificationIntroBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StandbyView intro;

  @NonNull
  public final ConsentView consent;

  @NonNull
  public final InternalWebView tosWebviewContainer;

  @NonNull
  public final LoadingOverlayView loading;

  private VerificationIntroBinding(@NonNull View rootView, @NonNull StandbyView intro, @NonNull ConsentView consent, @NonNull InternalWebView tosWebviewContainer, @NonNull LoadingOverlayView loading) {
    this.rootView = rootView;
    this.intro = intro;
    this.consent = consent;
    this.tosWebviewContainer = tosWebviewContainer;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationIntroBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this form of inflate attaches the inflated views to parent, which is
    // why the binding is built from parent rather than from a separate inflated root.
    inflater.inflate(R.layout.vrff_verification_intro, parent);
    return bind(parent);
  }

  @NonNull
  public static VerificationIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view not found. For example, it names R.id.consent when intro exists but consent
    // does not.
    missingId: {
      id = R.id.intro;
      StandbyView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.consent;
      ConsentView consent = ViewBindings.findChildViewById(rootView, id);
      if (consent == null) {
        break missingId;
      }

      id = R.id.tosWebviewContainer;
      InternalWebView tosWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (tosWebviewContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingOverlayView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new VerificationIntroBinding(rootView, intro, consent, tosWebviewContainer, loading);
    }
    // The message uses the resource name of that id, and the failure is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
