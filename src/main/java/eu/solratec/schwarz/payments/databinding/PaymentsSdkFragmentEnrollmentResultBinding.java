/*
 * Binds the enrollment-result layout, payments_sdk_fragment_enrollment_result, to its toolbar,
 * title and description texts and two Lottie animation views. Both inflate overloads finish in
 * bind, which searches the root for the five ids in order. The first absent id ends the search and
 * is reported in a NullPointerException. A returned binding therefore always has both animations
 * present, and its fields are final, set once by the private constructor.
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
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import eu.solratec.schwarz.payments.R;

/**
 * The enrollment result screen: toolbar, title, description and the success and failure animations.
 */
public final class PaymentsSdkFragmentEnrollmentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final LottieAnimationView failureAnimation;

  private PaymentsSdkFragmentEnrollmentResultBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull LottieAnimationView successAnimation, @NonNull LottieAnimationView failureAnimation) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.successAnimation = successAnimation;
    this.failureAnimation = failureAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentEnrollmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentEnrollmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent; this matters
    // because bind casts that view to LinearLayout. The optional attach follows via addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_enrollment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentEnrollmentResultBinding bind(@NonNull View rootView) {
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

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The two animation lookups come last, so a missing text view is reported before a missing
      // animation.
      id = R.id.successAnimation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.failureAnimation;
      LottieAnimationView failureAnimation = ViewBindings.findChildViewById(rootView, id);
      if (failureAnimation == null) {
        break missingId;
      }

      // Reached only after all five lookups, with the root cast to LinearLayout.
      return new PaymentsSdkFragmentEnrollmentResultBinding((LinearLayout) rootView, toolbar, titleText, descriptionText, successAnimation, failureAnimation);
    }
    // Example: a layout with successAnimation but no failureAnimation passes four lookups, leaving
    // id at R.id.failureAnimation, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
