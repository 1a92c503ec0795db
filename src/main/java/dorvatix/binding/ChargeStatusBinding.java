/*
 * Holds typed references to the views of a charging-status screen rooted at a ConstraintLayout: an
 * app bar and toolbar, several buttons, two timers, texts and icons, two Lottie animations,
 * several section layouts and two nested bindings. There is no inflate or bind here, so whoever
 * calls the constructor must already have found every view. Nothing checks that the views belong
 * to rootView. getRoot hands back rootView for display.
 */
package dorvatix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import eu.solratec.schwarz.emobility.presentation.chargestatus.stoppederror.StoppedErrorView;
import eu.solratec.schwarz.emobility.presentation.views.CountDownTimerView;
import eu.solratec.schwarz.emobility.resources.customviews.spinner.LoadingView;

public final class ChargeStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot as a plain View. The constructor stores it without checking how it relates
   * to the other views.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  /**
   * One of two CountDownTimerView fields; remainingTimer is the other, so make sure a change
   * targets the intended one.
   */
  @NonNull
  public final CountDownTimerView countDownTimer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView energyText;

  @NonNull
  public final ConstraintLayout detailsLayout;

  /**
   * One of two LottieAnimationView fields, alongside errorAnimation.
   */
  @NonNull
  public final LottieAnimationView chargingAnimation;

  @NonNull
  public final FrameLayout animationContainer;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout summaryLayout;

  /**
   * A CardGroupBinding, not a bare view. Its three ItemStatusBinding children and its separator
   * are reached through it, and its own getRoot gives the card.
   */
  @NonNull
  public final CardGroupBinding headerBinding;

  /**
   * LoadingView is a custom view type, so it is referenced by its concrete class rather than a
   * platform widget.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CountDownTimerView remainingTimer;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final LottieAnimationView errorAnimation;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView warningDetail;

  @NonNull
  public final ConstraintLayout warningLayout;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final Button closeButton;

  /**
   * A custom StoppedErrorView, kept with its concrete type so its own methods can be called
   * without a cast.
   */
  @NonNull
  public final StoppedErrorView stoppedErrorView;

  @NonNull
  public final TextView stoppedText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A nested binding whose views are reached through this object, not through fields on this
   * class.
   */
  @NonNull
  public final FooterBinding footerBinding;

  @NonNull
  public final FrameLayout overlayContainer;

  public ChargeStatusBinding(ConstraintLayout rootView, AppBarLayout appBar, Button primaryButton,
      CardView infoCard, Button secondaryButton, Button tertiaryButton,
      CountDownTimerView countDownTimer, TextView titleText, ImageView statusIcon,
      TextView subtitleText, TextView timeText, TextView energyText, ConstraintLayout detailsLayout,
      LottieAnimationView chargingAnimation, FrameLayout animationContainer, TextView priceText,
      ConstraintLayout summaryLayout, CardGroupBinding headerBinding, LoadingView loadingView,
      CountDownTimerView remainingTimer, TextView costText, TextView durationText,
      ConstraintLayout errorLayout, TextView errorTitle, LottieAnimationView errorAnimation,
      TextView errorMessage, TextView helpText, ConstraintLayout footerLayout, TextView footerText,
      Button retryButton, TextView warningText, ImageView warningIcon, TextView warningDetail,
      ConstraintLayout warningLayout, ScrollView contentScroll, Button closeButton,
      StoppedErrorView stoppedErrorView, TextView stoppedText, MaterialToolbar toolbar,
      FooterBinding footerBinding, FrameLayout overlayContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.infoCard = infoCard;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.countDownTimer = countDownTimer;
    this.titleText = titleText;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.energyText = energyText;
    this.detailsLayout = detailsLayout;
    this.chargingAnimation = chargingAnimation;
    this.animationContainer = animationContainer;
    this.priceText = priceText;
    this.summaryLayout = summaryLayout;
    this.headerBinding = headerBinding;
    this.loadingView = loadingView;
    this.remainingTimer = remainingTimer;
    this.costText = costText;
    this.durationText = durationText;
    this.errorLayout = errorLayout;
    this.errorTitle = errorTitle;
    this.errorAnimation = errorAnimation;
    this.errorMessage = errorMessage;
    this.helpText = helpText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.retryButton = retryButton;
    this.warningText = warningText;
    this.warningIcon = warningIcon;
    this.warningDetail = warningDetail;
    this.warningLayout = warningLayout;
    this.contentScroll = contentScroll;
    this.closeButton = closeButton;
    this.stoppedErrorView = stoppedErrorView;
    this.stoppedText = stoppedText;
    this.toolbar = toolbar;
    this.footerBinding = footerBinding;
    this.overlayContainer = overlayContainer;
  }

  /**
   * Returns the same ConstraintLayout on every call, widened to View as ViewBinding requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
