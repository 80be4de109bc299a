/*
 * View binding for the Aadhaar consent layout. inflate attaches the layout to the given parent and
 * then binds from that parent. bind looks up the eight required child views by id and stops at the
 * first one it cannot find, throwing NullPointerException with that id's resource name. The public
 * fields give typed access to the found views, and getRoot returns the view that was bound.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garsavex.R;
import com.garsavex.views.GarsavexButton;
import com.garsavex.views.verifftoolbar.GarsavexToolbarView;
import java.util.Objects;

public final class AadhaarConsentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GarsavexToolbarView aadhaarConsentToolbar;

  @NonNull
  public final TextView aadhaarConsentTitle;

  @NonNull
  public final TextView aadhaarConsentDescription;

  @NonNull
  public final RadioGroup aadhaarConsentSelection;

  @NonNull
  public final RadioButton aadhaarConsentYes;

  @NonNull
  public final RadioButton aadhaarConsentNo;

  @NonNull
  public final TextView aadhaarConsentNeutralText;

  @NonNull
  public final GarsavexButton aadhaarConsentProceedButton;

  /**
   * Only bind calls this, and only after all eight views were found, so no field is ever null.
   */
  private AadhaarConsentBinding(@NonNull View rootView, @NonNull GarsavexToolbarView aadhaarConsentToolbar, @NonNull TextView aadhaarConsentTitle, @NonNull TextView aadhaarConsentDescription, @NonNull RadioGroup aadhaarConsentSelection, @NonNull RadioButton aadhaarConsentYes, @NonNull RadioButton aadhaarConsentNo, @NonNull TextView aadhaarConsentNeutralText, @NonNull GarsavexButton aadhaarConsentProceedButton) {
    this.rootView = rootView;
    this.aadhaarConsentToolbar = aadhaarConsentToolbar;
    this.aadhaarConsentTitle = aadhaarConsentTitle;
    this.aadhaarConsentDescription = aadhaarConsentDescription;
    this.aadhaarConsentSelection = aadhaarConsentSelection;
    this.aadhaarConsentYes = aadhaarConsentYes;
    this.aadhaarConsentNo = aadhaarConsentNo;
    this.aadhaarConsentNeutralText = aadhaarConsentNeutralText;
    this.aadhaarConsentProceedButton = aadhaarConsentProceedButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the parent passed in, not a view created from the layout.
    return rootView;
  }

  @NonNull
  public static AadhaarConsentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because LayoutInflater attaches the layout to a non-null root, and
    // the views are then looked up under it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.vrff_aadhaar_consent, parent);
    // Binding the parent means the id lookups search everything attached under it, not only this
    // layout.
    return bind(parent);
  }

  @NonNull
  public static AadhaarConsentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error message can name the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this block, which skips the return and falls through to the
    // error.
    missingId: {
      id = R.id.aadhaarConsentToolbar;
      // ViewBindings.findChildViewById searches the root's children for the id and returns null
      // when it is not found.
      GarsavexToolbarView aadhaarConsentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarConsentToolbar == null) {
        break missingId;
      }

      id = R.id.aadhaarConsentTitle;
      TextView aadhaarConsentTitle = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarConsentTitle == null) {
        break missingId;
      }

      id = R.id.aadhaarConsentDescription;
      TextView aadhaarConsentDescription = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarConsentDescription == null) {
        break missingId;
      }

      id = R.id.aadhaarConsentSelection;
      RadioGroup aadhaarConsentSelection = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarConsentSelection == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported when several views are missing: the
      // first one in this sequence wins.
      id = R.id.aadhaarConsentYes;
      RadioButton aadhaarConsentYes = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarConsentYes == null) {
        break missingId;
      }

      id = R.id.aadhaarConsentNo;
      RadioButton aadhaarConsentNo = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarConsentNo == null) {
        break missingId;
      }

      id = R.id.aadhaarConsentNeutralText;
      TextView aadhaarConsentNeutralText = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarConsentNeutralText == null) {
        break missingId;
      }

      id = R.id.aadhaarConsentProceedButton;
      GarsavexButton aadhaarConsentProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarConsentProceedButton == null) {
        break missingId;
      }

      return new AadhaarConsentBinding(rootView, aadhaarConsentToolbar, aadhaarConsentTitle, aadhaarConsentDescription, aadhaarConsentSelection, aadhaarConsentYes, aadhaarConsentNo, aadhaarConsentNeutralText, aadhaarConsentProceedButton);
    }
    // getResourceName gives the full "package:type/entry" name and throws if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
