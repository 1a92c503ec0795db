/*
 * Holds a typed reference to the single RecyclerView of the mss_shopping_list_fragment layout. The
 * inflate overloads create the layout and pass its root to bind, which finds the list by id and
 * throws a NullPointerException naming the id when it is absent.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mss.R;

public final class MssShoppingListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mssShoppingList;

  private MssShoppingListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mssShoppingList) {
    this.rootView = rootView;
    this.mssShoppingList = mssShoppingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by inflate itself; when attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.mss_shopping_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssShoppingListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the code after this block always means the shopping list view
    // is missing.
    missingId: {
      id = R.id.mss_shopping_list;
      RecyclerView mssShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (mssShoppingList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new MssShoppingListFragmentBinding((ConstraintLayout) rootView, mssShoppingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
