/*
 * Inflates or wraps offer_category_fragment, whose CoordinatorLayout root holds a Toolbar_ and a
 * RecyclerView. The root also fills the overviewCoordinatorLayout field, so that field and
 * getRoot() return the same object. bind looks up category_toolbar, casts the root, and then looks
 * up recycler_view, throwing a NullPointerException that names the first missing id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.toolbar.Toolbar_;

public final class OfferCategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar_ categoryToolbar;

  @NonNull
  public final CoordinatorLayout overviewCoordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static OfferCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.offer_category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  private OfferCategoryFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar_ categoryToolbar, @NonNull CoordinatorLayout overviewCoordinatorLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.categoryToolbar = categoryToolbar;
    this.overviewCoordinatorLayout = overviewCoordinatorLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static OfferCategoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is checked before the root is cast, so a missing toolbar is reported as a
      // missing id even when the root has the wrong type.
      id = R.id.category_toolbar;
      Toolbar_ categoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (categoryToolbar == null) {
        break missingId;
      }

      // No lookup is done here because the root is this view, and a root that is not a
      // CoordinatorLayout throws ClassCastException instead of the missing-id exception.
      CoordinatorLayout overviewCoordinatorLayout = (CoordinatorLayout) rootView;

      // id is reassigned only now, so if recycler_view is missing the message names recycler_view
      // rather than category_toolbar.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new OfferCategoryFragmentBinding((CoordinatorLayout) rootView, categoryToolbar,
          overviewCoordinatorLayout, recyclerView);
    }
    // getResourceName turns the numeric id left by the failing step into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
