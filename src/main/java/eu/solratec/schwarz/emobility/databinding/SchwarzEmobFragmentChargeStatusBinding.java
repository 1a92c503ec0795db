/*
 * Holds typed references to the views of the charge status layout, found once when the binding is
 * made. inflate builds the layout and hands its root to bind; bind looks up every required child
 * by id, wraps the two included layouts in their own bindings, and only then calls the private
 * constructor, so every field of a finished binding is set. A layout missing any of these views
 * makes bind throw instead of returning a half-filled binding.
 */
package eu.solratec.schwarz.emobility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import eu.solratec.schwarz.emobility.R;
import eu.solratec.schwarz.emobility.databinding.SchwarzEmobViewChargeStatusAssistanceBinding;
import eu.solratec.schwarz.emobility.presentation.chargestatus.stoppederror.StoppedErrorView;
import eu.solratec.schwarz.emobility.presentation.views.CountDownTimerView;
import eu.solratec.schwarz.emobility.resources.customviews.spinner.LoadingView;

/**
 * View binding of the charge status screen: one group of views a state (waiting, timer, charging,
 * cancelling, retry), the buttons of the bottom card, the global loading view, the stopped error
 * bottom sheet and the assistance sheet.
 */
public final class SchwarzEmobFragmentChargeStatusBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root; bind casts the view it is given to this type, so a layout with a
   * different root class fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A ScrollView can hold only one direct child, so the scrolling content of this screen sits
   * under a single container inside it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView loadingTitle;

  @NonNull
  public final TextView loadingDescription;

  /**
   * A ConstraintLayout Group: setting its visibility also sets that of the views it references, so
   * a state's views can be shown or hidden together through the group.
   */
  @NonNull
  public final Group waitingGroup;

  @NonNull
  public final LottieAnimationView waitingAnimation;

  @NonNull
  public final Group timerGroup;

  @NonNull
  public final TextView timerTitle;

  @NonNull
  public final TextView timerDescription;

  /**
   * CountDownTimerView is the SDK's own view class; there is a second one, cancellingTimerView, so
   * code that drives a countdown has to use the one for the state being shown.
   */
  @NonNull
  public final CountDownTimerView timerView;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final Group chargingGroup;

  @NonNull
  public final LottieAnimationView chargingAnimation;

  /**
   * Not a view but the binding of an included layout; its own fields reach the views inside the
   * card, and infoCard.getRoot() is the included view that bind found by id.
   */
  @NonNull
  public final SchwarzEmobViewPaymentStatusBinding infoCard;

  @NonNull
  public final TextView issueLink;

  /**
   * The cancelling state has its own image, texts, banner texts, countdown and button, all
   * separate fields from those of the timer state.
   */
  @NonNull
  public final Group cancellingGroup;

  @NonNull
  public final ImageView cancellingImage;

  @NonNull
  public final TextView cancellingTitle;

  @NonNull
  public final TextView cancellingDescription;

  @NonNull
  public final TextView cancellingBannerTitle;

  @NonNull
  public final TextView cancellingBannerDescription;

  @NonNull
  public final CountDownTimerView cancellingTimerView;

  /**
   * The retry state has an ImageView and three TextViews, one of them for a banner; there is no
   * retry-specific button field.
   */
  @NonNull
  public final Group retryGroup;

  @NonNull
  public final ImageView retryIllustration;

  @NonNull
  public final TextView retryTitle;

  @NonNull
  public final TextView retryDescription;

  @NonNull
  public final TextView retryDescriptionBanner;

  @NonNull
  public final MaterialCardView bottomCard;

  /**
   * Five buttons, each found by its own id, so which of them shows in a given state is set by the
   * code using this binding.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button cancellingButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final View viewWhiteBackground;

  /**
   * Typed as plain View, like viewWhiteBackground, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View chargeStatusBottomSheetScrim;

  @NonNull
  public final LoadingView globalLoadingView;

  /**
   * StoppedErrorView, like LoadingView, is a custom view class; the layout has to declare that
   * class under this id for the typed lookup to fit the field.
   */
  @NonNull
  public final StoppedErrorView stoppedErrorView;

  /**
   * Binding of the included assistance layout, built in bind the same way as infoCard.
   */
  @NonNull
  public final SchwarzEmobViewChargeStatusAssistanceBinding assistance;

  private SchwarzEmobFragmentChargeStatusBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout header, @NonNull MaterialToolbar toolbar, @NonNull ScrollView scrollView, @NonNull TextView title, @NonNull TextView loadingTitle, @NonNull TextView loadingDescription, @NonNull Group waitingGroup, @NonNull LottieAnimationView waitingAnimation, @NonNull Group timerGroup, @NonNull TextView timerTitle, @NonNull TextView timerDescription, @NonNull CountDownTimerView timerView, @NonNull TextView alertMessage, @NonNull Group chargingGroup, @NonNull LottieAnimationView chargingAnimation, @NonNull SchwarzEmobViewPaymentStatusBinding infoCard, @NonNull TextView issueLink, @NonNull Group cancellingGroup, @NonNull ImageView cancellingImage, @NonNull TextView cancellingTitle, @NonNull TextView cancellingDescription, @NonNull TextView cancellingBannerTitle, @NonNull TextView cancellingBannerDescription, @NonNull CountDownTimerView cancellingTimerView, @NonNull Group retryGroup, @NonNull ImageView retryIllustration, @NonNull TextView retryTitle, @NonNull TextView retryDescription, @NonNull TextView retryDescriptionBanner, @NonNull MaterialCardView bottomCard, @NonNull Button primaryButton, @NonNull Button cancelButton, @NonNull Button cancellingButton, @NonNull Button secondaryButton, @NonNull Button tertiaryButton, @NonNull View viewWhiteBackground, @NonNull View chargeStatusBottomSheetScrim, @NonNull LoadingView globalLoadingView, @NonNull StoppedErrorView stoppedErrorView, @NonNull SchwarzEmobViewChargeStatusAssistanceBinding assistance) {
    this.rootView = rootView;
    this.header = header;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.title = title;
    this.loadingTitle = loadingTitle;
    this.loadingDescription = loadingDescription;
    this.waitingGroup = waitingGroup;
    this.waitingAnimation = waitingAnimation;
    this.timerGroup = timerGroup;
    this.timerTitle = timerTitle;
    this.timerDescription = timerDescription;
    this.timerView = timerView;
    this.alertMessage = alertMessage;
    this.chargingGroup = chargingGroup;
    this.chargingAnimation = chargingAnimation;
    this.infoCard = infoCard;
    this.issueLink = issueLink;
    this.cancellingGroup = cancellingGroup;
    this.cancellingImage = cancellingImage;
    this.cancellingTitle = cancellingTitle;
    this.cancellingDescription = cancellingDescription;
    this.cancellingBannerTitle = cancellingBannerTitle;
    this.cancellingBannerDescription = cancellingBannerDescription;
    this.cancellingTimerView = cancellingTimerView;
    this.retryGroup = retryGroup;
    this.retryIllustration = retryIllustration;
    this.retryTitle = retryTitle;
    this.retryDescription = retryDescription;
    this.retryDescriptionBanner = retryDescriptionBanner;
    this.bottomCard = bottomCard;
    this.primaryButton = primaryButton;
    this.cancelButton = cancelButton;
    this.cancellingButton = cancellingButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.viewWhiteBackground = viewWhiteBackground;
    this.chargeStatusBottomSheetScrim = chargeStatusBottomSheetScrim;
    this.globalLoadingView = globalLoadingView;
    this.stoppedErrorView = stoppedErrorView;
    this.assistance = assistance;
  }

  /**
   * Required by ViewBinding; the root is the view to return to a fragment or add to a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the root get no LayoutParams from a
   * container; the caller sets them or adds the view later.
   */
  @NonNull
  public static SchwarzEmobFragmentChargeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static SchwarzEmobFragmentChargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent; passing parent still lets LayoutParams be built from the root's
    // layout_ attributes.
    View root = inflater.inflate(R.layout.schwarz_emob_fragment_charge_status, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the LayoutParams built during inflation.
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a missing view makes inflate itself throw.
    return bind(root);
  }

  /**
   * Also works on a view of this layout inflated elsewhere, as long as it has the same structure,
   * since every lookup below is required.
   */
  @NonNull
  public static SchwarzEmobFragmentChargeStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so when a lookup fails and breaks out of the
    // labelled block, id still holds the missing view's id for the error below. Only the first
    // missing view in this order is reported; later ones are not checked.
    missingId: {
      id = R.id.schwarz_emob_cs_header;
      // findChildViewById searches the descendants of rootView and returns the match cast to the
      // variable's type, so a view of another class under this id fails with ClassCastException
      // here rather than with the NullPointerException at the end.
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant of rootView carries this id, so bind stops looking.
      if (header == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_loading_title;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_loading_description;
      TextView loadingDescription = ViewBindings.findChildViewById(rootView, id);
      if (loadingDescription == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_waiting_group;
      Group waitingGroup = ViewBindings.findChildViewById(rootView, id);
      if (waitingGroup == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_waiting_animation;
      LottieAnimationView waitingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waitingAnimation == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_timer_group;
      Group timerGroup = ViewBindings.findChildViewById(rootView, id);
      if (timerGroup == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_timer_title;
      TextView timerTitle = ViewBindings.findChildViewById(rootView, id);
      if (timerTitle == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_timer_description;
      TextView timerDescription = ViewBindings.findChildViewById(rootView, id);
      if (timerDescription == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_timer_view;
      CountDownTimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_charging_group;
      Group chargingGroup = ViewBindings.findChildViewById(rootView, id);
      if (chargingGroup == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_charging_animation;
      LottieAnimationView chargingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (chargingAnimation == null) {
        break missingId;
      }

      // The info card is an included layout: it is found as a plain View by the include's id, then
      // handed to the nested binding's bind, which looks up the card's own children within that
      // view.
      id = R.id.schwarz_emob_cs_info_card;
      View infoCardView = ViewBindings.findChildViewById(rootView, id);
      if (infoCardView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later view
      // turns out to be missing.
      SchwarzEmobViewPaymentStatusBinding infoCard = SchwarzEmobViewPaymentStatusBinding.bind(infoCardView);

      id = R.id.schwarz_emob_cs_issue_link;
      TextView issueLink = ViewBindings.findChildViewById(rootView, id);
      if (issueLink == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_cancelling_group;
      Group cancellingGroup = ViewBindings.findChildViewById(rootView, id);
      if (cancellingGroup == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_cancelling_image;
      ImageView cancellingImage = ViewBindings.findChildViewById(rootView, id);
      if (cancellingImage == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_cancelling_title;
      TextView cancellingTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancellingTitle == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_cancelling_description;
      TextView cancellingDescription = ViewBindings.findChildViewById(rootView, id);
      if (cancellingDescription == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_cancelling_banner_title;
      TextView cancellingBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancellingBannerTitle == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_cancelling_banner_description;
      TextView cancellingBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (cancellingBannerDescription == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_cancelling_timer_view;
      CountDownTimerView cancellingTimerView = ViewBindings.findChildViewById(rootView, id);
      if (cancellingTimerView == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_retry_group;
      Group retryGroup = ViewBindings.findChildViewById(rootView, id);
      if (retryGroup == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_retry_illustration;
      ImageView retryIllustration = ViewBindings.findChildViewById(rootView, id);
      if (retryIllustration == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_retry_title;
      TextView retryTitle = ViewBindings.findChildViewById(rootView, id);
      if (retryTitle == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_retry_description;
      TextView retryDescription = ViewBindings.findChildViewById(rootView, id);
      if (retryDescription == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_retry_description_banner;
      TextView retryDescriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (retryDescriptionBanner == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_bottom_card;
      MaterialCardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_cancelling_button;
      Button cancellingButton = ViewBindings.findChildViewById(rootView, id);
      if (cancellingButton == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_tertiary_button;
      Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_view_white_background;
      View viewWhiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteBackground == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_charge_status_bottom_sheet_scrim;
      View chargeStatusBottomSheetScrim = ViewBindings.findChildViewById(rootView, id);
      if (chargeStatusBottomSheetScrim == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_global_loading_view;
      LoadingView globalLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (globalLoadingView == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_cs_stopped_error_view;
      StoppedErrorView stoppedErrorView = ViewBindings.findChildViewById(rootView, id);
      if (stoppedErrorView == null) {
        break missingId;
      }

      // The assistance sheet is the last lookup and is bound the same way as the info card, so
      // every other view has already been found when it runs.
      id = R.id.schwarz_emob_cs_assistance;
      View assistanceView = ViewBindings.findChildViewById(rootView, id);
      if (assistanceView == null) {
        break missingId;
      }
      SchwarzEmobViewChargeStatusAssistanceBinding assistance = SchwarzEmobViewChargeStatusAssistanceBinding.bind(assistanceView);

      // Reached only when every lookup returned a view. The arguments must follow the
      // constructor's parameter order; many share a type, so swapping two TextViews would still
      // compile but bind the wrong views.
      return new SchwarzEmobFragmentChargeStatusBinding((CoordinatorLayout) rootView, header, toolbar, scrollView, title, loadingTitle, loadingDescription, waitingGroup, waitingAnimation, timerGroup, timerTitle, timerDescription, timerView, alertMessage, chargingGroup, chargingAnimation, infoCard, issueLink, cancellingGroup, cancellingImage, cancellingTitle, cancellingDescription, cancellingBannerTitle, cancellingBannerDescription, cancellingTimerView, retryGroup, retryIllustration, retryTitle, retryDescription, retryDescriptionBanner, bottomCard, primaryButton, cancelButton, cancellingButton, secondaryButton, tertiaryButton, viewWhiteBackground, chargeStatusBottomSheetScrim, globalLoadingView, stoppedErrorView, assistance);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name means a mismatch between layout and binding shows up when
    // the screen is built, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
