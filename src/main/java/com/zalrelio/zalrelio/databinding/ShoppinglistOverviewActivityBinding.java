/*
 * Gives typed access to the shopping list overview screen: a CoordinatorLayout root holding a
 * floating action button, a RecyclerView and a FrameLayout. inflate builds the
 * shoppinglist_overview_activity layout and passes it to bind. bind finds three children by id and
 * throws NullPointerException naming the first one it cannot find. rootFrame is not looked up at
 * all; it is the root view itself, so getRoot() and rootFrame return the same object.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelio.zalrelio.R;

public final class ShoppinglistOverviewActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabCreateList;

  @NonNull
  public final RecyclerView overviewRecyclerView;

  @NonNull
  public final FrameLayout rootContent;

  /**
   * Refers to the same object as rootView, because the root element carries the root_frame id.
   */
  @NonNull
  public final CoordinatorLayout rootFrame;

  private ShoppinglistOverviewActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabCreateList, @NonNull RecyclerView overviewRecyclerView,
      @NonNull FrameLayout rootContent, @NonNull CoordinatorLayout rootFrame) {
    this.rootView = rootView;
    this.fabCreateList = fabCreateList;
    this.overviewRecyclerView = overviewRecyclerView;
    this.rootContent = rootContent;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppinglistOverviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to an activity's content view: there is no parent, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppinglistOverviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is always the CoordinatorLayout root,
    // whatever parent is passed.
    View root = inflater.inflate(R.layout.shoppinglist_overview_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppinglistOverviewActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report which id was being searched.
    int id;
    missingId: {
      id = R.id.fab_create_list;
      FloatingActionButton fabCreateList = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateList == null) {
        break missingId;
      }

      // Checked only after fab_create_list was found; a missing button stops the search before
      // this lookup.
      id = R.id.overview_recycler_view;
      RecyclerView overviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (overviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.root_content;
      FrameLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      // Uses the root directly instead of a child search, since the id belongs to the root element
      // itself.
      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      // Casts the root twice, once for rootView and once more through rootFrame; both require the
      // root to be a CoordinatorLayout.
      return new ShoppinglistOverviewActivityBinding((CoordinatorLayout) rootView, fabCreateList,
          overviewRecyclerView, rootContent, rootFrame);
    }
    // Only reached through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
