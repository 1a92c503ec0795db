/*
 * Binds the settings loyalty fragment layout, a ConstraintLayout root, to four children: a
 * SettingsLoyaltyCardStreamView_, an InfoView_, a FrameLayout and a ScrollView. inflate creates
 * the tree, optionally attaches it, and always ends in bind; bind looks the children up in a fixed
 * order and throws, naming the first one not found. A returned binding therefore has all four
 * fields set, each pointing into the tree it was bound from.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.settings.SettingsLoyaltyCardStreamView_;
import com.zalrelio.uicore.commonview.notification.InfoView_;

public final class SettingsLoyaltyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field types are project view classes, so the view under card_viewpager must be that class
   * or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SettingsLoyaltyCardStreamView_ cardViewpager;

  @NonNull
  public final InfoView_ infoView;

  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final ScrollView scrollView;

  private SettingsLoyaltyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsLoyaltyCardStreamView_ cardViewpager, @NonNull InfoView_ infoView,
      @NonNull FrameLayout parentView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.cardViewpager = cardViewpager;
    this.infoView = infoView;
    this.parentView = parentView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLoyaltyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLoyaltyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; attaching happens below, where a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.settings_loyalty_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLoyaltyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is card_viewpager, info_view, parent_view, scroll_view; for example, if only
    // info_view is missing, the first lookup succeeds, the second breaks, and the message names
    // info_view.
    missingId: {
      id = R.id.card_viewpager;
      SettingsLoyaltyCardStreamView_ cardViewpager = ViewBindings.findChildViewById(rootView, id);
      if (cardViewpager == null) {
        break missingId;
      }

      id = R.id.info_view;
      InfoView_ infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.parent_view;
      FrameLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root other than ConstraintLayout.
      return new SettingsLoyaltyFragmentBinding((ConstraintLayout) rootView, cardViewpager,
          infoView, parentView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
