/*
 * Holds a CardView root and six child views, titleLayout through buttonLayout. inflate builds the
 * tree without attaching, adds it to the parent if asked, and calls bind. bind looks up each child
 * by id in a set order and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding has every field filled.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;

public final class PaymentsSdkExpiredPaymentMethodOneButtonDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout buttonLayout;

  private PaymentsSdkExpiredPaymentMethodOneButtonDialogFragmentBinding(@NonNull CardView rootView,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleText,
      @NonNull AppCompatImageView closeIcon, @NonNull TextView messageText,
      @NonNull ImageView logoImage, @NonNull LinearLayout buttonLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
    this.logoImage = logoImage;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkExpiredPaymentMethodOneButtonDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the tree's own root rather
    // than the parent, which is what bind expects. The parent only shapes layout params.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkExpiredPaymentMethodOneButtonDialogFragmentBinding bind(
      @NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order matters only for the message: the lookups run top to bottom, so when both R.id.z0 and
    // R.id.h3 are absent, the error names R.id.z0.
    missingId: {
      id = R.id.x0;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.y0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.z0;
      // findChildViewById's result is cast on assignment, so a view under R.id.z0 that is not an
      // AppCompatImageView raises ClassCastException rather than the missing-view error.
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.A0;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.B0;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.h3;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The root is cast to CardView only after all six lookups succeed, so a wrong root type
      // surfaces here as a ClassCastException.
      return new PaymentsSdkExpiredPaymentMethodOneButtonDialogFragmentBinding((CardView) rootView,
          titleLayout, titleText, closeIcon, messageText, logoImage, buttonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
