/*
 * Binds the loading_anima_view layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, then hands the root to bind. bind treats
 * the root FrameLayout as holderLoadingItem and looks up three TextViews by ID. If any of them is
 * absent, it throws a NullPointerException naming that resource.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.ui.R;

public final class LoadingAnimaViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, because bind casts the root view into both slots.
   */
  @NonNull
  public final FrameLayout holderLoadingItem;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  private LoadingAnimaViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout holderLoadingItem, @NonNull TextView item1, @NonNull TextView item2,
      @NonNull TextView item3) {
    this.rootView = rootView;
    this.holderLoadingItem = holderLoadingItem;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAnimaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAnimaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. The add is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loading_anima_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAnimaViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // view not found. For example, if item1 and item2 resolve but item3 does not, id holds
    // R.id.item3 when control reaches the throw.
    missingId: {
      // The root must itself be a FrameLayout, or this cast throws ClassCastException before any
      // child lookup.
      FrameLayout holderLoadingItem = (FrameLayout) rootView;

      id = R.id.item1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      return new LoadingAnimaViewBinding((FrameLayout) rootView, holderLoadingItem, item1, item2,
          item3);
    }
    // Turns the recorded numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
