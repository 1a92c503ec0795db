/*
 * View binding for the offer category picker layout, whose NestedScrollView root holds a
 * LeafletViewCategories_ view and a categories RecyclerView. inflate and bind both end by
 * constructing the holder from these two children, or fail if one is missing.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offer.categorypicker.views.LeafletViewCategories_;

public final class OfferCategoryPickerFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LeafletViewCategories_ leafletView;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  private OfferCategoryPickerFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LeafletViewCategories_ leafletView,
      @NonNull RecyclerView recyclerViewCategories) {
    this.rootView = rootView;
    this.leafletView = leafletView;
    this.recyclerViewCategories = recyclerViewCategories;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCategoryPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCategoryPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; attaching to parent is done
    // separately below.
    View root = inflater.inflate(R.layout.offer_category_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCategoryPickerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // leaflet_view is checked before recycler_view_categories, so when both are absent the message
    // names leaflet_view.
    missingId: {
      id = R.id.leaflet_view;
      LeafletViewCategories_ leafletView = ViewBindings.findChildViewById(rootView, id);
      if (leafletView == null) {
        break missingId;
      }

      id = R.id.recycler_view_categories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or the cast throws.
      return new OfferCategoryPickerFragmentBinding((NestedScrollView) rootView, leafletView,
          recyclerViewCategories);
    }
    // Builds the error text from the resource name of the id that was being looked up when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
