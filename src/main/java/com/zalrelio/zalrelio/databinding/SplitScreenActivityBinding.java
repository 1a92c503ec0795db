/*
 * Binds the split-screen activity layout: two images, a floating action button, two card wrappers
 * and four included teaser layouts. bind checks each id in order. For an include, it takes the
 * root view it found and passes it to that include's own binding class, so the result holds nested
 * bindings rather than raw views. The first missing id ends the search and is named in the thrown
 * exception, and no binding is built until every lookup has succeeded.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.databinding.SplitScreenTeaserBinding;
import com.zalrelio.uicore.databinding.SplitScreenTeaserFbBinding;

/**
 * Holds five plain views and four nested bindings for included teaser layouts. The two
 * SplitScreenTeaserBinding fields share one type, and so do the two SplitScreenTeaserFbBinding
 * fields, so only the ids used in bind tell them apart.
 */
public final class SplitScreenActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeaserOffers;

  @NonNull
  public final ExtendedFloatingActionButton loyaltyCardFloatingBtn;

  @NonNull
  public final ImageView splitScreenHeaderLogo;

  @NonNull
  public final CardView splitScreenMarketplaceWrapper;

  @NonNull
  public final CardView splitScreenStoreWrapper;

  /**
   * Nested binding for the marketplace teaser include; the include's inner views are reached
   * through this object, not directly on this class.
   */
  @NonNull
  public final SplitScreenTeaserBinding teaserMarketplace;

  @NonNull
  public final SplitScreenTeaserFbBinding teaserMarketplaceFab;

  @NonNull
  public final SplitScreenTeaserBinding teaserOffers;

  @NonNull
  public final SplitScreenTeaserFbBinding teaserOffersFab;

  private SplitScreenActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeaserOffers,
      @NonNull ExtendedFloatingActionButton loyaltyCardFloatingBtn,
      @NonNull ImageView splitScreenHeaderLogo,
      @NonNull CardView splitScreenMarketplaceWrapper, @NonNull CardView splitScreenStoreWrapper,
      @NonNull SplitScreenTeaserBinding teaserMarketplace,
      @NonNull SplitScreenTeaserFbBinding teaserMarketplaceFab,
      @NonNull SplitScreenTeaserBinding teaserOffers,
      @NonNull SplitScreenTeaserFbBinding teaserOffersFab) {
    this.rootView = rootView;
    this.ivTeaserOffers = ivTeaserOffers;
    this.loyaltyCardFloatingBtn = loyaltyCardFloatingBtn;
    this.splitScreenHeaderLogo = splitScreenHeaderLogo;
    this.splitScreenMarketplaceWrapper = splitScreenMarketplaceWrapper;
    this.splitScreenStoreWrapper = splitScreenStoreWrapper;
    this.teaserMarketplace = teaserMarketplace;
    this.teaserMarketplaceFab = teaserMarketplaceFab;
    this.teaserOffers = teaserOffers;
    this.teaserOffersFab = teaserOffersFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below is the only attachment, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.split_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitScreenActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in this order. For example, if both loyalty_card_floating_btn and
      // teaser_offers are absent, the exception names loyalty_card_floating_btn because it is
      // checked first.
      id = R.id.iv_teaser_offers;
      ImageView ivTeaserOffers = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaserOffers == null) {
        break missingId;
      }

      id = R.id.loyalty_card_floating_btn;
      ExtendedFloatingActionButton loyaltyCardFloatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardFloatingBtn == null) {
        break missingId;
      }

      id = R.id.split_screen_header_logo;
      ImageView splitScreenHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (splitScreenHeaderLogo == null) {
        break missingId;
      }

      id = R.id.split_screen_marketplace_wrapper;
      CardView splitScreenMarketplaceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (splitScreenMarketplaceWrapper == null) {
        break missingId;
      }

      id = R.id.split_screen_store_wrapper;
      CardView splitScreenStoreWrapper = ViewBindings.findChildViewById(rootView, id);
      if (splitScreenStoreWrapper == null) {
        break missingId;
      }

      id = R.id.teaser_marketplace;
      // An include is looked up as a plain View, since only its root is needed to build the nested
      // binding.
      View teaserMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (teaserMarketplace == null) {
        break missingId;
      }
      // The include root is wrapped in its own binding right away. This happens before the later
      // ids are checked, so it runs even if a later lookup then fails.
      SplitScreenTeaserBinding binding_teaserMarketplace = SplitScreenTeaserBinding.bind(teaserMarketplace);

      id = R.id.teaser_marketplace_fab;
      View teaserMarketplaceFab = ViewBindings.findChildViewById(rootView, id);
      if (teaserMarketplaceFab == null) {
        break missingId;
      }
      SplitScreenTeaserFbBinding binding_teaserMarketplaceFab = SplitScreenTeaserFbBinding.bind(teaserMarketplaceFab);

      id = R.id.teaser_offers;
      View teaserOffers = ViewBindings.findChildViewById(rootView, id);
      if (teaserOffers == null) {
        break missingId;
      }
      SplitScreenTeaserBinding binding_teaserOffers = SplitScreenTeaserBinding.bind(teaserOffers);

      id = R.id.teaser_offers_fab;
      View teaserOffersFab = ViewBindings.findChildViewById(rootView, id);
      if (teaserOffersFab == null) {
        break missingId;
      }
      SplitScreenTeaserFbBinding binding_teaserOffersFab = SplitScreenTeaserFbBinding.bind(teaserOffersFab);

      // All nine parts are non-null at this point. rootView is cast here, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new SplitScreenActivityBinding((ConstraintLayout) rootView, ivTeaserOffers,
          loyaltyCardFloatingBtn, splitScreenHeaderLogo, splitScreenMarketplaceWrapper,
          splitScreenStoreWrapper, binding_teaserMarketplace, binding_teaserMarketplaceFab,
          binding_teaserOffers, binding_teaserOffersFab);
    }
    // id still holds the lookup that failed, so the message names exactly that view or include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
