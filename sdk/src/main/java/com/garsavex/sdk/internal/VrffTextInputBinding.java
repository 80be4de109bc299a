/*
 * View binding for a text input layout made of an edit text, an error text and a label. inflate
 * adds the layout into the given parent and binds against that parent, so the parent becomes the
 * binding root. bind looks up each child by ID in a fixed order and, if one is missing, throws a
 * NullPointerException naming that view's resource.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsavex.R;
import com.garsavex.views.GarsavexEditText;
import com.garsavex.views.GarsavexTextView;

import java.util.Objects;

public final class VrffTextInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GarsavexEditText editText;

  @NonNull
  public final GarsavexTextView error;

  @NonNull
  public final GarsavexTextView label;

  private VrffTextInputBinding(@NonNull View rootView, @NonNull GarsavexEditText editText,
      @NonNull GarsavexTextView error, @NonNull GarsavexTextView label) {
    this.rootView = rootView;
    this.editText = editText;
    this.error = error;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VrffTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing a non-null parent to this LayoutInflater overload attaches the inflated views to it,
    // which is why bind receives parent rather than the returned view.
    inflater.inflate(R.layout.vrff_text_input, parent);
    return bind(parent);
  }

  @NonNull
  public static VrffTextInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the first view that was not
    // found.
    missingId: {
      id = R.id.edit_text;
      GarsavexEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error;
      GarsavexTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.label;
      GarsavexTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new VrffTextInputBinding((View) rootView, editText, error, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
