/*
 * Connects the views of the placeholder_screen layout to typed fields: a button, a PlaceholderView
 * and a platform Toolbar. inflate builds the layout and passes its root to bind, which throws
 * naming the first id it cannot find.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView;

public final class PlaceholderScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final Toolbar toolbar;

  private PlaceholderScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull PlaceholderView placeholderView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.placeholderView = placeholderView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the layout's top view as the root given to
    // bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.placeholder_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderScreenBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run in the order button, placeholderView, toolbar. If both button and toolbar are
    // missing, only button is reported.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only once all three views have been
      // found.
      return new PlaceholderScreenBinding2((ConstraintLayout) rootView, button, placeholderView,
          toolbar);
    }
    // The numeric id that was stored last is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
