/*
 * Binds the empty screen, the loading view and the RecyclerView of the wishlist layout under a
 * ConstraintLayout root. inflate creates the layout and calls bind, which looks up empty_screen,
 * loading_view and recycler_view in that order. It builds the binding only after all three are
 * found. The first missing id ends the lookups and is named in a NullPointerException.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.common.MarketplaceEmptyScreen;
import com.zalrelio.ui.loading.DotLoadingView_;

/**
 * Binds the views of fragment_marketplace_wishlist that its screen looks up; construction happens only after every child is
 * found.
 */
public final class FragmentMarketplaceWishlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarketplaceEmptyScreen emptyScreen;

  @NonNull
  public final DotLoadingView_ loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind calls it only with three views it has checked for null.
   */
  private FragmentMarketplaceWishlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarketplaceEmptyScreen emptyScreen,
      @NonNull DotLoadingView_ loadingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyScreen = emptyScreen;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true requires a non-null parent for the addView.
    View root = inflater.inflate(R.layout.fragment_marketplace_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The findChildViewById results are cast on assignment to MarketplaceEmptyScreen and
   * DotLoadingView_, so a view with a matching id but another class throws ClassCastException
   * here, not a missing-view error. rootView itself must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentMarketplaceWishlistBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // For example, with empty_screen present and loading_view missing, id is R.id.loading_view at
    // the break and recycler_view is never searched.
    missingId: {
      id = R.id.empty_screen;
      MarketplaceEmptyScreen emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.loading_view;
      DotLoadingView_ loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMarketplaceWishlistBinding((ConstraintLayout) rootView, emptyScreen, loadingView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
