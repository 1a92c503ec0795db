/*
 * Animator listener that reacts only to the end of the animation it is attached to. At that point
 * it hides its label and starts a second animator that holds the label's alpha at 1 and its
 * horizontal translation at 0. Start, cancel and repeat callbacks do nothing.
 */
package dorvatix.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.TextView;

public final class FadeOutListener implements Animator.AnimatorListener {
   public final TextView label;

   public FadeOutListener(TextView label) {
      this.label = label;
   }

   @Override
   public final void onAnimationStart(Animator animation) {
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      // GONE hides the label and frees its layout space, so the reset below runs out of sight.
      this.label.setVisibility(View.GONE);

      // hidden label gets its position and opacity reset
      PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0F, 1.0F);
      // Each holder runs from and to the same value, so the animator pins the values instead of
      // tweening them.
      PropertyValuesHolder xtra = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0F, 0.0F);
      // Nothing here makes the label visible again; once shown elsewhere it appears opaque and
      // unshifted.
      ObjectAnimator
              .ofPropertyValuesHolder(label, xtra, alpha)
              .start();
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
   }

   @Override
   public final void onAnimationRepeat(Animator animation) {
   }
}
