/*
 * Gives typed access to a CardView-rooted tree and seven child views, titleLayout through
 * buttonLayout. Only the three-argument inflate is offered, so callers always state a parent and
 * whether to attach. inflate hands the tree to bind, which checks the children in a fixed order
 * and stops at the first one absent. A binding therefore exists only when all seven are present.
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

public final class PaymentsSdkCustomDialogFragmentBinding implements ViewBinding {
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
  public final View dividerView;

  @NonNull
  public final LinearLayout buttonLayout;

  private PaymentsSdkCustomDialogFragmentBinding(@NonNull CardView rootView,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleText,
      @NonNull AppCompatImageView closeIcon, @NonNull TextView messageText,
      @NonNull ImageView logoImage, @NonNull View dividerView,
      @NonNull LinearLayout buttonLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
    this.logoImage = logoImage;
    this.dividerView = dividerView;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkCustomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. Attaching happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkCustomDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so at a break id still holds the failing id. For
    // example, if titleLayout under R.id.x0 is found but no child has R.id.y0, the break leaves id
    // at R.id.y0 and the message names that id, not x0.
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

      id = R.id.z2;
      // dividerView is typed as a plain View, so any view type with this id passes; only its
      // absence fails.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.h3;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The lookups above do not check the root's type, so a root that is not a CardView throws
      // ClassCastException even after all seven children were found.
      return new PaymentsSdkCustomDialogFragmentBinding((CardView) rootView, titleLayout, titleText,
          closeIcon, messageText, logoImage, dividerView, buttonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
