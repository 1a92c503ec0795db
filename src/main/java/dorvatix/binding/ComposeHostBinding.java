/*
 * Pairs a root ConstraintLayout with a ComposeView, so view-based code can host Compose content
 * while still exposing the root through getRoot.
 */
package dorvatix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComposeHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public ComposeHostBinding(ConstraintLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
