/*
 * Binds the kl_map_view layout: a CoordinatorLayout root with a locate-user FloatingActionButton,
 * a KlMapView and a StoreBottomSheetView_. inflate never lets the inflater attach; it adds the
 * root to the parent only when attachToParent is true, then calls bind. bind resolves the three
 * children by id in a fixed order and throws as soon as one is missing, naming that id.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.storefinder.map.views.StoreBottomSheetView_;
import com.zalrelio.map_view.KlMapView;

public final class KlMapViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabLocateUser;

  @NonNull
  public final KlMapView mapView;

  @NonNull
  public final StoreBottomSheetView_ storefinderBottomSheet;

  private KlMapViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabLocateUser, @NonNull KlMapView mapView,
      @NonNull StoreBottomSheetView_ storefinderBottomSheet) {
    this.rootView = rootView;
    this.fabLocateUser = fabLocateUser;
    this.mapView = mapView;
    this.storefinderBottomSheet = storefinderBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KlMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KlMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached means root is the CoordinatorLayout itself. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.kl_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KlMapViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: fab, map, then bottom sheet. The first null breaks out with id
    // still set to the id that failed.
    missingId: {
      id = R.id.fab_locate_user;
      FloatingActionButton fabLocateUser = ViewBindings.findChildViewById(rootView, id);
      if (fabLocateUser == null) {
        break missingId;
      }

      id = R.id.mapView;
      KlMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.storefinder_bottom_sheet;
      StoreBottomSheetView_ storefinderBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (storefinderBottomSheet == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, which the layout's root must be.
      return new KlMapViewBinding((CoordinatorLayout) rootView, fabLocateUser, mapView,
          storefinderBottomSheet);
    }
    // The message names the missing view, for example the resource name of R.id.mapView if the map
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
