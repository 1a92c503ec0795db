/*
 * Wraps a ConstraintLayout as a ViewBinding whose getRoot returns it.
 */
package dorvatix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ChipItemBinding implements ViewBinding {
  /**
   * Final and set once by the constructor; getRoot hands out this same reference as a View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ChipItemBinding(ConstraintLayout rootView, Chip chipIndicator,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView iconImage,
      AppCompatTextView valueText) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
