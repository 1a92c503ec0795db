/*
 * Holds typed references to the copy toast layout's root LinearLayout, its ImageView and its
 * TextView, built either by inflating that layout or by binding a view tree that is already
 * inflated.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;

public final class CopyToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copyToastLayoutRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private CopyToastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyToastLayoutRoot, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.copyToastLayoutRoot = copyToastLayoutRoot;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind receives the layout's own
    // root; passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.copy_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves the
    // first missing view's id for the error message; the root itself is cast rather than looked
    // up, so copyToastLayoutRoot and getRoot return the same view.
    missingId: {
      LinearLayout copyToastLayoutRoot = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CopyToastLayoutBinding((LinearLayout) rootView, copyToastLayoutRoot, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
