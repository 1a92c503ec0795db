/*
 * A ViewBinding holding a FrameLayout root and one TextView, both fixed by the constructor;
 * getRoot() returns the frame.
 */
package dorvatix.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CounterBinding implements ViewBinding {
  public final FrameLayout root;

  public final TextView text;

  public CounterBinding(FrameLayout root, TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
