/*
 * Holds typed references to the eight views of the offers screen plus its ConstraintLayout root,
 * so callers reach them without repeated id lookups. Both inflate overloads inflate
 * R.layout.fragment_marketplace_offers and hand the root to bind. bind looks each id up in a fixed
 * order and calls the private constructor only once all eight are found. A missing id stops the
 * lookups at that view and raises a NullPointerException naming it, so a binding never exists with
 * some fields unset.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of fragment_marketplace_offers that its screen looks up; construction happens only after every child is
 * found.
 */
public final class FragmentMarketplaceOffersBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout loadingLayout;

  @NonNull
  public final TextView numRatings;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that bind is the only way to build an instance; it stores what it is given without
   * checking, because bind has already rejected every null.
   */
  private FragmentMarketplaceOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout loadingLayout,
      @NonNull TextView numRatings,
      @NonNull ImageView productImage,
      @NonNull TextView productTitle,
      @NonNull RatingBar ratingBar,
      @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar topAppBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.numRatings = numRatings;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.ratingBar = ratingBar;
    this.tabLayout = tabLayout;
    this.topAppBar = topAppBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentMarketplaceOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root's layout params come from it, and always with
   * attachToRoot false; attaching, when asked, is a separate addView. attachToParent true requires
   * a non-null parent.
   */
  @NonNull
  public static FragmentMarketplaceOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_marketplace_offers, parent, false);
    // The root is added to parent before bind runs, so it is already attached if bind then throws
    // for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout, or the cast at the constructor call
   * throws ClassCastException. Each findChildViewById result is cast to the local's type on
   * assignment, so a view with the right id but a different class also throws ClassCastException
   * instead of being reported missing.
   */
  @NonNull
  public static FragmentMarketplaceOffersBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return at its
    // end is the only normal exit. If loading_layout is found but num_ratings is not, id is
    // R.id.num_ratings at the break and the last six lookups never run.
    missingId: {
      id = R.id.loading_layout;
      ShimmerFrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.num_ratings;
      TextView numRatings = ViewBindings.findChildViewById(rootView, id);
      if (numRatings == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new FragmentMarketplaceOffersBinding((ConstraintLayout) rootView, loadingLayout, numRatings, productImage, productTitle, ratingBar, tabLayout, topAppBar, viewPager);
    }
    // getResourceName gives the id's full package:type/entry name, here ending in id/num_ratings
    // for the case above, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
