/*
 * Holds typed references to the views of an error screen whose root is a ConstraintLayout. The
 * static bind method looks up six child views by resource id in a fixed order and passes them to
 * the private constructor. There is no inflate method, so callers inflate the layout themselves
 * and hand its root to bind. Once built, every field is final and set, and getRoot returns the
 * root that was given to bind.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;

public final class ErrorScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTry;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters arrive in the order bind looks the views up, not in field order. Three of them are
   * TextView, so swapping two of those would still compile but would wire the wrong views.
   */
  private ErrorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorDescription, @NonNull AppCompatImageView errorIcon,
      @NonNull TextView errorMessage, @NonNull AppCompatButton btnTry,
      @NonNull TextView errorTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.errorDescription = errorDescription;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorScreenBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the block is left with id still
    // naming that view, and the error message reports it.
    int id;
    // Lookups run top to bottom and stop at the first null result. For example, if error_icon is
    // absent, error_message and the later ids are never checked, and only error_icon appears in
    // the message.
    missingId: {
      id = R.id.error_description;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.error_icon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.btn_try;
      AppCompatButton btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children were found.
      return new ErrorScreenBinding((ConstraintLayout) rootView, errorDescription, errorIcon,
          errorMessage, btnTry, errorTitle, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
