/*
 * A ViewBinding pairing a root ConstraintLayout with a ComposeView, the standard Android view for
 * hosting Jetpack Compose content; getRoot() returns the ConstraintLayout.
 */
package dorvatix.ui2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComposeHostBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ComposeView composeView;

  public ComposeHostBinding(ConstraintLayout root, ComposeView composeView) {
    this.root = root;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
