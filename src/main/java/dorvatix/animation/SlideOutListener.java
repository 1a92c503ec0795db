/*
 * Animator listener that, when the animation it is attached to ends, starts a follow-up animator
 * on its label. That animator pins horizontal translation at 0 and also runs the holder supplied
 * by the caller. Unlike FadeOutListener, it leaves the label's visibility unchanged.
 */
package dorvatix.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.TextView;

public final class SlideOutListener implements Animator.AnimatorListener {
   public final TextView label;
   /**
    * Extra property animation built by the caller and run together with the translation reset.
    */
   public final PropertyValuesHolder holder;

   public SlideOutListener(TextView label, PropertyValuesHolder propertyValuesHolder) {
      this.label = label;
      this.holder = propertyValuesHolder;
   }

   @Override
   public final void onAnimationStart(Animator animation) {
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      PropertyValuesHolder x = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0F, 0.0F);
      // The translation holder runs from 0 to 0, so the label snaps back to its resting x
      // position.
      ObjectAnimator.ofPropertyValuesHolder(this.label, x, this.holder).start();
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
   }

   @Override
   public final void onAnimationRepeat(Animator animation) {
   }
}
