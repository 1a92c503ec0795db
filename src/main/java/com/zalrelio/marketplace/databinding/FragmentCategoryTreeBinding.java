/*
 * Wraps a ConstraintLayout tree built from the fragment_category_tree layout and gives typed
 * access to its toolbar, search view, list and DotLoadingView_. bind looks up all four children in
 * a fixed order and builds the holder only when every one is found. The inflate overloads create
 * the tree, optionally attach it to a parent, and then call bind.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;
import com.zalrelio.ui.loading.DotLoadingView_;

public final class FragmentCategoryTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotLoadingView_ loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar topAppBar;

  @NonNull
  public static FragmentCategoryTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is returned by inflate rather than attached by it. Attaching happens below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentCategoryTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotLoadingView_ loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull Toolbar topAppBar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.topAppBar = topAppBar;
  }

  @NonNull
  public static FragmentCategoryTreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order loading_view, recyclerView, search_view, topAppBar. The first
    // one that returns null stops the block. For example, if the search view and the toolbar are
    // both missing, id stops at R.id.search_view and only that ID is reported.
    missingId: {
      id = R.id.loading_view;
      DotLoadingView_ loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      Toolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The constructor
      // arguments match the field order.
      return new FragmentCategoryTreeBinding((ConstraintLayout) rootView, loadingView, recyclerView,
          searchView, topAppBar);
    }
    // This line is reached only after a break, so id names the missing view. getResourceName
    // throws Resources.NotFoundException if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
