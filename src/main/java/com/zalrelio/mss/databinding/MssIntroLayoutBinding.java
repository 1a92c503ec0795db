/*
 * Binds the views of mss_intro_layout to typed fields: a skip button, a checkbox, a ViewPager2, a
 * TabLayout and a text view in a ConstraintLayout root. inflate builds the layout and passes its
 * root to bind. bind finds each child by id in a fixed order and throws naming the first one that
 * is absent, so a returned binding always has all five views.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class MssIntroLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSkipTutorial;

  @NonNull
  public final CheckBox checkboxIntro;

  @NonNull
  public final ViewPager2 mssIntroViewPager;

  @NonNull
  public final TabLayout tabIndicatorLayout;

  @NonNull
  public final TextView textDontShowAgain;

  private MssIntroLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSkipTutorial, @NonNull CheckBox checkboxIntro,
      @NonNull ViewPager2 mssIntroViewPager, @NonNull TabLayout tabIndicatorLayout,
      @NonNull TextView textDontShowAgain) {
    this.rootView = rootView;
    this.buttonSkipTutorial = buttonSkipTutorial;
    this.checkboxIntro = checkboxIntro;
    this.mssIntroViewPager = mssIntroViewPager;
    this.tabIndicatorLayout = tabIndicatorLayout;
    this.textDontShowAgain = textDontShowAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssIntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssIntroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes layout params, then attaches manually when
    // asked. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.mss_intro_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssIntroLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_skip_tutorial;
      // Each lookup overwrites id before searching, so the error path always names the view that
      // was just looked up.
      MaterialButton buttonSkipTutorial = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipTutorial == null) {
        break missingId;
      }

      id = R.id.checkbox_intro;
      CheckBox checkboxIntro = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIntro == null) {
        break missingId;
      }

      id = R.id.mss_intro_view_pager;
      // The generic lookup is typed by the assignment, so a view with this id but a different
      // class fails with ClassCastException here.
      ViewPager2 mssIntroViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mssIntroViewPager == null) {
        break missingId;
      }

      id = R.id.tab_indicator_layout;
      TabLayout tabIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorLayout == null) {
        break missingId;
      }

      // Final lookup; if text_dont_show_again is the only view missing, the error message ends in
      // ":id/text_dont_show_again".
      id = R.id.text_dont_show_again;
      TextView textDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (textDontShowAgain == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MssIntroLayoutBinding((ConstraintLayout) rootView, buttonSkipTutorial,
          checkboxIntro, mssIntroViewPager, tabIndicatorLayout, textDontShowAgain);
    }
    // Reached only through a break, when some lookup returned null; the resource name is resolved
    // from the root's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
