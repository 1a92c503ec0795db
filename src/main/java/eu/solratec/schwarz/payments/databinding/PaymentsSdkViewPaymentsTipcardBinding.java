/*
 * Binds the tip-card layout to a holder that exposes its ConstraintLayout root and five child
 * views. inflate builds the view tree, can attach it to a parent, and passes the root to bind.
 * bind resolves the children one by one and either constructs the holder or reports the first
 * child it could not find.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import eu.solratec.schwarz.payments.R;

/**
 * The tip card of PaymentsTipCardView: container, image, title, description and call-to-action button.
 */
public final class PaymentsSdkViewPaymentsTipcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton tipcardButton;

  @NonNull
  public final ConstraintLayout tipcardContainer;

  @NonNull
  public final TextView tipcardDescriptionTextview;

  @NonNull
  public final ImageView tipcardImageview;

  @NonNull
  public final TextView tipcardTitleTextview;

  private PaymentsSdkViewPaymentsTipcardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton tipcardButton, @NonNull ConstraintLayout tipcardContainer, @NonNull TextView tipcardDescriptionTextview, @NonNull ImageView tipcardImageview, @NonNull TextView tipcardTitleTextview) {
    this.rootView = rootView;
    this.tipcardButton = tipcardButton;
    this.tipcardContainer = tipcardContainer;
    this.tipcardDescriptionTextview = tipcardDescriptionTextview;
    this.tipcardImageview = tipcardImageview;
    this.tipcardTitleTextview = tipcardTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkViewPaymentsTipcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkViewPaymentsTipcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's layout params,
    // while the returned view stays the inflated root. When attachToParent is true, the root is
    // added with addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.payments_sdk_view_payments_tipcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkViewPaymentsTipcardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, container, description, image, title. The first null breaks
    // out of the block with id still holding that child's id, so only the first missing view is
    // reported. For example, if description and title are both absent, the message names the
    // description id.
    missingId: {
      id = R.id.tipcardButton;
      MaterialButton tipcardButton = ViewBindings.findChildViewById(rootView, id);
      if (tipcardButton == null) {
        break missingId;
      }

      id = R.id.tipcardContainer;
      ConstraintLayout tipcardContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipcardContainer == null) {
        break missingId;
      }

      id = R.id.tipcardDescriptionTextview;
      TextView tipcardDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipcardDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.tipcardImageview;
      ImageView tipcardImageview = ViewBindings.findChildViewById(rootView, id);
      if (tipcardImageview == null) {
        break missingId;
      }

      id = R.id.tipcardTitleTextview;
      TextView tipcardTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipcardTitleTextview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new PaymentsSdkViewPaymentsTipcardBinding((ConstraintLayout) rootView, tipcardButton, tipcardContainer, tipcardDescriptionTextview, tipcardImageview, tipcardTitleTextview);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // NullPointerException is unchecked, so callers see a runtime failure rather than a declared
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
