/*
 * Binds the pre-authorisation sheet layout, whose root is a LinearLayout, to typed fields. The
 * inflate overloads create the root detached, optionally add it to a parent and pass it to bind.
 * bind looks up thirteen views by id in a fixed order. For the included shimmer layout it finds
 * the include's root view and wraps it in PaymentsSdkPreauthShimmerBinding, whose own bind runs in
 * the middle of this sequence. Any missing view, here or inside the shimmer, ends binding with an
 * exception naming the missing id.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import eu.solratec.schwarz.payments.presentation.customviews.SelectedCard;

import eu.solratec.schwarz.payments.R;

/**
 * The pre-authorisation sheet (PreauthBottomSheetFragment): titles, the selected payment method, its error text, the confirm and close buttons, the loading shimmer and the result animations.
 */
public final class PaymentsSdkPreauthBottomSheetBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it after all lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LottieAnimationView failure;

  @NonNull
  public final TextView failureDescription;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final LinearLayout paymentMethodContainer;

  @NonNull
  public final TextView paymentMethodErrorText;

  @NonNull
  public final TextView preauthDescription;

  @NonNull
  public final TextView preauthTitle;

  @NonNull
  public final SelectedCard selectedCard;

  /**
   * A nested binding rather than a view; its root is the included view, and its shimmerContent
   * field reaches into the include.
   */
  @NonNull
  public final PaymentsSdkPreauthShimmerBinding shimmer;

  @NonNull
  public final LottieAnimationView success;

  /**
   * Private; bind passes the nested shimmer binding here, not the raw included view.
   */
  private PaymentsSdkPreauthBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull MaterialButton confirmButton, @NonNull LottieAnimationView failure, @NonNull TextView failureDescription, @NonNull FrameLayout loading, @NonNull TextView payTitle, @NonNull LinearLayout paymentMethodContainer, @NonNull TextView paymentMethodErrorText, @NonNull TextView preauthDescription, @NonNull TextView preauthTitle, @NonNull SelectedCard selectedCard, @NonNull PaymentsSdkPreauthShimmerBinding shimmer, @NonNull LottieAnimationView success) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.failure = failure;
    this.failureDescription = failureDescription;
    this.loading = loading;
    this.payTitle = payTitle;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodErrorText = paymentMethodErrorText;
    this.preauthDescription = preauthDescription;
    this.preauthTitle = preauthTitle;
    this.selectedCard = selectedCard;
    this.shimmer = shimmer;
    this.success = success;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes do not become layout parameters.
   */
  @NonNull
  public static PaymentsSdkPreauthBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkPreauthBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is always the inflated root; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.payments_sdk_preauth_bottom_sheet, parent, false);
    // Requires a non-null parent when true, else addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkPreauthBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.failure;
      LottieAnimationView failure = ViewBindings.findChildViewById(rootView, id);
      if (failure == null) {
        break missingId;
      }

      id = R.id.failureDescription;
      TextView failureDescription = ViewBindings.findChildViewById(rootView, id);
      if (failureDescription == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.payTitle;
      TextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainer;
      LinearLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodErrorText;
      TextView paymentMethodErrorText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodErrorText == null) {
        break missingId;
      }

      id = R.id.preauthDescription;
      TextView preauthDescription = ViewBindings.findChildViewById(rootView, id);
      if (preauthDescription == null) {
        break missingId;
      }

      id = R.id.preauthTitle;
      TextView preauthTitle = ViewBindings.findChildViewById(rootView, id);
      if (preauthTitle == null) {
        break missingId;
      }

      id = R.id.selectedCard;
      SelectedCard selectedCard = ViewBindings.findChildViewById(rootView, id);
      if (selectedCard == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Found as a plain View because it is the root of an included layout; its type is checked by
      // the nested bind's cast.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // The nested bind can throw on its own, naming shimmerContent, before success is looked up,
      // so a missing inner view is reported ahead of a missing success animation.
      PaymentsSdkPreauthShimmerBinding binding_shimmer = PaymentsSdkPreauthShimmerBinding.bind(shimmer);

      id = R.id.success;
      LottieAnimationView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups and the nested bind succeeded; the cast then
      // requires the root to be a LinearLayout.
      return new PaymentsSdkPreauthBottomSheetBinding((LinearLayout) rootView, closeButton, confirmButton, failure, failureDescription, loading, payTitle, paymentMethodContainer, paymentMethodErrorText, preauthDescription, preauthTitle, selectedCard, binding_shimmer, success);
    }
    // Names the id of the failed step, e.g. the resource name of shimmer when the include itself
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
