/*
 * Holds typed references to the views of the recipe_selection_fragment layout, whose root is a
 * SwipeRefreshLayout. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an existing root view to bind. bind looks up each required child by ID and wraps the
 * included no-network layout in its own binding. It throws an exception naming the first ID it
 * cannot find. The constructor is private, so every instance comes from bind.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelio.zalrelio.R;

public final class RecipeSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView listPositionOverview;

  @NonNull
  public final NoNetworkAvailableBinding noNetworkLayout;

  @NonNull
  public final TextView noResultFound;

  @NonNull
  public final FloatingActionButton recipeSelectionFilterFab;

  /**
   * This is the same object as rootView, since bind passes the root view for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ProgressBar syncInProgressMgmtFragment;

  private RecipeSelectionFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView listPositionOverview, @NonNull NoNetworkAvailableBinding noNetworkLayout,
      @NonNull TextView noResultFound, @NonNull FloatingActionButton recipeSelectionFilterFab,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull ProgressBar syncInProgressMgmtFragment) {
    this.rootView = rootView;
    this.listPositionOverview = listPositionOverview;
    this.noNetworkLayout = noNetworkLayout;
    this.noResultFound = noResultFound;
    this.recipeSelectionFilterFab = recipeSelectionFilterFab;
    this.swipeContainer = swipeContainer;
    this.syncInProgressMgmtFragment = syncInProgressMgmtFragment;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that bind can run on it alone, and it is attached
    // by hand afterwards. That step needs a non-null parent whenever attachToParent is true. The
    // parent is still passed here so the inflater can supply layout parameters from it.
    View root = inflater.inflate(R.layout.recipe_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first missing view. For example, if the RecyclerView is found but
    // no_network_layout is not, the message names no_network_layout and the later views are never
    // searched.
    missingId: {
      id = R.id.list_position_overview;
      RecyclerView listPositionOverview = ViewBindings.findChildViewById(rootView, id);
      if (listPositionOverview == null) {
        break missingId;
      }

      id = R.id.no_network_layout;
      View noNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLayout == null) {
        break missingId;
      }
      // The included layout is wrapped only after its root view is found, and the nested bind runs
      // its own lookups, so it can fail on its own.
      NoNetworkAvailableBinding binding_noNetworkLayout = NoNetworkAvailableBinding.bind(noNetworkLayout);

      id = R.id.noResultFound;
      TextView noResultFound = ViewBindings.findChildViewById(rootView, id);
      if (noResultFound == null) {
        break missingId;
      }

      id = R.id.recipe_selection_filter_fab;
      FloatingActionButton recipeSelectionFilterFab = ViewBindings.findChildViewById(rootView, id);
      if (recipeSelectionFilterFab == null) {
        break missingId;
      }

      // No lookup is done for the swipe container because it is the root itself. The cast throws
      // ClassCastException if bind is given a root of another type.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      id = R.id.syncInProgressMgmtFragment;
      ProgressBar syncInProgressMgmtFragment = ViewBindings.findChildViewById(rootView, id);
      if (syncInProgressMgmtFragment == null) {
        break missingId;
      }

      return new RecipeSelectionFragmentBinding((SwipeRefreshLayout) rootView, listPositionOverview,
          binding_noNetworkLayout, noResultFound, recipeSelectionFilterFab, swipeContainer,
          syncInProgressMgmtFragment);
    }
    // getResourceName turns the ID left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
