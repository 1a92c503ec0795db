/*
 * Gives typed access to a bottom sheet's LinearLayout root, its RecyclerView and its
 * view-selection Button. inflate builds the tree from modal_bottom_sheet_filter_selection and
 * hands it to bind. bind resolves the RecyclerView first and the Button second, and returns a
 * holder only if both are present.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of modal_bottom_sheet_filter_selection that its screen looks up; construction happens only after every child is
 * found.
 */
public final class ModalBottomSheetFilterSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button viewSelectionButton;

  private ModalBottomSheetFilterSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull Button viewSelectionButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewSelectionButton = viewSelectionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetFilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no parent-derived
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured through addView rather than the inflater, so parent may be null
    // only when it is false.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_filter_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetFilterSelectionBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_selection_button;
      // The generic lookup is assigned to Button. A view under view_selection_button that is not a
      // Button fails with ClassCastException rather than the missing-view error.
      Button viewSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectionButton == null) {
        break missingId;
      }

      // The root cast must succeed too; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ModalBottomSheetFilterSelectionBinding((LinearLayout) rootView, recyclerView, viewSelectionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
