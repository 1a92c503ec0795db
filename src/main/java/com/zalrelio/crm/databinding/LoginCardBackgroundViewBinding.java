/*
 * Binds the login_card_background_view layout to typed fields. inflate creates the view tree and
 * hands it to bind, which looks up the background, fallback, logo and shadow views in that order
 * and wraps them with the FrameLayout root. The first view found missing in that order stops the
 * lookup and is reported in a NullPointerException, even if later views are missing too.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

/**
 * Binding for login_card_background_view (written in the shape of PartnerBenefitsImageBinding):
 * the card's shadow, background and logo, and the fallback shown in their place.
 */
public final class LoginCardBackgroundViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so any view class that carries this id in the layout is accepted.
   */
  @NonNull
  public final View kCardBackground;

  @NonNull
  public final View kCardFallback;

  @NonNull
  public final ImageView kCardLogo;

  @NonNull
  public final ImageView kCardShadow;

  private LoginCardBackgroundViewBinding(@NonNull FrameLayout rootView, @NonNull View kCardBackground,
      @NonNull View kCardFallback, @NonNull ImageView kCardLogo, @NonNull ImageView kCardShadow) {
    this.rootView = rootView;
    this.kCardBackground = kCardBackground;
    this.kCardFallback = kCardFallback;
    this.kCardLogo = kCardLogo;
    this.kCardShadow = kCardShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCardBackgroundViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCardBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so when it is true the root is added by hand
    // below. A true value needs a non-null parent.
    View root = inflater.inflate(R.layout.login_card_background_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCardBackgroundViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking it up, so after a break id names the view that was missing.
    // For example, if the background is present but the fallback is not, id is
    // R.id.k_card_fallback when the block ends.
    missingId: {
      id = R.id.k_card_background;
      // The lookup covers only the children of rootView and their subtrees, never rootView itself.
      View kCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (kCardBackground == null) {
        break missingId;
      }

      id = R.id.k_card_fallback;
      View kCardFallback = ViewBindings.findChildViewById(rootView, id);
      if (kCardFallback == null) {
        break missingId;
      }

      id = R.id.k_card_logo;
      ImageView kCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (kCardLogo == null) {
        break missingId;
      }

      id = R.id.k_card_shadow;
      ImageView kCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (kCardShadow == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top view must be one.
      return new LoginCardBackgroundViewBinding((FrameLayout) rootView, kCardBackground, kCardFallback,
          kCardLogo, kCardShadow);
    }
    // The id is turned into its resource name, so the exception names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
