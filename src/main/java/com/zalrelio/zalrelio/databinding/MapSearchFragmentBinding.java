/*
 * View binding for the map search screen layout with a LinearLayout root. bind resolves seven
 * children: the search field, the back and clear icons, the result list, and three status layouts
 * for geocoding in progress, no connectivity and no results. The constructor stores them in public
 * final fields. inflate routes through bind, so a layout lacking any of them fails at creation
 * rather than on first use.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class MapSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout geocodingInProgressLay;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icClear;

  @NonNull
  public final RecyclerView listMap;

  @NonNull
  public final LinearLayout noInternetConnectivityLay;

  @NonNull
  public final LinearLayout noResultsLayout;

  @NonNull
  public final EditText toolbarSearchView;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private MapSearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout geocodingInProgressLay, @NonNull ImageView icBack,
      @NonNull ImageView icClear, @NonNull RecyclerView listMap,
      @NonNull LinearLayout noInternetConnectivityLay, @NonNull LinearLayout noResultsLayout,
      @NonNull EditText toolbarSearchView) {
    this.rootView = rootView;
    this.geocodingInProgressLay = geocodingInProgressLay;
    this.icBack = icBack;
    this.icClear = icClear;
    this.listMap = listMap;
    this.noInternetConnectivityLay = noInternetConnectivityLay;
    this.noResultsLayout = noResultsLayout;
    this.toolbarSearchView = toolbarSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching and makes it return the layout root. The
    // optional addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.map_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one id variable, and whichever returns null first ends the block. So
    // with a layout lacking both ic_clear and list_map, the error names ic_clear only.
    missingId: {
      id = R.id.geocodingInProgressLay;
      LinearLayout geocodingInProgressLay = ViewBindings.findChildViewById(rootView, id);
      if (geocodingInProgressLay == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_clear;
      ImageView icClear = ViewBindings.findChildViewById(rootView, id);
      if (icClear == null) {
        break missingId;
      }

      id = R.id.list_map;
      RecyclerView listMap = ViewBindings.findChildViewById(rootView, id);
      if (listMap == null) {
        break missingId;
      }

      id = R.id.noInternetConnectivityLay;
      LinearLayout noInternetConnectivityLay = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectivityLay == null) {
        break missingId;
      }

      id = R.id.noResultsLayout;
      LinearLayout noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_search_view;
      EditText toolbarSearchView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new MapSearchFragmentBinding((LinearLayout) rootView, geocodingInProgressLay, icBack,
          icClear, listMap, noInternetConnectivityLay, noResultsLayout, toolbarSearchView);
    }
    // Reports the missing child by resource name as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
