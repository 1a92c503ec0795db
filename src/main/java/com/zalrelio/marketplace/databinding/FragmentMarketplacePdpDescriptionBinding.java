/*
 * Binds the description TextView and the toolbar of the product description layout under a
 * ConstraintLayout root. inflate produces the layout and passes its root to bind. bind finds
 * pdp_details_view and then top_app_bar and constructs the binding only when both are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of fragment_marketplace_pdp_description that its screen looks up; construction happens only after every child is
 * found.
 */
public final class FragmentMarketplacePdpDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pdpDetailsView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private; bind is its only caller, so both views are already known to be non-null.
   */
  private FragmentMarketplacePdpDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pdpDetailsView,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.pdpDetailsView = pdpDetailsView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplacePdpDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplacePdpDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching depends only on attachToParent; true with a null
    // parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_marketplace_pdp_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout at the return assumes rootView is this layout's root; any other
   * type throws ClassCastException.
   */
  @NonNull
  public static FragmentMarketplacePdpDescriptionBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // A break leaves id at the failed lookup: a missing pdp_details_view stops at the first step,
    // and top_app_bar is never searched.
    missingId: {
      id = R.id.pdp_details_view;
      TextView pdpDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (pdpDetailsView == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new FragmentMarketplacePdpDescriptionBinding((ConstraintLayout) rootView, pdpDetailsView, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
