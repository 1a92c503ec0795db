/*
 * View binding for home_store_info_view, whose root is a BlurView. inflate builds the hierarchy
 * and bind looks up the required children once, returning an object whose public fields point
 * straight at those views. The blurView field is the same object as the root, not a child of it.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.blurview.BlurView;

public final class HomeStoreInfoViewBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final ImageView arrowRedRight;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView homeStoreStatus;

  @NonNull
  public final TextView streetLbl;

  private HomeStoreInfoViewBinding(@NonNull BlurView rootView, @NonNull ImageView arrowRedRight,
      @NonNull BlurView blurView, @NonNull ImageView homeStoreStatus,
      @NonNull TextView streetLbl) {
    this.rootView = rootView;
    this.arrowRedRight = arrowRedRight;
    this.blurView = blurView;
    this.homeStoreStatus = homeStoreStatus;
    this.streetLbl = streetLbl;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStoreInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStoreInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching happens separately, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_store_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStoreInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view, which the exception then reports by resource name.
    missingId: {
      id = R.id.arrow_red_right;
      ImageView arrowRedRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRedRight == null) {
        break missingId;
      }

      // A root that is not a BlurView fails here with a ClassCastException rather than with the
      // missing-view error.
      BlurView blurView = (BlurView) rootView;

      id = R.id.home_store_status;
      ImageView homeStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreStatus == null) {
        break missingId;
      }

      id = R.id.street_lbl;
      TextView streetLbl = ViewBindings.findChildViewById(rootView, id);
      if (streetLbl == null) {
        break missingId;
      }

      return new HomeStoreInfoViewBinding((BlurView) rootView, arrowRedRight, blurView,
          homeStoreStatus, streetLbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
