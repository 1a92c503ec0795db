/*
 * Pairs a FrameLayout root with a LottieAnimationView named loadingAnimation. The constructor
 * stores both without checks, and getRoot returns the frame.
 */
package dorvatix.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  public LottieFrameBinding(FrameLayout rootView, LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
