/*
 * Binds the RecyclerView and the toolbar of the product data layout under a ConstraintLayout root.
 * inflate creates the layout and calls bind, which finds recycler_view and then top_app_bar. It
 * returns a binding only when both are present, and otherwise throws a NullPointerException naming
 * the first id not found.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of fragment_marketplace_pdp_product_data that its screen looks up; construction happens only after every child is
 * found.
 */
public final class FragmentMarketplacePdpProductDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private; bind supplies both views only after checking each for null.
   */
  private FragmentMarketplacePdpProductDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplacePdpProductDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplacePdpProductDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; when attachToParent is true, parent must be
    // non-null for the addView.
    View root = inflater.inflate(R.layout.fragment_marketplace_pdp_product_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the ConstraintLayout root of this layout, since the return casts rootView to that
   * type.
   */
  @NonNull
  public static FragmentMarketplacePdpProductDataBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // If recycler_view is missing, the break runs with id still R.id.recycler_view and the toolbar
    // is not looked up.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new FragmentMarketplacePdpProductDataBinding((ConstraintLayout) rootView, recyclerView, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
