/*
 * Gives typed access to the payment result screen: its root layout, continue button, header text,
 * message text and image. The inflate overloads build fragment_mpay_payment_result and pass its
 * root to bind. bind looks up the four views one by one. It either returns a binding that holds
 * all of them or throws, naming the first one it could not find.
 */
package com.zalrelio.mpay.databinding;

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
import com.zalrelio.mpay.R;

/**
 * Holds typed references into fragment_mpay_payment_result; bind fails at once if any required view is absent.
 */
public final class FragmentMpayPaymentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mpayPaymentResultButtonContinue;

  @NonNull
  public final TextView mpayPaymentResultHeader;

  @NonNull
  public final ImageView mpayPaymentResultImage;

  @NonNull
  public final TextView mpayResultPaymentMessage;

  private FragmentMpayPaymentResultBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton mpayPaymentResultButtonContinue, @NonNull TextView mpayPaymentResultHeader, @NonNull ImageView mpayPaymentResultImage, @NonNull TextView mpayResultPaymentMessage) {
    this.rootView = rootView;
    this.mpayPaymentResultButtonContinue = mpayPaymentResultButtonContinue;
    this.mpayPaymentResultHeader = mpayPaymentResultHeader;
    this.mpayPaymentResultImage = mpayPaymentResultImage;
    this.mpayResultPaymentMessage = mpayResultPaymentMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpayPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpayPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attachment is a separate step, so bind always
    // receives the inflated layout's own root.
    View root = inflater.inflate(R.layout.fragment_mpay_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpayPaymentResultBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that after a break it names the failing view. For
    // example, if the header is absent, id is mpay_payment_result_header and the button found
    // before it is discarded.
    int id;
    missingId: {
      id = R.id.mpay_payment_result_button_continue;
      // ViewBindings.findChildViewById searches inside the root's children, never the root itself,
      // and returns null when nothing matches, which triggers the break.
      MaterialButton mpayPaymentResultButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (mpayPaymentResultButtonContinue == null) {
        break missingId;
      }

      id = R.id.mpay_payment_result_header;
      TextView mpayPaymentResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (mpayPaymentResultHeader == null) {
        break missingId;
      }

      id = R.id.mpay_payment_result_image;
      ImageView mpayPaymentResultImage = ViewBindings.findChildViewById(rootView, id);
      if (mpayPaymentResultImage == null) {
        break missingId;
      }

      id = R.id.mpay_result_payment_message;
      TextView mpayResultPaymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (mpayResultPaymentMessage == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new FragmentMpayPaymentResultBinding((ConstraintLayout) rootView, mpayPaymentResultButtonContinue, mpayPaymentResultHeader, mpayPaymentResultImage, mpayResultPaymentMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
