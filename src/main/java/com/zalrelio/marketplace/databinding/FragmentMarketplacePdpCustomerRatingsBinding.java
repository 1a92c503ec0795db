/*
 * Holds typed references to the customer ratings fragment's views: an app bar, a toolbar and a
 * list, under a ConstraintLayout root. inflate builds the view tree from the layout resource and
 * passes it to bind. bind looks up each required child by ID and builds the holder only when all
 * three are found. A missing view ends in a NullPointerException that names the resource, so
 * callers get either a complete binding or an exception.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelio.marketplace.R;

/**
 * A view binding class for the layout "/fragment_marketplace_pdp_customer_ratings".
 */
public final class FragmentMarketplacePdpCustomerRatingsBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which returns it as the narrower ConstraintLayout
   * type.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentMarketplacePdpCustomerRatingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplacePdpCustomerRatingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break leaves id holding the first view that
    // was not found. For example, if the app bar exists but the list does not, id is
    // R.id.recyclerView when the message is built.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = (MaterialToolbar) rootView.findViewById(id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMarketplacePdpCustomerRatingsBinding((ConstraintLayout) rootView,
          appBarLayout, recyclerView, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMarketplacePdpCustomerRatingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplacePdpCustomerRatingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters, and the
    // view is added by hand afterwards. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_marketplace_pdp_customer_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
