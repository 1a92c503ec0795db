/*
 * Binds the filter_view layout: a FrameLayout root containing TextViews, a Switch, a LinearLayout,
 * a ScrollView and a ConstraintLayout, all found by ID. Both inflate overloads end in bind, which
 * resolves ten child IDs in a fixed order and casts the root partway through. It constructs the
 * binding only if every lookup succeeds; otherwise it throws with the name of the first missing
 * ID. The same root view is stored twice: in the private root field returned by getRoot and in the
 * public rootView field.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class FilterViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same object as rootView, since bind passes the one root
   * view for both.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnReset;

  /**
   * Platform android.widget.Switch, not SwitchCompat, so the view with this ID must be that class
   * or a subclass of it.
   */
  @NonNull
  public final Switch expandSwitch;

  @NonNull
  public final TextView filterIcon;

  @NonNull
  public final LinearLayout layoutFilterControl;

  /**
   * Public handle on the root FrameLayout, identical to what getRoot returns. Unlike the other
   * public fields, it is not found by ID.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout sheetView;

  @NonNull
  public final TextView txtExpand;

  @NonNull
  public final TextView txtResultCount;

  /**
   * Private, so the only way to obtain an instance is bind, after all ten lookups have succeeded.
   */
  private FilterViewBinding(@NonNull FrameLayout root, @NonNull TextView btnClose,
      @NonNull TextView btnOk, @NonNull TextView btnReset, @NonNull Switch expandSwitch,
      @NonNull TextView filterIcon, @NonNull LinearLayout layoutFilterControl,
      @NonNull FrameLayout rootView, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout sheetView, @NonNull TextView txtExpand,
      @NonNull TextView txtResultCount) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.expandSwitch = expandSwitch;
    this.filterIcon = filterIcon;
    this.layoutFilterControl = layoutFilterControl;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.sheetView = sheetView;
    this.txtExpand = txtExpand;
    this.txtResultCount = txtResultCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root for bind; attaching, when requested,
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id holding the ID just tried. For example, if btn_reset is
    // absent, expand_switch and every later ID are never searched, and the message names
    // btn_reset.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.expand_switch;
      // findChildViewById is generic, so a view with this ID of another type throws
      // ClassCastException at the assignment rather than returning null.
      Switch expandSwitch = ViewBindings.findChildViewById(rootView, id);
      if (expandSwitch == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      TextView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.layout_filter_control;
      LinearLayout layoutFilterControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterControl == null) {
        break missingId;
      }

      // Casting here, between lookups, means a root that is not a FrameLayout throws
      // ClassCastException before scroll_view and the later IDs are checked.
      FrameLayout rootViewLayout = (FrameLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sheet_view;
      ConstraintLayout sheetView = ViewBindings.findChildViewById(rootView, id);
      if (sheetView == null) {
        break missingId;
      }

      id = R.id.txt_expand;
      TextView txtExpand = ViewBindings.findChildViewById(rootView, id);
      if (txtExpand == null) {
        break missingId;
      }

      id = R.id.txt_result_count;
      TextView txtResultCount = ViewBindings.findChildViewById(rootView, id);
      if (txtResultCount == null) {
        break missingId;
      }

      // The first argument repeats the cast of rootView, so root and rootView end up holding the
      // same FrameLayout.
      return new FilterViewBinding((FrameLayout) rootView, btnClose, btnOk, btnReset, expandSwitch,
          filterIcon, layoutFilterControl, rootViewLayout, scrollView, sheetView, txtExpand,
          txtResultCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
