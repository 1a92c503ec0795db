/*
 * Wraps the view_no_internet_connection layout, giving typed access to its ConstraintLayout root,
 * an error TextView and a try-again TextView. Either inflate overload ends in bind, which finds
 * both text views by ID and throws a NullPointerException naming the first one missing.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.ui.R;

public final class ViewNoInternetConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * The root itself held under a second name; equal to getRoot().
   */
  @NonNull
  public final ConstraintLayout noInternetConnectionRootView;

  /**
   * Typed as TextView, the type bind looks it up as, not as a Button.
   */
  @NonNull
  public final TextView tryAgainButton;

  private ViewNoInternetConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorText, @NonNull ConstraintLayout noInternetConnectionRootView,
      @NonNull TextView tryAgainButton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.noInternetConnectionRootView = noInternetConnectionRootView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below when requested, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.view_no_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoInternetConnectionBinding bind(@NonNull View rootView) {
    // Left holding the ID being checked when a lookup fails. error_text is checked before
    // try_again_button, so if both are absent the message names error_text.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Cast of the root: a root that is not a ConstraintLayout throws ClassCastException rather
      // than the missing-view error.
      ConstraintLayout noInternetConnectionRootView = (ConstraintLayout) rootView;

      id = R.id.try_again_button;
      TextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new ViewNoInternetConnectionBinding((ConstraintLayout) rootView, errorText,
          noInternetConnectionRootView, tryAgainButton);
    }
    // Reached only through a break; the ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
