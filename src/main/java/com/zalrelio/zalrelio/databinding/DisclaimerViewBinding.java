/*
 * View binding for the disclaimer_view layout, which finds a margin view and the disclaimer text
 * under a LinearLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id and, if one is missing, throws with that id's resource name.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class DisclaimerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View disclaimerMargin;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public static DisclaimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root while still using parent for
    // layout params; the root is then added by hand. Passing attachToParent true with a null
    // parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.disclaimer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DisclaimerViewBinding(@NonNull LinearLayout rootView, @NonNull View disclaimerMargin,
      @NonNull TextView disclaimerText) {
    this.rootView = rootView;
    this.disclaimerMargin = disclaimerMargin;
    this.disclaimerText = disclaimerText;
  }

  @NonNull
  public static DisclaimerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup break out with the id that failed, so the error names the
    // first missing view. For example, if disclaimer_margin is absent, disclaimer_text is never
    // searched.
    missingId: {
      View disclaimerMargin = ViewBindings.findChildViewById(rootView, R.id.disclaimer_margin);
      if (disclaimerMargin == null) {
        id = R.id.disclaimer_margin;
        break missingId;
      }

      TextView disclaimerText = ViewBindings.findChildViewById(rootView, R.id.disclaimer_text);
      if (disclaimerText == null) {
        id = R.id.disclaimer_text;
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DisclaimerViewBinding((LinearLayout) rootView, disclaimerMargin, disclaimerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
