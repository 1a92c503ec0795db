/*
 * Binds the views of the store_fragment layout into typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up the map view, the search results list, the search view
 * and the history view by id, and keeps them together with the root. The root must be a
 * ConstraintLayout, and it is stored twice: as rootView for getRoot and as rootViewMapStorefinder.
 * A binding is created only once every required child has been found; otherwise bind throws before
 * any object is built.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.storefinder.main.views.StoreHistoryView_;
import com.zalrelio.zalrelio.storefinder.map.KlMapWrapperView_;
import com.zalrelio.zalrelio.storefinder.map.StoreSearchView_;

/**
 * Instances come only from bind, so every field is non-null after construction.
 */
public final class StoreFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KlMapWrapperView_ mapViewStorefinder;

  @NonNull
  public final ConstraintLayout rootViewMapStorefinder;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final StoreSearchView_ searchViewStorefinder;

  @NonNull
  public final StoreHistoryView_ storeHistoryView;

  private StoreFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KlMapWrapperView_ mapViewStorefinder,
      @NonNull ConstraintLayout rootViewMapStorefinder, @NonNull RecyclerView searchResults,
      @NonNull StoreSearchView_ searchViewStorefinder,
      @NonNull StoreHistoryView_ storeHistoryView) {
    this.rootView = rootView;
    this.mapViewStorefinder = mapViewStorefinder;
    this.rootViewMapStorefinder = rootViewMapStorefinder;
    this.searchResults = searchResults;
    this.searchViewStorefinder = searchViewStorefinder;
    this.storeHistoryView = storeHistoryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // tree is added by hand below; passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a child is missing the break leaves id naming
    // exactly that view. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.map_view_storefinder;
      KlMapWrapperView_ mapViewStorefinder = ViewBindings.findChildViewById(rootView, id);
      if (mapViewStorefinder == null) {
        break missingId;
      }

      // The root layout itself is also exposed under its own id.
      ConstraintLayout rootViewMapStorefinder = (ConstraintLayout) rootView;

      id = R.id.search_results;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.search_view_storefinder;
      StoreSearchView_ searchViewStorefinder = ViewBindings.findChildViewById(rootView, id);
      if (searchViewStorefinder == null) {
        break missingId;
      }

      id = R.id.store_history_view;
      StoreHistoryView_ storeHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (storeHistoryView == null) {
        break missingId;
      }

      return new StoreFragmentBinding((ConstraintLayout) rootView, mapViewStorefinder,
          rootViewMapStorefinder, searchResults, searchViewStorefinder, storeHistoryView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
