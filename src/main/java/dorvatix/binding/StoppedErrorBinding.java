/*
 * Binds the stopped-error layout's six required children under a ConstraintLayout root. inflate
 * creates the tree without attaching it, adds it to the parent only when asked, and hands it to
 * bind. bind looks each child up by id in a fixed order and returns a binding only when all six
 * are found; otherwise it throws, naming the first id it could not find.
 */
package dorvatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.emobility.R;

/**
 * View binding of layout schwarz_emob_view_stopped_error (StoppedErrorView), in the shape of its generated siblings.
 */
public final class StoppedErrorBinding implements ViewBinding {
  /**
   * The same object bind received, typed after the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button stoppedErrorManualUnplugButton;

  /**
   * Private: only bind builds one, and only after all six lookups succeed, so no field is null.
   */
  private StoppedErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView description, @NonNull Button positiveButton, @NonNull Button stoppedErrorManualUnplugButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.image = image;
    this.title = title;
    this.description = description;
    this.positiveButton = positiveButton;
    this.stoppedErrorManualUnplugButton = stoppedErrorManualUnplugButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppedErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from adding the view; the parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.schwarz_emob_view_stopped_error, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppedErrorBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw below can report the lookup that failed.
    int id;
    // Leaving by break means some lookup returned null. For example, with the manual-unplug button
    // absent, the five earlier lookups pass and the message names that button's id.
    missingId: {
      id = R.id.schwarz_emob_stopped_error_close;
      // A view found under this id but of another class makes the generic assignment throw
      // ClassCastException instead of breaking.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_stopped_error_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_stopped_error_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_stopped_error_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_stopped_error_positive;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_stopped_error_manual_unplug;
      Button stoppedErrorManualUnplugButton = ViewBindings.findChildViewById(rootView, id);
      if (stoppedErrorManualUnplugButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new StoppedErrorBinding((ConstraintLayout) rootView, closeIcon, image, title, description, positiveButton, stoppedErrorManualUnplugButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
