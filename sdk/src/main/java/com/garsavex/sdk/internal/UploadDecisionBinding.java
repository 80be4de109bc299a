/*
 * View binding for the upload decision layout, whose LinearLayout root holds one included layout.
 * bind finds that included view by id and binds it in turn with UploadDecisionContentBinding, so
 * the content's own views are looked up there. A missing include fails here, naming its id.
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

public final class UploadDecisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UploadDecisionContentBinding uploadDecisionAnimationContainer;

  private UploadDecisionBinding(@NonNull LinearLayout rootView, @NonNull UploadDecisionContentBinding uploadDecisionAnimationContainer) {
    this.rootView = rootView;
    this.uploadDecisionAnimationContainer = uploadDecisionAnimationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadDecisionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching the view is left to attachToParent.
    View root = inflater.inflate(R.layout.vrff_upload_decision, parent, false);
    if (attachToParent) {
      // If attachToParent is true and the parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadDecisionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.uploadDecisionAnimationContainer;
      View uploadDecisionAnimationContainerView = ViewBindings.findChildViewById(rootView, id);
      if (uploadDecisionAnimationContainerView == null) {
        break missingId;
      }
      // A view missing inside the include fails in UploadDecisionContentBinding.bind, with that
      // view's id, not through the block here.
      UploadDecisionContentBinding uploadDecisionAnimationContainer = UploadDecisionContentBinding.bind(uploadDecisionAnimationContainerView);

      // The cast relies on the layout's root being a LinearLayout.
      return new UploadDecisionBinding((LinearLayout) rootView, uploadDecisionAnimationContainer);
    }
    // Only the include's id can reach this point, since it is the one lookup made in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
