/*
 * View binding for the vrff_consent_view layout, which is inflated straight into a given parent
 * that then serves as the binding's root. It holds the container, the title, message and heading
 * texts, three item texts, the link text and the agree and decline buttons. bind looks each child
 * up by id in a fixed order and throws on the first one missing, naming its resource.
 */
package com.garsavex.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garsavex.R;
import com.garsavex.views.GarsavexButton;
import java.util.Objects;

public final class ConsentViewBinding implements ViewBinding {
  /**
   * When made through inflate this is the parent the layout went into, not a view of the layout
   * itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final GarsavexButton agreeButton;

  @NonNull
  public final GarsavexButton declineButton;

  private ConsentViewBinding(@NonNull View rootView, @NonNull View container, @NonNull TextView title, @NonNull TextView message, @NonNull TextView heading, @NonNull TextView item1, @NonNull TextView item2, @NonNull TextView item3, @NonNull TextView linkText, @NonNull GarsavexButton agreeButton, @NonNull GarsavexButton declineButton) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.message = message;
    this.heading = heading;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.linkText = linkText;
    this.agreeButton = agreeButton;
    this.declineButton = declineButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails at once with a message naming parent, before any inflation, when a Java caller passes
    // null despite the annotation.
    Objects.requireNonNull(parent, "parent");
    // With a parent and no attach flag, LayoutInflater adds the inflated views to that parent
    // itself.
    inflater.inflate(R.layout.vrff_consent_view, parent);
    // Binds the parent, since the inflated children now sit under it.
    return bind(parent);
  }

  @NonNull
  public static ConsentViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its check, so after a break id still holds the view that was
    // missing; e.g. with item2 absent the error names item2 and the views after it are never
    // looked up.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.item1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.agreeButton;
      GarsavexButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.declineButton;
      GarsavexButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      return new ConsentViewBinding(rootView, container, title, message, heading, item1, item2, item3, linkText, agreeButton, declineButton);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
