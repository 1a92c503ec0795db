/*
 * Binds the info_view layout. inflate turns the layout into a view tree and hands it to bind,
 * which finds the two TextView children and wraps them, with the root LinearLayout, in a holder of
 * final fields. Callers either inflate a fresh tree or bind one that already exists. Both paths
 * end in bind, so a layout that lacks either child fails the same way.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;

public final class InfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icInfo;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so the returned view is the layout root
    // rather than the parent, and the addView below does the attaching. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private InfoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView icInfo,
      @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.icInfo = icInfo;
    this.textInfo = textInfo;
  }

  @NonNull
  public static InfoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ic_info;
      TextView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after both
      // children have been found.
      return new InfoViewBinding((LinearLayout) rootView, icInfo, textInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
