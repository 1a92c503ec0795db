/*
 * Binds the log screen's three child views, a log view, a preference button and a tab layout,
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind looks up each child by
 * id in turn and stops at the first one that is absent, throwing with that id's resource name. The
 * root must be a ConstraintLayout for the final cast to succeed.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.log.HttpLogView_;

public final class FragmentLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HttpLogView_ logView;

  @NonNull
  public final MaterialButton preferenceButton;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentLogBinding(@NonNull ConstraintLayout rootView, @NonNull HttpLogView_ logView,
      @NonNull MaterialButton preferenceButton, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.logView = logView;
    this.preferenceButton = preferenceButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing view the break leaves id at that view's id, which the exception below
    // then resolves to a resource name.
    missingId: {
      id = R.id.log_view;
      HttpLogView_ logView = ViewBindings.findChildViewById(rootView, id);
      if (logView == null) {
        break missingId;
      }

      id = R.id.preference_button;
      MaterialButton preferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (preferenceButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, and a root of another type throws
      // ClassCastException here.
      return new FragmentLogBinding((ConstraintLayout) rootView, logView, preferenceButton,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
