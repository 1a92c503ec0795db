/*
 * View binding for the shoppinglist_swipe_item layout, whose root must be a LinearLayout. inflate
 * always inflates unattached and adds the root to the parent itself when asked, then passes the
 * view to bind. bind looks up four child views in order inside a labeled block. The first null
 * lookup breaks out, and a NullPointerException naming that id's resource is thrown. rootLayout is
 * taken from the root itself, so the root view is stored twice.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.zalrelio.R;

import zalrelio.com.swipelibrary.DragView_;
import zalrelio.com.swipelibrary.SurfaceView_;
import zalrelio.com.swipelibrary.SwipeLayout_;

public final class ShoppinglistSwipeItemBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final DragView_ leftDragView;

   public final DragView_ rightDragView;

   /**
    * Refers to the same object as rootView.
    */
   public final LinearLayout rootLayout;

   public final SurfaceView_ surfaceView;

   public final SwipeLayout_ swipeLayout;

   private ShoppinglistSwipeItemBinding(@NonNull LinearLayout rootView, @NonNull DragView_ leftDragView,
                                        @NonNull DragView_ rightDragView, @NonNull LinearLayout rootLayout,
                                        @NonNull SurfaceView_ surfaceView, @NonNull SwipeLayout_ swipeLayout) {
      this.rootView = rootView;
      this.leftDragView = leftDragView;
      this.rightDragView = rightDragView;
      this.rootLayout = rootLayout;
      this.surfaceView = surfaceView;
      this.swipeLayout = swipeLayout;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ShoppinglistSwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ShoppinglistSwipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
      // attachToRoot is false so the parent only supplies layout params; attaching is done below
      // when requested.
      View root = inflater.inflate(R.layout.shoppinglist_swipe_item, parent, false);
      if (attachToParent) {
         // parent must be non-null when attachToParent is true, or addView throws
         // NullPointerException.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ShoppinglistSwipeItemBinding bind(@NonNull View rootView) {
      // Tracks the id currently looked up so the exception below can name the view that was
      // missing.
      int id;
      missingId: {
         id = R.id.left_drag_view;
         DragView_ leftDragView = rootView.findViewById(id);
         if (leftDragView == null) {
            break missingId;
         }

         id = R.id.right_drag_view;
         DragView_ rightDragView = rootView.findViewById(id);
         if (rightDragView == null) {
            break missingId;
         }

         // The root itself serves as rootLayout, so it needs no lookup and cannot trigger the
         // missing-id path; a root of another type throws ClassCastException.
         LinearLayout rootLayout = (LinearLayout) rootView;

         id = R.id.surface_view;
         SurfaceView_ surfaceView = rootView.findViewById(id);
         if (surfaceView == null) {
            break missingId;
         }

         id = R.id.swipe_layout;
         SwipeLayout_ swipeLayout = rootView.findViewById(id);
         if (swipeLayout == null) {
            break missingId;
         }

         // rootView and rootLayout receive the same object.
         return new ShoppinglistSwipeItemBinding((LinearLayout) rootView, leftDragView, rightDragView, rootLayout,
                 surfaceView, swipeLayout);
      }
      // Reached only through a break, with id still holding the lookup that returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
