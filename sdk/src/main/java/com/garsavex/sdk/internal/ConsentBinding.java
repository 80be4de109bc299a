/*
 * View binding for the vrff_consent layout: it inflates the layout, finds its one required child,
 * the ConsentView, and keeps it with the root. bind casts the root to LinearLayout, so the
 * layout's root must be one.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garsavex.R;
import com.garsavex.sdk.views.intro.ui.ConsentView;

public final class ConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConsentView consentView;

  private ConsentBinding(@NonNull LinearLayout rootView, @NonNull ConsentView consentView) {
    this.rootView = rootView;
    this.consentView = consentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout's own root rather than the parent,
    // which bind needs; the root is added to the parent afterwards when asked.
    View root = inflater.inflate(R.layout.vrff_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to a single error path that names the
    // missing id's resource.
    missingId: {
      id = R.id.consentView;
      ConsentView consentView = ViewBindings.findChildViewById(rootView, id);
      if (consentView == null) {
        break missingId;
      }

      return new ConsentBinding((LinearLayout) rootView, consentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
