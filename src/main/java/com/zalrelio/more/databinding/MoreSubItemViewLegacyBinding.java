/*
 * Exposes the legacy sub item layout's inner layout and text as binding fields. Both inflate
 * overloads end in bind, which checks root_layout first and then text. bind returns the binding
 * only when both are found; otherwise it throws a NullPointerException naming the first missing
 * id. The layout's root must be a LinearLayout.
 */
package com.zalrelio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.more.R;

/**
 * View binding of more_sub_item_view_legacy.xml, in the shape of the other view bindings.
 */
public final class MoreSubItemViewLegacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root, because the search skips the root itself, so it is always a separate
   * LinearLayout from rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView text;

  private MoreSubItemViewLegacyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSubItemViewLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreSubItemViewLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout root and not the parent; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.more_sub_item_view_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSubItemViewLegacyBinding bind(@NonNull View rootView) {
    int id;
    // Example: if root_layout is missing, the break happens at once with id at R.id.root_layout,
    // and text is never looked up.
    missingId: {
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new MoreSubItemViewLegacyBinding((LinearLayout) rootView, rootLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
