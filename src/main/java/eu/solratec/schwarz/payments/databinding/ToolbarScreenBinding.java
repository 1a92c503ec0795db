/*
 * Holds typed references to five child views of a screen rooted in a ConstraintLayout: a toolbar,
 * an icon image, two texts and an action button. bind looks them up in a fixed order, passes them
 * to the private constructor, and fails on the first missing id. There is no inflate method, so
 * the layout must already be inflated before bind is called.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;

public final class ToolbarScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView tagLine;

  @NonNull
  public final Toolbar toolbar;

  /**
   * appName and tagLine share the type AppCompatTextView, so their order here must match the call
   * in bind, or the two texts would be swapped silently.
   */
  private ToolbarScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView appName,
      @NonNull ImageView iconImage, @NonNull AppCompatTextView tagLine,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appName = appName;
    this.iconImage = iconImage;
    this.tagLine = tagLine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarScreenBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so that after a break it names the missing view.
    int id;
    // Each step searches below rootView and breaks on null. If both icon_image and toolbar are
    // absent, only icon_image is reported, because it is looked up first.
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.app_name;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tag_line;
      AppCompatTextView tagLine = ViewBindings.findChildViewById(rootView, id);
      if (tagLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // all five children were found.
      return new ToolbarScreenBinding((ConstraintLayout) rootView, actionButton, appName, iconImage,
          tagLine, toolbar);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
