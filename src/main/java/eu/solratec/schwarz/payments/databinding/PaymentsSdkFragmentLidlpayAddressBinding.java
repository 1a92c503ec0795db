/*
 * Binds an inflated LinearLayout that holds a MaterialToolbar and one TextView, found by
 * R.id.toolbar and R.id.addressText. The inflate overloads inflate
 * R.layout.payments_sdk_fragment_lidlpay_address and pass the root to bind. bind is the only code
 * that builds an instance, and it throws rather than return a binding with a missing view.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import eu.solratec.schwarz.payments.R;

/**
 * The payment address screen: toolbar and the address text.
 */
public final class PaymentsSdkFragmentLidlpayAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Looked up second, so if both children are absent the error names the toolbar, because its
   * lookup runs first.
   */
  @NonNull
  public final TextView addressText;

  private PaymentsSdkFragmentLidlpayAddressBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView addressText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentLidlpayAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentLidlpayAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the parent only supplies layout params. With attachToParent true and
    // a null parent, the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_lidlpay_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentLidlpayAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast still throws a ClassCastException if
      // the root is not a LinearLayout.
      return new PaymentsSdkFragmentLidlpayAddressBinding((LinearLayout) rootView, toolbar, addressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
