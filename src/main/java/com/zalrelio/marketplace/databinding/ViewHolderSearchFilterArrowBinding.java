/*
 * Holds direct references to the views of a search filter row that ends in an arrow: the root
 * ConstraintLayout, the filter label, the arrow icon and the selected-entries text. inflate builds
 * the layout and hands the root to bind. bind finds each child by id in a fixed order and returns
 * a binding only if all three are present; otherwise it throws, naming the first missing one.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class ViewHolderSearchFilterArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterText;

  /**
   * Required child; bind throws if it is absent.
   */
  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final TextView selectedEntries;

  private ViewHolderSearchFilterArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterText, @NonNull ImageView rightArrowIcon,
      @NonNull TextView selectedEntries) {
    this.rootView = rootView;
    this.filterText = filterText;
    this.rightArrowIcon = rightArrowIcon;
    this.selectedEntries = selectedEntries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSearchFilterArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSearchFilterArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the root is attached below only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_holder_search_filter_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSearchFilterArrowBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The lookups run filter_text, right_arrow_icon, selected_entries. For example, if only
    // right_arrow_icon and selected_entries are missing, the exception names right_arrow_icon.
    missingId: {
      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.right_arrow_icon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.selected_entries;
      TextView selectedEntries = ViewBindings.findChildViewById(rootView, id);
      if (selectedEntries == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewHolderSearchFilterArrowBinding((ConstraintLayout) rootView, filterText,
          rightArrowIcon, selectedEntries);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
