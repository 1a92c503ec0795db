/*
 * Inflates or wraps the more_content_text_item_view layout and holds typed references to its
 * ConstraintLayout root, one ImageView and one TextView. Both inflate overloads build the view
 * tree and hand it to bind, and bind can also be called directly on a tree that is already
 * inflated. Either way, an instance is created only after every required child has been found, so
 * its public fields are set from non-null lookup results.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class MoreContentTextItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public static MoreContentTextItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreContentTextItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching. The view is added
    // by hand below, so a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.more_content_text_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private MoreContentTextItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textLabel = textLabel;
  }

  @NonNull
  public static MoreContentTextItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before checking it, so a break leaves id holding the missing
    // view's id. For example, if image_view is found but text_label is not, id ends as
    // R.id.text_label and the message names text_label.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new MoreContentTextItemViewBinding((ConstraintLayout) rootView, imageView, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
