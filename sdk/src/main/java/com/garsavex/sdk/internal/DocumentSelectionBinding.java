/*
 * Holds the document selection screen's views, each found once by ID, so callers reach the
 * toolbar, scroll area, title, instruction, option list, unsupported-document text and start
 * button as typed fields. inflate adds the layout to a given parent and then binds that parent.
 * bind looks up each view under a root and either returns a filled binding or throws, naming the
 * first ID it could not find.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garsavex.R;
import com.garsavex.views.GarsavexButton;
import com.garsavex.views.GarsavexTextView;
import com.garsavex.views.verifftoolbar.GarsavexToolbarView;
import java.util.Objects;

public final class DocumentSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GarsavexToolbarView documentToolbar;

  @NonNull
  public final ScrollView documentScrollView;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final TextView documentInstruction;

  @NonNull
  public final LinearLayout documentSelection;

  @NonNull
  public final GarsavexTextView documentUnsupported;

  @NonNull
  public final GarsavexButton documentBtnStart;

  private DocumentSelectionBinding(@NonNull View rootView, @NonNull GarsavexToolbarView documentToolbar, @NonNull ScrollView documentScrollView, @NonNull TextView documentTitle, @NonNull TextView documentInstruction, @NonNull LinearLayout documentSelection, @NonNull GarsavexTextView documentUnsupported, @NonNull GarsavexButton documentBtnStart) {
    this.rootView = rootView;
    this.documentToolbar = documentToolbar;
    this.documentScrollView = documentScrollView;
    this.documentTitle = documentTitle;
    this.documentInstruction = documentInstruction;
    this.documentSelection = documentSelection;
    this.documentUnsupported = documentUnsupported;
    this.documentBtnStart = documentBtnStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a parent: the layout is attached to it, and the parent, not a new view, becomes the
   * binding's root.
   */
  @NonNull
  public static DocumentSelectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind
    // search parent's children.
    inflater.inflate(R.layout.vrff_document_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static DocumentSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labelled block with id still holding that
    // view's ID, which skips the constructor call.
    missingId: {
      id = R.id.documentToolbar;
      GarsavexToolbarView documentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (documentToolbar == null) {
        break missingId;
      }

      id = R.id.documentScrollView;
      ScrollView documentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (documentScrollView == null) {
        break missingId;
      }

      id = R.id.documentTitle;
      TextView documentTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTitle == null) {
        break missingId;
      }

      id = R.id.documentInstruction;
      TextView documentInstruction = ViewBindings.findChildViewById(rootView, id);
      if (documentInstruction == null) {
        break missingId;
      }

      id = R.id.documentSelection;
      LinearLayout documentSelection = ViewBindings.findChildViewById(rootView, id);
      if (documentSelection == null) {
        break missingId;
      }

      id = R.id.documentUnsupported;
      GarsavexTextView documentUnsupported = ViewBindings.findChildViewById(rootView, id);
      if (documentUnsupported == null) {
        break missingId;
      }

      id = R.id.documentBtnStart;
      GarsavexButton documentBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (documentBtnStart == null) {
        break missingId;
      }

      return new DocumentSelectionBinding(rootView, documentToolbar, documentScrollView, documentTitle, documentInstruction, documentSelection, documentUnsupported, documentBtnStart);
    }
    // Turns the failed ID into its resource name, of the form package:id/documentTitle, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
