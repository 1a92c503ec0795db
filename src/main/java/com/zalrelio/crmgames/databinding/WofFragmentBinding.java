/*
 * Binds the wof_fragment layout, a FrameLayout root with eighteen named child views, one of which
 * is an included layout bound through WofCustomToastLayoutBinding. inflate builds the layout and
 * calls bind, which looks up each required view by id in a fixed order; the first lookup that
 * returns null breaks out of the labeled block, and the value left in id is turned into its
 * resource name for a NullPointerException. If every view is found, they go to the private
 * constructor, which exposes them as public final fields alongside the root returned by getRoot.
 */
package com.zalrelio.crmgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jetradarmobile.snowfall.SnowfallView;
import com.zalrelio.crmgames.R;

public final class WofFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView availableSpins;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout counterLayout;

  @NonNull
  public final TextView firstSquareNum;

  /**
   * Holds a nested binding rather than a view: the included toast layout's own root and
   * wof_message are reached through it.
   */
  @NonNull
  public final WofCustomToastLayoutBinding infoBoxSpinsHint;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView secondSquareNum;

  @NonNull
  public final ImageView snowOnWheel;

  @NonNull
  public final SnowfallView snowfallAnimation;

  @NonNull
  public final MaterialButton spinBtn;

  @NonNull
  public final TextView thirdSquareNum;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LottieAnimationView wheelAnimationView;

  @NonNull
  public final LottieAnimationView wheelCounterAnimationView;

  @NonNull
  public final ImageView wofBackground;

  @NonNull
  public final ComposeView wonPrize;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself does no checks.
   */
  private WofFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView availableSpins,
      @NonNull ImageView closeBtn,
      @NonNull RelativeLayout counterLayout, @NonNull TextView firstSquareNum,
      @NonNull WofCustomToastLayoutBinding infoBoxSpinsHint, @NonNull ImageView infoBtn,
      @NonNull TextView legalText, @NonNull LinearLayout numLayout,
      @NonNull TextView secondSquareNum, @NonNull ImageView snowOnWheel,
      @NonNull SnowfallView snowfallAnimation, @NonNull MaterialButton spinBtn,
      @NonNull TextView thirdSquareNum, @NonNull LinearLayout titleLayout,
      @NonNull LottieAnimationView wheelAnimationView,
      @NonNull LottieAnimationView wheelCounterAnimationView, @NonNull ImageView wofBackground,
      @NonNull ComposeView wonPrize) {
    this.rootView = rootView;
    this.availableSpins = availableSpins;
    this.closeBtn = closeBtn;
    this.counterLayout = counterLayout;
    this.firstSquareNum = firstSquareNum;
    this.infoBoxSpinsHint = infoBoxSpinsHint;
    this.infoBtn = infoBtn;
    this.legalText = legalText;
    this.numLayout = numLayout;
    this.secondSquareNum = secondSquareNum;
    this.snowOnWheel = snowOnWheel;
    this.snowfallAnimation = snowfallAnimation;
    this.spinBtn = spinBtn;
    this.thirdSquareNum = thirdSquareNum;
    this.titleLayout = titleLayout;
    this.wheelAnimationView = wheelAnimationView;
    this.wheelCounterAnimationView = wheelCounterAnimationView;
    this.wofBackground = wofBackground;
    this.wonPrize = wonPrize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WofFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WofFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the wof_fragment root, which bind later casts
    // to FrameLayout; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.wof_fragment, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is invoked
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the views below rootView;
   * each result is assigned to its declared type by an unchecked generic cast, so a view of the
   * wrong class under a matching id fails with ClassCastException.
   */
  @NonNull
  public static WofFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of these steps decides which id is reported when several are absent: with both
      // close_btn and spin_btn gone, the block stops at close_btn because it is checked earlier,
      // and the exception names only that one.
      id = R.id.available_spins;
      TextView availableSpins = ViewBindings.findChildViewById(rootView, id);
      if (availableSpins == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.counter_layout;
      RelativeLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.first_square_num;
      TextView firstSquareNum = ViewBindings.findChildViewById(rootView, id);
      if (firstSquareNum == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View because its structure comes from
      // wof_custom_toast_layout; only the null check happens here.
      id = R.id.info_box_spins_hint;
      View infoBoxSpinsHint = ViewBindings.findChildViewById(rootView, id);
      if (infoBoxSpinsHint == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups; if it lacks wof_message,
      // WofCustomToastLayoutBinding.bind throws its own NullPointerException naming wof_message,
      // and this method never reaches info_btn.
      WofCustomToastLayoutBinding binding_infoBoxSpinsHint = WofCustomToastLayoutBinding.bind(infoBoxSpinsHint);

      id = R.id.info_btn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.legal_text;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.num_layout;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.second_square_num;
      TextView secondSquareNum = ViewBindings.findChildViewById(rootView, id);
      if (secondSquareNum == null) {
        break missingId;
      }

      id = R.id.snow_on_wheel;
      ImageView snowOnWheel = ViewBindings.findChildViewById(rootView, id);
      if (snowOnWheel == null) {
        break missingId;
      }

      id = R.id.snowfall_animation;
      SnowfallView snowfallAnimation = ViewBindings.findChildViewById(rootView, id);
      if (snowfallAnimation == null) {
        break missingId;
      }

      id = R.id.spin_btn;
      MaterialButton spinBtn = ViewBindings.findChildViewById(rootView, id);
      if (spinBtn == null) {
        break missingId;
      }

      id = R.id.third_square_num;
      TextView thirdSquareNum = ViewBindings.findChildViewById(rootView, id);
      if (thirdSquareNum == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.wheel_animation_view;
      LottieAnimationView wheelAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (wheelAnimationView == null) {
        break missingId;
      }

      id = R.id.wheel_counter_animation_view;
      LottieAnimationView wheelCounterAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (wheelCounterAnimationView == null) {
        break missingId;
      }

      id = R.id.wof_background;
      ImageView wofBackground = ViewBindings.findChildViewById(rootView, id);
      if (wofBackground == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eighteen views were found.
      id = R.id.won_prize;
      ComposeView wonPrize = ViewBindings.findChildViewById(rootView, id);
      if (wonPrize == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups succeed, so a root of another
      // type surfaces as ClassCastException rather than as a missing-id error.
      return new WofFragmentBinding((FrameLayout) rootView, availableSpins, closeBtn, counterLayout,
          firstSquareNum, binding_infoBoxSpinsHint, infoBtn, legalText, numLayout,
          secondSquareNum, snowOnWheel, snowfallAnimation, spinBtn, thirdSquareNum, titleLayout,
          wheelAnimationView, wheelCounterAnimationView, wofBackground, wonPrize);
    }
    // Only reachable via break missingId; id holds the failing lookup's identifier, for example
    // R.id.title_layout when that view is absent, and getResourceName renders it as the full name
    // ending in id/title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
