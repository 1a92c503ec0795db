/*
 * Gives typed access to the views of the loyalty_category_fragment layout, whose root must be a
 * CoordinatorLayout. bind looks up recycler_view and toolbar beneath the root and throws an error
 * naming the missing id's resource when either one is absent. inflate creates the layout detached
 * and passes its root to bind.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class LoyaltyCategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself rather than
   * through an id lookup.
   */
  @NonNull
  public final CoordinatorLayout overviewCoordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView toolbar;

  private LoyaltyCategoryFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout overviewCoordinatorLayout, @NonNull RecyclerView recyclerView,
      @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.overviewCoordinatorLayout = overviewCoordinatorLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.loyalty_category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCategoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException rather than the missing-view error.
      CoordinatorLayout overviewCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LoyaltyCategoryFragmentBinding((CoordinatorLayout) rootView,
          overviewCoordinatorLayout, recyclerView, toolbar);
    }
    // Example: with recycler_view present and toolbar absent, id is R.id.toolbar here, and the
    // exception message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
