/*
 * View binding for the help_dialog layout. It holds the ConstraintLayout root plus the close
 * button, view pager, tab indicator and title found beneath it. inflate inflates without
 * attaching, adds the root to the parent itself when asked, then calls bind. bind looks up each
 * child by id in a fixed order and builds the binding only if all four exist. Otherwise it throws
 * with the missing id's name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.zalrelio.ui.R;

/**
 * The type Help dialog binding.
 */
public final class HelpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Button close.
   */
  @NonNull
  public final MaterialButton buttonClose;

  /**
   * The Help view pager.
   */
  @NonNull
  public final ViewPager2 helpViewPager;

  /**
   * The Tab indicator layout.
   */
  @NonNull
  public final TabLayout tabIndicatorLayout;

  /**
   * The Text title.
   */
  @NonNull
  public final TextView textTitle;

  private HelpDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonClose,
      @NonNull ViewPager2 helpViewPager, @NonNull TabLayout tabIndicatorLayout,
      @NonNull TextView textTitle) {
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
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the result equal to the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.help_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of the labelled block at the first
    // missing view leaves id naming that view.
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
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new HelpDialogBinding((ConstraintLayout) rootView, buttonClose, helpViewPager,
          tabIndicatorLayout, textTitle);
    }
    // Resolves the failing id to its resource name, in the form package:id/text_title, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
