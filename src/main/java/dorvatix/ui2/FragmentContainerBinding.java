package dorvatix.ui2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain holder; it has no inflate or bind method of its own.
 */
public final class FragmentContainerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final FragmentContainerView container;

  public FragmentContainerBinding(ConstraintLayout root2, FragmentContainerView container2) {
    this.root = root2;
    this.container = container2;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
