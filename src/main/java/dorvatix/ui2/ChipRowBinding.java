/*
 * A minimal ViewBinding that exposes only the root ConstraintLayout of a chip row, reached through
 * getRoot() or the root field.
 */
package dorvatix.ui2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ChipRowBinding implements ViewBinding {
  public final ConstraintLayout root;

  public ChipRowBinding(ConstraintLayout root, Chip label, AppCompatTextView value, AppCompatTextView unit, AppCompatImageView icon, AppCompatTextView title) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
