/*
 * Wraps the accordion_item_view layout in a view binding that holds its FrameLayout root and two
 * TextViews, the icon and the title. inflate always inflates without attaching, adds the root to
 * the parent itself when asked, and then hands the view to bind. bind looks up each child by id
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class AccordionItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accordionItemIcon;

  @NonNull
  public final TextView accordionItemTitle;

  private AccordionItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accordionItemIcon, @NonNull TextView accordionItemTitle) {
    this.rootView = rootView;
    this.accordionItemIcon = accordionItemIcon;
    this.accordionItemTitle = accordionItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccordionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccordionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout params while
    // returning the inflated root rather than the parent. If attachToParent is true, a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.accordion_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccordionItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accordion_item_icon;
      TextView accordionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (accordionItemIcon == null) {
        break missingId;
      }

      id = R.id.accordion_item_title;
      TextView accordionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (accordionItemTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new AccordionItemViewBinding((FrameLayout) rootView, accordionItemIcon,
          accordionItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
