/*
 * Binds a layout made of a close button, a title, a ViewPager2 and a TabLayout, each kept as a
 * public final field set once in the constructor. inflate reads the layout and delegates to bind.
 * bind can also be called on a view inflated elsewhere, provided its root is a ConstraintLayout.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.zalrelio.mss.R;

public final class MssHelpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final ViewPager2 helpViewPager;

  @NonNull
  public final TabLayout tabIndicatorLayout;

  @NonNull
  public final TextView textTitle;

  private MssHelpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull ViewPager2 helpViewPager,
      @NonNull TabLayout tabIndicatorLayout, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.helpViewPager = helpViewPager;
    this.tabIndicatorLayout = tabIndicatorLayout;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the result is always the layout's own root. When attachToParent is
    // true, addView attaches it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.mss_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssHelpDialogBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order close button, pager, tab layout, title. A miss breaks out
    // with id left on that view, so only the first missing ID is reported even when several are
    // absent.
    missingId: {
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.help_view_pager;
      ViewPager2 helpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (helpViewPager == null) {
        break missingId;
      }

      id = R.id.tab_indicator_layout;
      TabLayout tabIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.text_title;
      // findChildViewById searches the views under rootView, not rootView itself, so the title
      // must be a descendant of the root.
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new MssHelpDialogBinding((ConstraintLayout) rootView, buttonClose, helpViewPager,
          tabIndicatorLayout, textTitle);
    }
    // Only a break reaches this line. The thrown NullPointerException carries the full resource
    // name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
