/*
 * Holds the root ConstraintLayout and nine child views found by id: a MaterialToolbar, an
 * ImageView, five TextViews, a CodeInputView and a MaterialButton. Both inflate overloads inflate
 * R.layout.payments_sdk_fragment_otp_code, attach only on request, and hand the root to bind. bind
 * resolves the children in declaration order and builds the binding only when each one is present.
 * Otherwise it throws, naming the first id that was not found.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.security.customviews.pin.CodeInputView;

/**
 * The one-time code step of the forgotten-PIN flow: the code entry, its error and the not-getting-a-code button
 */
public final class PaymentsSdkFragmentOtpCodeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so the cast in bind throws a ClassCastException if the inflated
   * root is any other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * findChildViewById returns a generic View type, so the type check happens when its result is
   * assigned in bind. A view of another class under R.id.codeInput therefore fails there with a
   * ClassCastException.
   */
  @NonNull
  public final CodeInputView codeInput;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView statusAppendixTextView;

  @NonNull
  public final MaterialButton notGettingCodeButton;

  /**
   * The five TextView parameters share a type. Their order here must match the order of the
   * arguments in bind, or text views would end up in the wrong fields without any compile error.
   */
  private PaymentsSdkFragmentOtpCodeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ImageView iconView, @NonNull TextView titleTextView, @NonNull TextView descriptionTextView, @NonNull CodeInputView codeInput, @NonNull TextView errorTextView, @NonNull TextView statusTextView, @NonNull TextView statusAppendixTextView, @NonNull MaterialButton notGettingCodeButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.iconView = iconView;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.codeInput = codeInput;
    this.errorTextView = errorTextView;
    this.statusTextView = statusTextView;
    this.statusAppendixTextView = statusAppendixTextView;
    this.notGettingCodeButton = notGettingCodeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentOtpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are created for the layout's root element, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentOtpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params. The addView below
    // attaches, and it throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_otp_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentOtpCodeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup is still known after the
    // break.
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.codeInput;
      CodeInputView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.statusAppendixTextView;
      TextView statusAppendixTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusAppendixTextView == null) {
        break missingId;
      }

      id = R.id.notGettingCodeButton;
      MaterialButton notGettingCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (notGettingCodeButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new PaymentsSdkFragmentOtpCodeBinding((ConstraintLayout) rootView, toolbar, iconView, titleTextView, descriptionTextView, codeInput, errorTextView, statusTextView, statusAppendixTextView, notGettingCodeButton);
    }
    // For example, if the layout lacks statusAppendixTextView, that is the id still held, so the
    // message names it and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
