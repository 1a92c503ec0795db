/*
 * View binding for the shopping_list_management_item layout. It looks up nine child views by id
 * and keeps them, together with the root LinearLayout, in final fields. bind checks each required
 * view in a fixed order inside a labeled block. The first lookup that returns null breaks out of
 * the block, and the id recorded just before that break becomes the resource name in the exception
 * message. The root fills both rootView and rootLayout, so those two fields hold the same view.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListCountBadgeView_;

import zalrelio.com.swipelibrary.DragView_;
import zalrelio.com.swipelibrary.SurfaceView_;
import zalrelio.com.swipelibrary.SwipeLayout_;

public final class ShoppingListManagementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShoppingListCountBadgeView_ badgeView;

  @NonNull
  public final EditText editListName;

  @NonNull
  public final TextView listType;

  @NonNull
  public final RadioButton radioSelected;

  @NonNull
  public final DragView_ rightDragView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SurfaceView_ surfaceView;

  @NonNull
  public final SwipeLayout_ swipeLayout;

  @NonNull
  public final TextView textListName;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  private ShoppingListManagementItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShoppingListCountBadgeView_ badgeView, @NonNull EditText editListName,
      @NonNull TextView listType, @NonNull RadioButton radioSelected,
      @NonNull DragView_ rightDragView, @NonNull LinearLayout rootLayout,
      @NonNull SurfaceView_ surfaceView, @NonNull SwipeLayout_ swipeLayout,
      @NonNull TextView textListName, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.editListName = editListName;
    this.listType = listType;
    this.radioSelected = radioSelected;
    this.rightDragView = rightDragView;
    this.rootLayout = rootLayout;
    this.surfaceView = surfaceView;
    this.swipeLayout = swipeLayout;
    this.textListName = textListName;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters, while the addView below decides whether the view is attached.
    View root = inflater.inflate(R.layout.shopping_list_management_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListManagementItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each step sets id before its lookup. If edit_list_name is absent, for example, the block
    // exits with id still equal to R.id.edit_list_name and the message names that resource.
    missingId: {
      id = R.id.badge_view;
      // findChildViewById searches the descendants of rootView. The generic result is cast to the
      // declared type on assignment, so a view with this id but a different class throws
      // ClassCastException.
      ShoppingListCountBadgeView_ badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.edit_list_name;
      EditText editListName = ViewBindings.findChildViewById(rootView, id);
      if (editListName == null) {
        break missingId;
      }

      id = R.id.listType;
      TextView listType = ViewBindings.findChildViewById(rootView, id);
      if (listType == null) {
        break missingId;
      }

      id = R.id.radio_selected;
      RadioButton radioSelected = ViewBindings.findChildViewById(rootView, id);
      if (radioSelected == null) {
        break missingId;
      }

      id = R.id.right_drag_view;
      DragView_ rightDragView = ViewBindings.findChildViewById(rootView, id);
      if (rightDragView == null) {
        break missingId;
      }

      // The root itself serves as rootLayout with no lookup, so it can never be missing. The cast
      // fails if the root view is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.surface_view;
      SurfaceView_ surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout_ swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.text_list_name;
      TextView textListName = ViewBindings.findChildViewById(rootView, id);
      if (textListName == null) {
        break missingId;
      }

      id = R.id.view_switcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // Reached only when all nine lookups have found their views.
      return new ShoppingListManagementItemBinding((LinearLayout) rootView, badgeView, editListName,
          listType, radioSelected, rightDragView, rootLayout, surfaceView, swipeLayout,
          textListName, viewSwitcher);
    }
    // getResourceName turns the integer id into the package-qualified name of the form
    // package:id/entry, so the message names the missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
