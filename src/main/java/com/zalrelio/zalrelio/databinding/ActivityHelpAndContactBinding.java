/*
 * Binds the activity_help_and_contact layout, whose CoordinatorLayout root holds a FrameLayout
 * content area, and exposes both as fields. inflate creates the view tree and hands it to bind,
 * which checks that the content frame exists before building the binding.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class ActivityHelpAndContactBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrameHelpAndContact;

  @NonNull
  public final CoordinatorLayout rootFrame;

  private ActivityHelpAndContactBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrameHelpAndContact, @NonNull CoordinatorLayout rootFrame) {
    this.rootView = rootView;
    this.contentFrameHelpAndContact = contentFrameHelpAndContact;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAndContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAndContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added by hand, so
    // parent must then be non-null, and bind still receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_help_and_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAndContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame_help_and_contact;
      FrameLayout contentFrameHelpAndContact = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameHelpAndContact == null) {
        // Leaving the labeled block skips the return and reaches the throw, with id still naming
        // the view that was not found.
        break missingId;
      }
      // rootFrame is the root view itself, so rootView must be a CoordinatorLayout or the cast
      // fails.
      CoordinatorLayout rootFrame = (CoordinatorLayout) rootView;

      return new ActivityHelpAndContactBinding((CoordinatorLayout) rootView,
          contentFrameHelpAndContact, rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
