/*
 * Binds the verify e-mail layout under a ConstraintLayout root. It holds a toolbar, a LinearLayout
 * group, the title and message texts, two buttons and a FrameLayout error container. inflate loads
 * the layout and hands its root to bind. bind resolves the seven ids in order and reports the
 * first one missing.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import eu.solratec.schwarz.payments.R;

/**
 * The verify e-mail step of enrollment: its texts and two buttons, or an error placeholder in their place
 */
public final class PaymentsSdkFragmentVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The group and the views listed after it are separate fields. Changing the group's visibility
   * affects them only if they lie inside it in the layout.
   */
  @NonNull
  public final LinearLayout verifyEmailGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Only the container is bound. Any views placed into it at run time are not reachable through
   * this binding.
   */
  @NonNull
  public final FrameLayout errorContainer;

  /**
   * Private, so bind is the only way to build an instance, with all seven views present.
   */
  private PaymentsSdkFragmentVerifyEmailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout verifyEmailGroup, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull FrameLayout errorContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.verifyEmailGroup = verifyEmailGroup;
    this.titleText = titleText;
    this.messageText = messageText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.errorContainer = errorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentVerifyEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verifyEmailGroup;
      // The view with this id must be a LinearLayout, or the assignment fails.
      LinearLayout verifyEmailGroup = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailGroup == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      // This is the last lookup, so the constructor below runs only when all seven views were
      // found.
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a ConstraintLayout.
      return new PaymentsSdkFragmentVerifyEmailBinding((ConstraintLayout) rootView, toolbar, verifyEmailGroup, titleText, messageText, primaryButton, secondaryButton, errorContainer);
    }
    // Names the first missing view. For example, a missing error container gives a message ending
    // in id/errorContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
