/*
 * Binds the store_detail_activity layout: a RelativeLayout root and one required FrameLayout
 * child, exposed as contentFrameStoreDetail. The inflate overloads inflate unattached, optionally
 * add the root to the parent, and then call bind. bind throws a NullPointerException naming the
 * frame's ID if the frame is absent.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class StoreDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrameStoreDetail;

  private StoreDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrameStoreDetail) {
    this.rootView = rootView;
    this.contentFrameStoreDetail = contentFrameStoreDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.store_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame_store_detail;
      // The frame may sit at any depth below the root, because findChildViewById searches each
      // child's whole subtree.
      FrameLayout contentFrameStoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameStoreDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new StoreDetailActivityBinding((RelativeLayout) rootView, contentFrameStoreDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
