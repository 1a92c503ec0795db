/*
 * Binds an inflated LinearLayout that holds a MaterialToolbar, a PlaceholderView and a
 * MaterialButton, found by id. The inflate overloads inflate
 * R.layout.payments_sdk_fragment_payment_process_result and end in bind. bind checks the toolbar,
 * then the placeholder, then the button. It builds the binding only when all three exist, and
 * otherwise throws a NullPointerException naming the first one that was absent.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView;

/**
 * The payment process result screen of enrollment: toolbar, the result placeholder and its button.
 */
public final class PaymentsSdkFragmentPaymentProcessResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * PlaceholderView is a class from this module's customviews package. A different view class
   * under R.id.placeholderView fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final MaterialButton primaryButton;

  private PaymentsSdkFragmentPaymentProcessResultBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull PlaceholderView placeholderView, @NonNull MaterialButton primaryButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.placeholderView = placeholderView;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentPaymentProcessResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentPaymentProcessResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false. The addView below attaches,
    // and it throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_payment_process_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentPaymentProcessResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The cast still throws a ClassCastException
      // if the root is not a LinearLayout.
      return new PaymentsSdkFragmentPaymentProcessResultBinding((LinearLayout) rootView, toolbar, placeholderView, primaryButton);
    }
    // For example, with only primaryButton absent, id holds R.id.primaryButton, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
