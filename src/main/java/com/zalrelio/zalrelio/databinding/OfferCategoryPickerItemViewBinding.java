/*
 * View binding for one row of the offer category picker: a constraint-layout root with a category
 * text and a right arrow icon. bind requires both children and stores them with the root; inflate
 * only creates the views and delegates to it.
 */
package com.zalrelio.zalrelio.databinding;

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

import com.zalrelio.zalrelio.R;

public final class OfferCategoryPickerItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ImageView rightArrowIcon;

  private OfferCategoryPickerItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryText, @NonNull ImageView rightArrowIcon) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.rightArrowIcon = rightArrowIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCategoryPickerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCategoryPickerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the row root, not parent, is returned. The addView below
    // attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.offer_category_picker_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCategoryPickerItemViewBinding bind(@NonNull View rootView) {
    int id;
    // category_text is looked up first; a null result breaks out with id still set to it, so the
    // exception names the first absent child.
    missingId: {
      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.right_arrow_icon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      // The root is taken as the ConstraintLayout itself and cast, not searched for.
      return new OfferCategoryPickerItemViewBinding((ConstraintLayout) rootView, categoryText,
          rightArrowIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
