/*
 * Holds typed references to the views of the home screen layout, so callers can use them without
 * searching by id each time. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by id and hands them all to the private constructor. The root must be a
 * NestedScrollView and every listed child must exist, otherwise bind throws and no binding is
 * returned. Once built, the object only holds final view references.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.crm.ui.coupon.teaser.CouponsTeaser_;
import com.zalrelio.crm.ui.loyaltyad.teaser.LoyaltyAdTeaser_;
import com.zalrelio.crm.ui.partnerbenefit.teaser.PartnerBenefitsTeaser_;
import com.zalrelio.crm.ui.promo.LoyaltyContentTeaser_;
import com.zalrelio.crmgames.ui.teaser.WheelOfFortuneTeaser_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.homescreen.offers.OfferCategoryTeaser_;
import com.zalrelio.zalrelio.homescreen.offers.OffersTeaser_;
import com.zalrelio.zalrelio.tip.LeafletTeaser_;
import com.zalrelio.zalrelio.tip.MagazineTeaser_;
import com.zalrelio.mpay.ui.teaser.MPayTeaser_;
import com.zalrelio.mss.ui.teaser.MssTeaser_;
import com.zalrelio.recipes.ui.teaser.RecipeTeaser_;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an object exists.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewPager2 carouselView;

  @NonNull
  public final CouponsTeaser_ couponsTeaser;

  @NonNull
  public final FrameLayout dotIndicator;

  @NonNull
  public final LeafletTeaser_ leafletTeaser;

  @NonNull
  public final LoyaltyAdTeaser_ loyaltyAdTeaser;

  @NonNull
  public final LoyaltyContentTeaser_ loyaltyContentTeaser;

  @NonNull
  public final MagazineTeaser_ magazinesTeaser;

  /**
   * Unlike the other teasers this field is a ComposeView, so its content is supplied as Compose UI
   * rather than through a dedicated teaser view class.
   */
  @NonNull
  public final ComposeView mpTeaser;

  @NonNull
  public final MPayTeaser_ mpayTeaser;

  @NonNull
  public final MssTeaser_ mssTeaser;

  @NonNull
  public final OfferCategoryTeaser_ offerCategoryTeaser;

  @NonNull
  public final OffersTeaser_ offersTeaser;

  @NonNull
  public final PartnerBenefitsTeaser_ partnerBenefitsTeaser;

  @NonNull
  public final RecipeTeaser_ recipesTeaser;

  /**
   * This field is not looked up by id: bind fills it with the root itself, so it and getRoot()
   * refer to one view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView serviceSliderRecyclerView;

  @NonNull
  public final LinearLayout storyCarouselContainer;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final LinearLayout teaserContainer;

  @NonNull
  public final WheelOfFortuneTeaser_ wheelOfFortuneTeaser;

  /**
   * The constructor only stores references, because all null checks and the root cast happen in
   * bind before it is called.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull ViewPager2 carouselView,
      @NonNull CouponsTeaser_ couponsTeaser, @NonNull FrameLayout dotIndicator,
      @NonNull LeafletTeaser_ leafletTeaser, @NonNull LoyaltyAdTeaser_ loyaltyAdTeaser,
      @NonNull LoyaltyContentTeaser_ loyaltyContentTeaser, @NonNull MagazineTeaser_ magazinesTeaser,
      @NonNull ComposeView mpTeaser, @NonNull MPayTeaser_ mpayTeaser,
      @NonNull MssTeaser_ mssTeaser, @NonNull OfferCategoryTeaser_ offerCategoryTeaser,
      @NonNull OffersTeaser_ offersTeaser, @NonNull PartnerBenefitsTeaser_ partnerBenefitsTeaser,
      @NonNull RecipeTeaser_ recipesTeaser, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView serviceSliderRecyclerView,
      @NonNull LinearLayout storyCarouselContainer, @NonNull TextView subHeader,
      @NonNull LinearLayout teaserContainer,
      @NonNull WheelOfFortuneTeaser_ wheelOfFortuneTeaser) {
    this.rootView = rootView;
    this.carouselView = carouselView;
    this.couponsTeaser = couponsTeaser;
    this.dotIndicator = dotIndicator;
    this.leafletTeaser = leafletTeaser;
    this.loyaltyAdTeaser = loyaltyAdTeaser;
    this.loyaltyContentTeaser = loyaltyContentTeaser;
    this.magazinesTeaser = magazinesTeaser;
    this.mpTeaser = mpTeaser;
    this.mpayTeaser = mpayTeaser;
    this.mssTeaser = mssTeaser;
    this.offerCategoryTeaser = offerCategoryTeaser;
    this.offersTeaser = offersTeaser;
    this.partnerBenefitsTeaser = partnerBenefitsTeaser;
    this.recipesTeaser = recipesTeaser;
    this.scrollView = scrollView;
    this.serviceSliderRecyclerView = serviceSliderRecyclerView;
    this.storyCarouselContainer = storyCarouselContainer;
    this.subHeader = subHeader;
    this.teaserContainer = teaserContainer;
    this.wheelOfFortuneTeaser = wheelOfFortuneTeaser;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's own layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added afterwards, so root is the
    // layout's own top view rather than parent, while passing parent still lets its layout params
    // apply. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed. For example, if carousel_view is found but coupons_teaser is not, id is
    // R.id.coupons_teaser when the exception message is built.
    int id;
    // Each lookup is checked as soon as it is made. The first null jumps past the return to the
    // exception below, so later ids are never searched.
    missingId: {
      id = R.id.carousel_view;
      // findChildViewById searches the children of rootView and returns null when none has the id.
      // The result is cast to the declared type on assignment, so a view of another type with this
      // id fails with ClassCastException rather than null.
      ViewPager2 carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.coupons_teaser;
      CouponsTeaser_ couponsTeaser = ViewBindings.findChildViewById(rootView, id);
      if (couponsTeaser == null) {
        break missingId;
      }

      id = R.id.dot_indicator;
      FrameLayout dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.leaflet_teaser;
      LeafletTeaser_ leafletTeaser = ViewBindings.findChildViewById(rootView, id);
      if (leafletTeaser == null) {
        break missingId;
      }

      id = R.id.loyalty_ad_teaser;
      LoyaltyAdTeaser_ loyaltyAdTeaser = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAdTeaser == null) {
        break missingId;
      }

      id = R.id.loyalty_content_teaser;
      LoyaltyContentTeaser_ loyaltyContentTeaser = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyContentTeaser == null) {
        break missingId;
      }

      id = R.id.magazines_teaser;
      MagazineTeaser_ magazinesTeaser = ViewBindings.findChildViewById(rootView, id);
      if (magazinesTeaser == null) {
        break missingId;
      }

      id = R.id.mp_teaser;
      ComposeView mpTeaser = ViewBindings.findChildViewById(rootView, id);
      if (mpTeaser == null) {
        break missingId;
      }

      id = R.id.mpay_teaser;
      MPayTeaser_ mpayTeaser = ViewBindings.findChildViewById(rootView, id);
      if (mpayTeaser == null) {
        break missingId;
      }

      id = R.id.mss_teaser;
      MssTeaser_ mssTeaser = ViewBindings.findChildViewById(rootView, id);
      if (mssTeaser == null) {
        break missingId;
      }

      id = R.id.offer_category_teaser;
      OfferCategoryTeaser_ offerCategoryTeaser = ViewBindings.findChildViewById(rootView, id);
      if (offerCategoryTeaser == null) {
        break missingId;
      }

      id = R.id.offers_teaser;
      OffersTeaser_ offersTeaser = ViewBindings.findChildViewById(rootView, id);
      if (offersTeaser == null) {
        break missingId;
      }

      id = R.id.partner_benefits_teaser;
      PartnerBenefitsTeaser_ partnerBenefitsTeaser = ViewBindings.findChildViewById(rootView, id);
      if (partnerBenefitsTeaser == null) {
        break missingId;
      }

      id = R.id.recipes_teaser;
      RecipeTeaser_ recipesTeaser = ViewBindings.findChildViewById(rootView, id);
      if (recipesTeaser == null) {
        break missingId;
      }

      // The root is used as the scroll view without any lookup. This cast throws
      // ClassCastException if the root is some other type, and it runs only after the fourteen
      // lookups above have succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.service_slider_recycler_view;
      RecyclerView serviceSliderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceSliderRecyclerView == null) {
        break missingId;
      }

      id = R.id.story_carousel_container;
      LinearLayout storyCarouselContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyCarouselContainer == null) {
        break missingId;
      }

      id = R.id.sub_header;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.teaser_container;
      LinearLayout teaserContainer = ViewBindings.findChildViewById(rootView, id);
      if (teaserContainer == null) {
        break missingId;
      }

      id = R.id.wheel_of_fortune_teaser;
      WheelOfFortuneTeaser_ wheelOfFortuneTeaser = ViewBindings.findChildViewById(rootView, id);
      if (wheelOfFortuneTeaser == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the binding's root and scrollView
      // are one object.
      return new FragmentHomeBinding((NestedScrollView) rootView, carouselView, couponsTeaser,
          dotIndicator, leafletTeaser, loyaltyAdTeaser, loyaltyContentTeaser, magazinesTeaser,
          mpTeaser, mpayTeaser, mssTeaser, offerCategoryTeaser, offersTeaser, partnerBenefitsTeaser,
          recipesTeaser, scrollView, serviceSliderRecyclerView, storyCarouselContainer, subHeader,
          teaserContainer, wheelOfFortuneTeaser);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
