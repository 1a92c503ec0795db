/*
 * Binds the terms layout, payments_sdk_fragment_enrollment_terms_and_conditions, whose root is a
 * ConstraintLayout, to six child views: app bar, bottom card, scroll view, next button,
 * placeholder and toolbar. inflate(inflater) passes no parent. The three-argument inflate inflates
 * detached, attaches via addView when asked and calls bind. bind finds the six ids in a fixed
 * order and either builds the binding or throws NullPointerException with the first missing id's
 * resource name.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView;

/**
 * The SEPA terms screen: app bar with toolbar, the scrolling placeholder with the terms, and the
 * bottom card with the next button.
 */
public final class PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding implements ViewBinding {
  /**
   * Unlike the other binding classes in this package, which use LinearLayout roots, the root here
   * is a ConstraintLayout, and getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final MaterialToolbar toolbar;

  private PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView bottomCard, @NonNull ScrollView scrollView,
      @NonNull MaterialButton nextButton, @NonNull PlaceholderView placeholderView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomCard = bottomCard;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
    this.placeholderView = placeholderView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated ConstraintLayout as the returned view, which bind needs for its
    // cast; when attachToParent is true, addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_enrollment_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      // toolbar is checked last, so a layout missing both appBarLayout and toolbar reports
      // appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomCard;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Looks up R.id.placeholderView, the id also exposed as Ids.placeholderView and
      // ViewIds.placeholderView; the result is cast to PlaceholderView on assignment.
      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a LinearLayout root would throw ClassCastException
      // here even with all six views found.
      return new PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding((ConstraintLayout) rootView,
          appBarLayout, bottomCard, scrollView, nextButton, placeholderView, toolbar);
    }
    // Example: if scrollView is missing, appBarLayout and bottomCard were found, while nextButton,
    // placeholderView and toolbar are skipped, and the message names scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
