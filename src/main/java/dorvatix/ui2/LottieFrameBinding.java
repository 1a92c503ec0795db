package dorvatix.ui2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Plain holder pairing a FrameLayout root with its Lottie animation.
 */
public final class LottieFrameBinding implements ViewBinding {
  public final FrameLayout root;

  public final LottieAnimationView animation;

  public LottieFrameBinding(FrameLayout root, LottieAnimationView animation) {
    this.root = root;
    this.animation = animation;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
