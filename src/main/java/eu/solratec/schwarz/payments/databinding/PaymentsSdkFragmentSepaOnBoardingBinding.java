/*
 * Binds the SEPA onboarding layout under a LinearLayout root. It holds an app bar with its
 * toolbar, a scroll view, a PlaceholderView, an included steps layout wrapped in
 * PaymentsSdkEnrollStepsBinding, a card and a button. inflate produces the view tree. bind
 * resolves each id in the order the fields are declared and builds the nested steps binding as
 * soon as its view is found.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView;

/**
 * The SEPA onboarding screen: a placeholder, the steps and the next button under a scrolling app bar
 */
public final class PaymentsSdkFragmentSepaOnBoardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * appBar and toolbar are both searched for from the root, so the toolbar is found wherever it
   * sits below the root, including inside the app bar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PlaceholderView placeholderView;

  /**
   * This field holds a nested binding, not a view. The steps' own views are reached through it.
   */
  @NonNull
  public final PaymentsSdkEnrollStepsBinding enrollSteps;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton button;

  /**
   * Only bind calls this constructor, so every field has been checked for presence.
   */
  private PaymentsSdkFragmentSepaOnBoardingBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull MaterialToolbar toolbar, @NonNull ScrollView scrollView, @NonNull PlaceholderView placeholderView, @NonNull PaymentsSdkEnrollStepsBinding enrollSteps, @NonNull MaterialCardView cardView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.placeholderView = placeholderView;
    this.enrollSteps = enrollSteps;
    this.cardView = cardView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentSepaOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentSepaOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. The root is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_sepa_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentSepaOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.enrollSteps;
      // The included steps layout is looked up as a plain View, because only its binding is
      // stored.
      View enrollSteps = ViewBindings.findChildViewById(rootView, id);
      if (enrollSteps == null) {
        break missingId;
      }
      // The nested bind runs before the card and button lookups. So anything it does with the
      // steps' views happens even if a later view here turns out to be missing.
      PaymentsSdkEnrollStepsBinding binding_enrollSteps = PaymentsSdkEnrollStepsBinding.bind(enrollSteps);

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PaymentsSdkFragmentSepaOnBoardingBinding((LinearLayout) rootView, appBar, toolbar, scrollView, placeholderView, binding_enrollSteps, cardView, button);
    }
    // id holds the failed lookup. For example, a missing include gives a message ending in
    // id/enrollSteps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
