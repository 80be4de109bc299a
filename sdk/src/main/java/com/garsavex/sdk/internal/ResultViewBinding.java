/*
 * View binding for the result layout. inflate() attaches the layout to a parent and binds that
 * parent, while bind() looks up each child view by id. Five views are required, and a missing one
 * throws a NullPointerException naming its resource. The toolbar and both example images may be
 * absent and are then null.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garsavex.R;
import com.garsavex.views.GarsavexButton;
import com.garsavex.views.GarsavexGuideImageView;
import com.garsavex.views.verifftoolbar.GarsavexToolbarView;
import java.util.Objects;

public final class ResultViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the bound layout has no view with the toolbar id.
   */
  @Nullable
  public final GarsavexToolbarView toolbar;

  @NonNull
  public final ImageView inflowEndImage;

  @NonNull
  public final TextView inflowEndTitle;

  @NonNull
  public final TextView inflowFeedbackLabel;

  /**
   * This field and exampleNotOkImage are null when the layout lacks them; they are not checked.
   */
  @Nullable
  public final GarsavexGuideImageView exampleOkImage;

  @Nullable
  public final GarsavexGuideImageView exampleNotOkImage;

  @NonNull
  public final GarsavexButton inflowEndBtnTryAgain;

  @NonNull
  public final GarsavexButton inflowEndBtnContinue;

  private ResultViewBinding(@NonNull View rootView, @Nullable GarsavexToolbarView toolbar, @NonNull ImageView inflowEndImage, @NonNull TextView inflowEndTitle, @NonNull TextView inflowFeedbackLabel, @Nullable GarsavexGuideImageView exampleOkImage, @Nullable GarsavexGuideImageView exampleNotOkImage, @NonNull GarsavexButton inflowEndBtnTryAgain, @NonNull GarsavexButton inflowEndBtnContinue) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.inflowEndImage = inflowEndImage;
    this.inflowEndTitle = inflowEndTitle;
    this.inflowFeedbackLabel = inflowFeedbackLabel;
    this.exampleOkImage = exampleOkImage;
    this.exampleNotOkImage = exampleNotOkImage;
    this.inflowEndBtnTryAgain = inflowEndBtnTryAgain;
    this.inflowEndBtnContinue = inflowEndBtnContinue;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is the view passed to bind; for inflate() that is the parent.
    return rootView;
  }

  @NonNull
  public static ResultViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is needed because the layout is attached to it, so the binding's root is the parent
    // itself, not a new view.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.vrff_result_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ResultViewBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first stores its id in id. A break out of this block therefore leaves
    // the missing view's id for the error message.
    missingId: {
      // Optional: looked up without recording its id and without a null check.
      GarsavexToolbarView toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      id = R.id.inflowEndImage;
      ImageView inflowEndImage = ViewBindings.findChildViewById(rootView, id);
      if (inflowEndImage == null) {
        break missingId;
      }

      id = R.id.inflowEndTitle;
      TextView inflowEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (inflowEndTitle == null) {
        break missingId;
      }

      id = R.id.inflowFeedbackLabel;
      TextView inflowFeedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (inflowFeedbackLabel == null) {
        break missingId;
      }

      GarsavexGuideImageView exampleOkImage = ViewBindings.findChildViewById(rootView, R.id.exampleOkImage);

      GarsavexGuideImageView exampleNotOkImage = ViewBindings.findChildViewById(rootView, R.id.exampleNotOkImage);

      id = R.id.inflowEndBtnTryAgain;
      GarsavexButton inflowEndBtnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (inflowEndBtnTryAgain == null) {
        break missingId;
      }

      id = R.id.inflowEndBtnContinue;
      GarsavexButton inflowEndBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (inflowEndBtnContinue == null) {
        break missingId;
      }

      // Reached only when all five required views were found.
      return new ResultViewBinding(rootView, toolbar, inflowEndImage, inflowEndTitle, inflowFeedbackLabel, exampleOkImage, exampleNotOkImage, inflowEndBtnTryAgain, inflowEndBtnContinue);
    }
    // getResourceName gives the full name in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
