/*
 * Wraps the layout_pdp_snackbar layout in a holder that exposes its FrameLayout root, one
 * ImageView and one TextView. Both inflate overloads build the tree and route it through bind.
 * bind resolves the two children in order and throws NullPointerException naming the first id it
 * cannot find, so a holder it returns always has both fields set.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;

public final class LayoutPdpSnackbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icSuccess;

  @NonNull
  public final TextView tvSnackbarText;

  @NonNull
  public static LayoutPdpSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent returns a detached root, and the layout params from its layout
    // file are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the FrameLayout itself for bind. The
    // explicit addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pdp_snackbar, parent, false);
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

  private LayoutPdpSnackbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView icSuccess,
      @NonNull TextView tvSnackbarText) {
    this.rootView = rootView;
    this.icSuccess = icSuccess;
    this.tvSnackbarText = tvSnackbarText;
  }

  @NonNull
  public static LayoutPdpSnackbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ic_success;
      ImageView icSuccess = ViewBindings.findChildViewById(rootView, id);
      if (icSuccess == null) {
        break missingId;
      }

      id = R.id.tv_snackbar_text;
      TextView tvSnackbarText = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackbarText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutPdpSnackbarBinding((FrameLayout) rootView, icSuccess, tvSnackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
