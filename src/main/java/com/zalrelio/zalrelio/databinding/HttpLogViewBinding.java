/*
 * View binding for the HTTP log layout: inflate creates the layout's views, and bind looks up the
 * invalidate button and the recycler by id. It returns an immutable holder, or throws when either
 * child is absent.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;

public final class HttpLogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton invalidateBtn;

  @NonNull
  public final RecyclerView recycler;

  private HttpLogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton invalidateBtn, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.invalidateBtn = invalidateBtn;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HttpLogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HttpLogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout params while returning the
    // inflated root itself rather than parent. The view is added by hand afterwards, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.http_log_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HttpLogViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of the labeled block lets the code after
    // it name exactly the child that was not found.
    missingId: {
      id = R.id.invalidateBtn;
      MaterialButton invalidateBtn = ViewBindings.findChildViewById(rootView, id);
      if (invalidateBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new HttpLogViewBinding((ConstraintLayout) rootView, invalidateBtn, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
