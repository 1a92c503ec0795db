/*
 * Binds the views of the store_history_view layout, whose root is a NestedScrollView, into typed
 * fields. inflate creates the tree from the layout and passes its root to bind. bind looks up the
 * home store item, its two LinearLayout sections and the RecyclerView by id. Every lookup must
 * succeed before the constructor runs, so a returned binding never holds a null field.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.storefinder.main.views.StoreItemView_;

public final class StoreHistoryViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final StoreItemView_ homeStore;

  @NonNull
  public final LinearLayout llHomeStore;

  @NonNull
  public final LinearLayout llLastSelectedStores;

  @NonNull
  public final RecyclerView rvLastSelectedStores;

  private StoreHistoryViewBinding(@NonNull NestedScrollView rootView,
      @NonNull StoreItemView_ homeStore, @NonNull LinearLayout llHomeStore,
      @NonNull LinearLayout llLastSelectedStores, @NonNull RecyclerView rvLastSelectedStores) {
    this.rootView = rootView;
    this.homeStore = homeStore;
    this.llHomeStore = llHomeStore;
    this.llLastSelectedStores = llLastSelectedStores;
    this.rvLastSelectedStores = rvLastSelectedStores;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_history_view, parent, false);
    // The tree is inflated unattached and added with addView only when asked, so parent must not
    // be null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHistoryViewBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only the descendants of rootView, not rootView itself. The checks
    // run in field order and stop at the first null: if home_store exists but ll_home_store does
    // not, id still holds ll_home_store when the block is left.
    missingId: {
      id = R.id.home_store;
      StoreItemView_ homeStore = ViewBindings.findChildViewById(rootView, id);
      if (homeStore == null) {
        break missingId;
      }

      id = R.id.ll_home_store;
      LinearLayout llHomeStore = ViewBindings.findChildViewById(rootView, id);
      if (llHomeStore == null) {
        break missingId;
      }

      id = R.id.ll_last_selected_stores;
      LinearLayout llLastSelectedStores = ViewBindings.findChildViewById(rootView, id);
      if (llLastSelectedStores == null) {
        break missingId;
      }

      id = R.id.rv_last_selected_stores;
      RecyclerView rvLastSelectedStores = ViewBindings.findChildViewById(rootView, id);
      if (rvLastSelectedStores == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView.
      return new StoreHistoryViewBinding((NestedScrollView) rootView, homeStore, llHomeStore,
          llLastSelectedStores, rvLastSelectedStores);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
