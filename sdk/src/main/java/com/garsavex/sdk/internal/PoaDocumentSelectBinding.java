/*
 * Holds typed references to the five views of the vrff_poa_document_select layout. inflate adds
 * that layout's views into the given parent and then binds against the parent itself, so getRoot
 * returns that parent. bind looks up each required view by id in a fixed order. It either returns
 * a complete binding or throws NullPointerException naming the first id it could not find.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garsavex.R;
import com.garsavex.views.GarsavexButton;
import com.garsavex.views.verifftoolbar.GarsavexToolbarView;
import java.util.Objects;

public final class PoaDocumentSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GarsavexToolbarView errorView;

  @NonNull
  public final TextView poaDocumentTitle;

  @NonNull
  public final TextView poaDocumentSubtitle;

  @NonNull
  public final LinearLayout poaDocumentList;

  @NonNull
  public final GarsavexButton poaDocumentButton;

  private PoaDocumentSelectBinding(@NonNull View rootView, @NonNull GarsavexToolbarView errorView, @NonNull TextView poaDocumentTitle, @NonNull TextView poaDocumentSubtitle, @NonNull LinearLayout poaDocumentList, @NonNull GarsavexButton poaDocumentButton) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.poaDocumentTitle = poaDocumentTitle;
    this.poaDocumentSubtitle = poaDocumentSubtitle;
    this.poaDocumentList = poaDocumentList;
    this.poaDocumentButton = poaDocumentButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PoaDocumentSelectBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is attached into parent and searched from it, so a null parent fails here with
    // the message "parent" before any inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this inflate overload attaches the new views to parent, which is why
    // the next line binds parent rather than the returned view.
    inflater.inflate(R.layout.vrff_poa_document_select, parent);
    return bind(parent);
  }

  @NonNull
  public static PoaDocumentSelectBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it names exactly the
    // missing view.
    int id;
    // Any break leaves this block and skips the return, falling through to the throw below. The
    // checks run errorView, title, subtitle, list, button, so the first missing one in that order
    // is reported.
    missingId: {
      id = R.id.errorView;
      GarsavexToolbarView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.poaDocumentTitle;
      TextView poaDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (poaDocumentTitle == null) {
        break missingId;
      }

      id = R.id.poaDocumentSubtitle;
      TextView poaDocumentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (poaDocumentSubtitle == null) {
        break missingId;
      }

      id = R.id.poaDocumentList;
      LinearLayout poaDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (poaDocumentList == null) {
        break missingId;
      }

      id = R.id.poaDocumentButton;
      GarsavexButton poaDocumentButton = ViewBindings.findChildViewById(rootView, id);
      if (poaDocumentButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new PoaDocumentSelectBinding(rootView, errorView, poaDocumentTitle, poaDocumentSubtitle, poaDocumentList, poaDocumentButton);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
