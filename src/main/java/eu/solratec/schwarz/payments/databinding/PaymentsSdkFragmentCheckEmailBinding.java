/*
 * Binds the check-email layout. inflate creates payments_sdk_fragment_check_email and passes its
 * root to bind, which looks up the toolbar, title, e-mail text, secondary text and resend button.
 * The lookups run in a fixed order and stop at the first missing view, whose resource name goes
 * into a NullPointerException. Every public field is final and non-null once a binding exists, and
 * getRoot returns the LinearLayout root.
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
import com.google.android.material.button.MaterialButton;
import eu.solratec.schwarz.payments.R;

/**
 * The check-email step of enrollment: toolbar, title, the e-mail address, a second text and the resend button.
 */
public final class PaymentsSdkFragmentCheckEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final MaterialButton resendButton;

  /**
   * Private; only bind calls it, after each argument was found.
   */
  private PaymentsSdkFragmentCheckEmailBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText, @NonNull TextView emailText, @NonNull TextView secondaryText, @NonNull MaterialButton resendButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.emailText = emailText;
    this.secondaryText = secondaryText;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentCheckEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent throws from addView, so a parent is
   * required whenever attaching is requested.
   */
  @NonNull
  public static PaymentsSdkFragmentCheckEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payments_sdk_fragment_check_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentCheckEmailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that failed.
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.resendButton;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // Every lookup succeeded, so all five views go to the constructor together with the root
      // cast to LinearLayout.
      return new PaymentsSdkFragmentCheckEmailBinding((LinearLayout) rootView, toolbar, titleText, emailText, secondaryText, resendButton);
    }
    // For example, a layout without the resend button passes four lookups and leaves id at
    // R.id.resendButton. It then throws with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
