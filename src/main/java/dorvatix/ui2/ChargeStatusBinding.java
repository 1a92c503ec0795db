/*
 * Holds direct, typed references to every view of one charge-status layout, so callers can reach
 * them without id lookups. All 41 references are final and are set once by the constructor, which
 * does no null checks, so the binding stays fixed for its lifetime. Two of the entries,
 * InfoCardBinding and CancelingBinding, are bindings themselves and give typed access to nested
 * sub-layouts. Under the ViewBinding contract, getRoot() hands out the outermost view, here the
 * root ConstraintLayout.
 */
package dorvatix.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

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
   * The outermost view; getRoot() returns this same reference, typed as View.
   */
  public final ConstraintLayout root;

  public final AppBarLayout appBarLayout;

  public final Button primaryButton;

  public final CardView card;

  public final Button secondaryButton;

  public final Button tertiaryButton;

  /**
   * This is one of two CountDownTimerView references; secondCountDownTimer is a separate view
   * taken at a different constructor position.
   */
  public final CountDownTimerView countDownTimer;

  public final TextView titleText;

  public final ImageView icon;

  public final TextView subtitleText;

  public final TextView statusText;

  public final TextView detailText;

  public final ConstraintLayout contentLayout;

  public final LottieAnimationView animation;

  public final FrameLayout container;

  public final TextView infoText;

  public final ConstraintLayout footerLayout;

  /**
   * A typed binding of a nested card. InfoCardBinding.bind requires three rows, a spacer and a
   * divider, and throws if any is missing, so a valid instance here implies all of them exist.
   */
  public final InfoCardBinding infoCard;

  public final LoadingView loadingView;

  public final CountDownTimerView secondCountDownTimer;

  public final TextView valueText;

  public final TextView unitText;

  public final ConstraintLayout bottomLayout;

  public final TextView helperText;

  /**
   * A separate Lottie view from the one in animation; both share a type, so their constructor
   * positions must not be swapped.
   */
  public final LottieAnimationView secondAnimation;

  public final TextView labelText;

  public final TextView hintText;

  public final ConstraintLayout actionLayout;

  public final TextView errorText;

  public final Button retryButton;

  public final TextView messageText;

  public final ImageView badge;

  public final TextView footerText;

  public final ConstraintLayout bodyLayout;

  public final ScrollView scrollView;

  public final Button closeButton;

  /**
   * Held as its own custom type, so callers can use the StoppedErrorView API without casting.
   */
  public final StoppedErrorView stoppedError;

  public final TextView caption;

  public final MaterialToolbar toolbar;

  /**
   * A binding of a nested sub-layout rather than a single view; its views are reached through this
   * field.
   */
  public final CancelingBinding canceling;

  public final FrameLayout overlay;

  /**
   * Stores each argument in the field at the same position. The parameters include 14 TextViews, 6
   * ConstraintLayouts and 5 Buttons, so a swapped argument still compiles but binds the wrong
   * view, and callers must keep the declared order.
   */
  public ChargeStatusBinding(ConstraintLayout root2, AppBarLayout appBarLayout2, Button primaryButton2, CardView card2, Button secondaryButton2, Button tertiaryButton2, CountDownTimerView countDownTimer2, TextView titleText2, ImageView icon2, TextView subtitleText2, TextView statusText2, TextView detailText2, ConstraintLayout contentLayout2, LottieAnimationView animation2, FrameLayout container2, TextView infoText2, ConstraintLayout footerLayout2, InfoCardBinding infoCard2, LoadingView loadingView2, CountDownTimerView secondCountDownTimer2, TextView valueText2, TextView unitText2, ConstraintLayout bottomLayout2, TextView helperText2, LottieAnimationView secondAnimation2, TextView labelText2, TextView hintText2, ConstraintLayout actionLayout2, TextView errorText2, Button retryButton2, TextView messageText2, ImageView badge2, TextView footerText2, ConstraintLayout bodyLayout2, ScrollView scrollView2, Button closeButton2, StoppedErrorView stoppedError2, TextView caption2, MaterialToolbar toolbar2, CancelingBinding canceling2, FrameLayout overlay2) {
    this.root = root2;
    this.appBarLayout = appBarLayout2;
    this.primaryButton = primaryButton2;
    this.card = card2;
    this.secondaryButton = secondaryButton2;
    this.tertiaryButton = tertiaryButton2;
    this.countDownTimer = countDownTimer2;
    this.titleText = titleText2;
    this.icon = icon2;
    this.subtitleText = subtitleText2;
    this.statusText = statusText2;
    this.detailText = detailText2;
    this.contentLayout = contentLayout2;
    this.animation = animation2;
    this.container = container2;
    this.infoText = infoText2;
    this.footerLayout = footerLayout2;
    this.infoCard = infoCard2;
    this.loadingView = loadingView2;
    this.secondCountDownTimer = secondCountDownTimer2;
    this.valueText = valueText2;
    this.unitText = unitText2;
    this.bottomLayout = bottomLayout2;
    this.helperText = helperText2;
    this.secondAnimation = secondAnimation2;
    this.labelText = labelText2;
    this.hintText = hintText2;
    this.actionLayout = actionLayout2;
    this.errorText = errorText2;
    this.retryButton = retryButton2;
    this.messageText = messageText2;
    this.badge = badge2;
    this.footerText = footerText2;
    this.bodyLayout = bodyLayout2;
    this.scrollView = scrollView2;
    this.closeButton = closeButton2;
    this.stoppedError = stoppedError2;
    this.caption = caption2;
    this.toolbar = toolbar2;
    this.canceling = canceling2;
    this.overlay = overlay2;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
