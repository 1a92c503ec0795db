/*
 * Binds the sub-category tree row, which holds an arrow and a category name but, unlike the
 * category tree row binding, no category image. inflate builds
 * R.layout.view_holder_sub_category_tree, and bind finds both children under the ConstraintLayout
 * root before the private constructor stores them.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class ViewHolderSubCategoryTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView categoryName;

  private ViewHolderSubCategoryTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSubCategoryTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSubCategoryTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate uses the parent only for layout params. The flag below decides whether
    // to attach, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_sub_category_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSubCategoryTreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // R.id.arrow and R.id.category_name are the same ids the category tree binding uses. Each
      // binding searches only under its own root, so sharing ids between the two layouts does not
      // mix up their views.
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The root is cast only once both lookups succeed, so a missing child is reported before a
      // wrong root class.
      return new ViewHolderSubCategoryTreeBinding((ConstraintLayout) rootView, arrow, categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
