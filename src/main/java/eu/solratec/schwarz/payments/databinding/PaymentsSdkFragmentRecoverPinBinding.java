/*
 * Binds the recover-PIN layout: ten views under a ConstraintLayout root. One of them, the shimmer,
 * is an included layout and is wrapped in its own ShimmerContainerBinding. Both inflate overloads
 * end in bind. bind checks the views in the order the fields are declared and stops at the first
 * one that is absent. Callers use the public fields, for example recoverPinView, which is a
 * CodeInputView, and button.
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
 * The first step of the forgotten-PIN flow: the default card shown and its expiry asked
 */
public final class PaymentsSdkFragmentRecoverPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * This field holds a nested binding, not a view. The included layout's views are reached through
   * that binding.
   */
  @NonNull
  public final ShimmerContainerBinding shimmer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CodeInputView recoverPinView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView statusAppendixTextView;

  @NonNull
  public final MaterialButton button;

  /**
   * Private, so the only way to get an instance is through bind. This ensures no field is null.
   */
  private PaymentsSdkFragmentRecoverPinBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ShimmerContainerBinding shimmer, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView textView, @NonNull CodeInputView recoverPinView, @NonNull TextView errorView, @NonNull TextView statusTextView, @NonNull TextView statusAppendixTextView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.shimmer = shimmer;
    this.imageView = imageView;
    this.titleView = titleView;
    this.textView = textView;
    this.recoverPinView = recoverPinView;
    this.errorView = errorView;
    this.statusTextView = statusTextView;
    this.statusAppendixTextView = statusAppendixTextView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentRecoverPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentRecoverPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout parameters. Attaching happens in the next
    // step, and only if attachToParent is true; then a null parent fails inside addView.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_recover_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentRecoverPinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // The include is looked up as a plain View, because this binding does not keep it. It is
      // only handed on to ShimmerContainerBinding.bind.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // The nested binding is built here, between the lookups, so that it exists when the final
      // constructor call needs it. Whatever that bind does with the include's views happens before
      // any of the checks below.
      ShimmerContainerBinding binding_shimmer = ShimmerContainerBinding.bind(shimmer);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.recoverPinView;
      // The view with this id must be a CodeInputView or a subclass of it, or the assignment
      // fails.
      CodeInputView recoverPinView = ViewBindings.findChildViewById(rootView, id);
      if (recoverPinView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      // This is the last lookup, so the constructor below is reached only when all ten lookups
      // have succeeded.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a ConstraintLayout, which is the
      // type getRoot returns.
      return new PaymentsSdkFragmentRecoverPinBinding((ConstraintLayout) rootView, toolbar, binding_shimmer, imageView, titleView, textView, recoverPinView, errorView, statusTextView, statusAppendixTextView, button);
    }
    // id still holds the first lookup that failed. For example, a missing button gives a message
    // ending in id/button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
