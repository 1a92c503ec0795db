/*
 * Wraps the logout layout's root and its single button, so callers reach the button as a field.
 * Inflating ends in bind, which finds the button by id under the root. bind either returns the
 * binding or throws a NullPointerException naming the missing id. The root must be a LinearLayout.
 */
package com.zalrelio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zalrelio.more.R;

/**
 * View binding of logout_view.xml, in the shape of the other view bindings.
 */
public final class LogoutViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton logoutButton;

  private LogoutViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton logoutButton) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent;
    // attaching, which needs a non-null parent, happens right after.
    View root = inflater.inflate(R.layout.logout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logout_button;
      // Only the root's descendants are searched, so the root itself can never be taken for the
      // button.
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      return new LogoutViewBinding((LinearLayout) rootView, logoutButton);
    }
    // Only one id is ever assigned, so the message always names logout_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
