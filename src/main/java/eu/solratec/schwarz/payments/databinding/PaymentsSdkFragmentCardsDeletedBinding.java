/*
 * Binds the cards-deleted layout by inflating payments_sdk_fragment_cards_deleted or wrapping an
 * existing root, then finds the toolbar, icon, two texts and OK button by id. The one-argument
 * inflate delegates to the three-argument one. That overload inflates detached, attaches if asked,
 * and hands the root to bind. bind builds the binding only when all five views are present;
 * otherwise it throws, so no instance has a null field.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import eu.solratec.schwarz.payments.R;

/**
 * The cards-deleted screen: toolbar, icon, title, description and the OK button.
 */
public final class PaymentsSdkFragmentCardsDeletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton okButton;

  private PaymentsSdkFragmentCardsDeletedBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentCardsDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentCardsDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the layout root rather than the parent, which bind
    // needs; addView below does the attaching when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_cards_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentCardsDeletedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast fails after the lookups succeeded.
      return new PaymentsSdkFragmentCardsDeletedBinding((LinearLayout) rootView, toolbar, iconImage, titleText, descriptionText, okButton);
    }
    // Reached only by a break. Example: toolbar and iconImage are found but titleText is missing,
    // so id still holds R.id.titleText. descriptionText and okButton are never looked up, and the
    // message ends with the resource name of titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
