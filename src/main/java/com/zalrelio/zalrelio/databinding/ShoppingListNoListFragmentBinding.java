/*
 * Inflates the shopping_list_no_list_fragment layout and holds its ConstraintLayout root together
 * with the floating action button found inside it. Both inflate overloads end in bind, which looks
 * up the button by id and throws when it is absent, so every instance has a non-null button.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelio.zalrelio.R;

public final class ShoppingListNoListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton shoppingListFab;

  private ShoppingListNoListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton shoppingListFab) {
    this.rootView = rootView;
    this.shoppingListFab = shoppingListFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from the inflated view, so callers can hand
    // it to a fragment or container as the content view.
    return rootView;
  }

  @NonNull
  public static ShoppingListNoListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListNoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the parent only supplies layout parameters; attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.shopping_list_no_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListNoListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break straight to the throw below, so the success
    // path returns from inside the block.
    missingId: {
      id = R.id.shopping_list_fab;
      FloatingActionButton shoppingListFab = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListFab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type fails here
      // with a ClassCastException.
      return new ShoppingListNoListFragmentBinding((ConstraintLayout) rootView, shoppingListFab);
    }
    // The resource name of the missing id goes into the exception message so the failing layout
    // entry can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
