package dorvatix.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The filter screen (layout l) as FilterBindingFactory finds it: the apply and clear buttons, the
 * Compose host of the filter lists and the toolbar; references are stored as passed in.
 */
public final class FilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialToolbar toolbar;

  public FilterBinding(ConstraintLayout rootView, Button positiveButton, Button clearButton,
      ComposeView composeView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.clearButton = clearButton;
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
