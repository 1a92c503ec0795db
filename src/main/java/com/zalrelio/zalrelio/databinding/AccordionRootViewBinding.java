/*
 * Wraps the accordion_root_view layout in a view binding made of a LinearLayout root and four
 * child views: two TextViews, a LinearLayout and a RelativeLayout. Both inflate overloads end in
 * bind, which resolves the four children by id in a fixed order and stops at the first one
 * missing. The resulting exception names that view's resource.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class AccordionRootViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rootGroupArrowImage;

  @NonNull
  public final LinearLayout rootGroupChildrenHolder;

  @NonNull
  public final TextView rootGroupTitle;

  @NonNull
  public final RelativeLayout rootGroupTopHolder;

  private AccordionRootViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rootGroupArrowImage, @NonNull LinearLayout rootGroupChildrenHolder,
      @NonNull TextView rootGroupTitle, @NonNull RelativeLayout rootGroupTopHolder) {
    this.rootView = rootView;
    this.rootGroupArrowImage = rootGroupArrowImage;
    this.rootGroupChildrenHolder = rootGroupChildrenHolder;
    this.rootGroupTitle = rootGroupTitle;
    this.rootGroupTopHolder = rootGroupTopHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccordionRootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccordionRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false, so the returned View is the layout root itself.
    // Attaching is then done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.accordion_root_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccordionRootViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order arrow image, children holder, title, top holder. When several views
    // are missing, the earliest one in that order is reported: for example, a layout lacking both
    // the title and the arrow reports root_group_arrow_image.
    missingId: {
      id = R.id.root_group_arrow_image;
      TextView rootGroupArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (rootGroupArrowImage == null) {
        break missingId;
      }

      id = R.id.root_group_children_holder;
      LinearLayout rootGroupChildrenHolder = ViewBindings.findChildViewById(rootView, id);
      if (rootGroupChildrenHolder == null) {
        break missingId;
      }

      id = R.id.root_group_title;
      TextView rootGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (rootGroupTitle == null) {
        break missingId;
      }

      id = R.id.root_group_top_holder;
      RelativeLayout rootGroupTopHolder = ViewBindings.findChildViewById(rootView, id);
      if (rootGroupTopHolder == null) {
        break missingId;
      }

      return new AccordionRootViewBinding((LinearLayout) rootView, rootGroupArrowImage,
          rootGroupChildrenHolder, rootGroupTitle, rootGroupTopHolder);
    }
    // getResourceName turns the int id back into its package:type/name form for the message, and
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
