/*
 * Makes a FloatingActionButton inside a CoordinatorLayout slide out of view when content scrolls
 * down and come back when it scrolls up. onStartNestedScroll opts into purely vertical nested
 * scrolls, and onNestedScroll then acts on the sign of the consumed vertical distance.
 */
package com.zalrelio.zalrelio.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollingFabBehavior extends FloatingActionButton.Behavior {
   /**
    * This two-argument constructor lets CoordinatorLayout create the behavior from a
    * layout_behavior attribute in XML.
    */
   public ScrollingFabBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
      // Runs the default handling first; after it, a dyConsumed of 0 matches neither branch below,
      // so the button is left as it is.
      super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
      // Hide while scrolling down, show again while scrolling up
      if (dyConsumed > 0) {
         // Hiding starts only when the button is fully shown.
         if (child.getVisibility() == View.VISIBLE) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
               @Override
               public void onHidden(FloatingActionButton button) {
                  super.onHidden(button);
                  // INVISIBLE instead of GONE so nested scroll events keep arriving
                  button.setVisibility(View.INVISIBLE);
               }
            });
         }
      } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
         // Covers both INVISIBLE and GONE, so a button hidden by any path reappears on an upward
         // scroll.
         child.show();
      }

   }

   @Override
   public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int axes) {
      boolean result;
      // React to vertical scrolling
      if (axes == View.SCROLL_AXIS_VERTICAL) {
         // Only the exact vertical flag matches; an axes value combining the vertical and
         // horizontal bits falls through to the superclass.
         result = true;
      } else {
         result = super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
      }

      return result;
   }
}
