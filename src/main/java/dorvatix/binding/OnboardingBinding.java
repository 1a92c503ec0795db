/*
 * Holds the onboarding screen's pager, its dots indicator and the back, start, next, previous and
 * skip controls, all supplied by the caller. The constructor assigns them, and getRoot returns the
 * public root layout as a plain View.
 */
package dorvatix.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * View binding of the onboarding screen (layout m), built by OnboardingFragment's bindOnboarding.
 */
public final class OnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final AppCompatImageView onboardingEmobilityBtnBack;

  @NonNull
  public final Button onboardingEmobilityBtnStart;

  @NonNull
  public final AppCompatTextView onboardingEmobilityNextButton;

  @NonNull
  public final AppCompatTextView onboardingEmobilityPreviousButton;

  @NonNull
  public final AppCompatTextView onboardingEmobilitySkipButton;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Arguments are stored in order without checks. The next, previous and skip controls share the
   * AppCompatTextView type, so their order is the only thing that keeps each one in its field; the
   * back control is an image view and start is a Button.
   */
  public OnboardingBinding(ConstraintLayout rootView, DotsIndicator indicator,
      AppCompatImageView onboardingEmobilityBtnBack, Button onboardingEmobilityBtnStart,
      AppCompatTextView onboardingEmobilityNextButton,
      AppCompatTextView onboardingEmobilityPreviousButton,
      AppCompatTextView onboardingEmobilitySkipButton, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.onboardingEmobilityBtnBack = onboardingEmobilityBtnBack;
    this.onboardingEmobilityBtnStart = onboardingEmobilityBtnStart;
    this.onboardingEmobilityNextButton = onboardingEmobilityNextButton;
    this.onboardingEmobilityPreviousButton = onboardingEmobilityPreviousButton;
    this.onboardingEmobilitySkipButton = onboardingEmobilitySkipButton;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
