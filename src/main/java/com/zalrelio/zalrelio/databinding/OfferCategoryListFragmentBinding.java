/*
 * Binds the offer_category_list_fragment layout through plain view binding: inflate builds the
 * view tree, and bind looks up the two required children by id. bind checks the ids in order and
 * turns the first one not found into a resource name for the error message. The binding is built
 * around the root, cast to ConstraintLayout, only when both children are found.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

/**
 * A view binding class for the layout file <code>offer_category_list_fragment.xml</code>.
 */
public final class OfferCategoryListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final ComposeView toolbarCat;

  private OfferCategoryListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewList, @NonNull ComposeView toolbarCat) {
    this.rootView = rootView;
    this.recyclerViewList = recyclerViewList;
    this.toolbarCat = toolbarCat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCategoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCategoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root still gets layout parameters from parent, then
    // adds it by hand. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.offer_category_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCategoryListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the missing view's id.
    missingId: {
      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.toolbarCat;
      ComposeView toolbarCat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCat == null) {
        break missingId;
      }

      return new OfferCategoryListFragmentBinding((ConstraintLayout) rootView, recyclerViewList,
          toolbarCat);
    }
    // Example: if toolbarCat is absent, id is R.id.toolbarCat and the exception names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
