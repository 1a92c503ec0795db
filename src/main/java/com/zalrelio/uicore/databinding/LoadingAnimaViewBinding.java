/*
 * Binds the loading_anima_view layout. Three TextView children are looked up by id, while
 * holderLoadingItem is the root FrameLayout itself. inflate builds the tree, optionally attaches
 * it and delegates to bind, which can also wrap an existing tree. Because holderLoadingItem is
 * taken from the root rather than searched for, only item1, item2 or item3 can be reported
 * missing.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;

public final class LoadingAnimaViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout holderLoadingItem;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public static LoadingAnimaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAnimaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind receives the inflated root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.loading_anima_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private LoadingAnimaViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout holderLoadingItem, @NonNull TextView item1, @NonNull TextView item2,
      @NonNull TextView item3) {
    this.rootView = rootView;
    this.holderLoadingItem = holderLoadingItem;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @NonNull
  public static LoadingAnimaViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast directly, so holderLoadingItem and getRoot() return the same object. A
      // root that is not a FrameLayout throws ClassCastException before any child lookup.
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

      // Reached only once item1, item2 and item3 are all found.
      return new LoadingAnimaViewBinding((FrameLayout) rootView, holderLoadingItem, item1, item2,
          item3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
