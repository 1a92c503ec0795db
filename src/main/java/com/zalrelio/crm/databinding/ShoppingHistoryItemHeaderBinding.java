/*
 * Gives typed access to the shopping history header layout, which holds a year text view under a
 * ConstraintLayout root. inflate builds the view tree and bind finds the one child by id, then
 * wraps root and child in one holder.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class ShoppingHistoryItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textYear;

  private ShoppingHistoryItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textYear) {
    this.rootView = rootView;
    this.textYear = textYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingHistoryItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingHistoryItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; addView attaches the root, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.shopping_history_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingHistoryItemHeaderBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its id.
    int id;
    // If text_year is absent, the break skips the return with id still set to it, and the code
    // below turns that id into a resource name for the exception.
    missingId: {
      id = R.id.text_year;
      TextView textYear = ViewBindings.findChildViewById(rootView, id);
      if (textYear == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ShoppingHistoryItemHeaderBinding((ConstraintLayout) rootView, textYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
