/*
 * Binds the NFC instructions screen's toolbar, illustration, title, description and continue
 * button to typed fields. inflate adds the layout's views into a given parent and then binds that
 * parent, so the binding's root is the parent itself. bind works on any view that already holds
 * these children. It checks the five ids in a fixed order and throws on the first one it cannot
 * find.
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
import com.garsavex.views.verifftoolbar.GarsavexToolbarView;
import java.util.Objects;

public final class NfcInstructionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GarsavexToolbarView toolbar;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final GarsavexButton continueButton;

  private NfcInstructionsBinding(@NonNull View rootView, @NonNull GarsavexToolbarView toolbar, @NonNull ImageView illustration, @NonNull TextView title, @NonNull TextView description, @NonNull GarsavexButton continueButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.illustration = illustration;
    this.title = title;
    this.description = description;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no variant without a parent: the layout always goes into one, and getRoot returns
   * that parent.
   */
  @NonNull
  public static NfcInstructionsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.vrff_nfc_instructions, parent);
    // The inflater's return value is not used, because bind searches parent, which now holds the
    // layout's views.
    return bind(parent);
  }

  @NonNull
  public static NfcInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // missing.
    missingId: {
      id = R.id.toolbar;
      GarsavexToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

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

      id = R.id.continueButton;
      GarsavexButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new NfcInstructionsBinding(rootView, toolbar, illustration, title, description, continueButton);
    }
    // getResourceName gives the full name, such as package:id/toolbar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
