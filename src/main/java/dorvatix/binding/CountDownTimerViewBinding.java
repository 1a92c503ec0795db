/*
 * Inflates or binds the count-down timer layout and exposes its circular progress indicator and
 * the minutes and seconds texts. Both inflate overloads finish in bind. Bind looks up the three
 * views in a fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package dorvatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import eu.solratec.schwarz.emobility.R;

/**
 * View binding of layout schwarz_emob_view_count_down_timer (CountDownTimerView), in the shape of its generated siblings.
 */
public final class CountDownTimerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView minutesText;

  @NonNull
  public final TextView secondsText;

  private CountDownTimerViewBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView minutesText, @NonNull TextView secondsText) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.minutesText = minutesText;
    this.secondsText = secondsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout parameters are dropped, leaving sizing to whatever
    // container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownTimerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root. Attaching is then done by hand,
    // which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.schwarz_emob_view_count_down_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDownTimerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break the variable still holds the id that
    // failed, e.g. schwarz_emob_count_down_seconds when only the seconds text is absent.
    missingId: {
      id = R.id.schwarz_emob_count_down_progress;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_count_down_minutes;
      TextView minutesText = ViewBindings.findChildViewById(rootView, id);
      if (minutesText == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_count_down_seconds;
      TextView secondsText = ViewBindings.findChildViewById(rootView, id);
      if (secondsText == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new CountDownTimerViewBinding((ConstraintLayout) rootView, progressIndicator, minutesText, secondsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
