/*
 * Turns R.layout.fragment_mpay_terms_and_conditions into one object of typed view references.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up seven
 * child views by id in a fixed order and gives them, with the root, to the private constructor.
 * Because bind throws at the first missing id, a returned binding never has a null field.
 */
package com.zalrelio.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.mpay.R;
import com.zalrelio.ui.view.VerticalScrollWebView;

public final class FragmentMpayTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mpayButtonsContainer;

  @NonNull
  public final SwipeRefreshLayout mpayPullToRefresh;

  @NonNull
  public final MaterialButton mpayTacButtonAccept;

  @NonNull
  public final TextView mpayTacCheckboxMessage;

  @NonNull
  public final TextView mpayTacErrorMessage;

  @NonNull
  public final VerticalScrollWebView mpayTacWebView;

  @NonNull
  public final CheckBox termsAcceptSwitch;

  /**
   * Called only from bind after every lookup has returned non-null, so each field is set once to a
   * found view.
   */
  private FragmentMpayTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mpayButtonsContainer, @NonNull SwipeRefreshLayout mpayPullToRefresh,
      @NonNull MaterialButton mpayTacButtonAccept, @NonNull TextView mpayTacCheckboxMessage,
      @NonNull TextView mpayTacErrorMessage, @NonNull VerticalScrollWebView mpayTacWebView,
      @NonNull CheckBox termsAcceptSwitch) {
    this.rootView = rootView;
    this.mpayButtonsContainer = mpayButtonsContainer;
    this.mpayPullToRefresh = mpayPullToRefresh;
    this.mpayTacButtonAccept = mpayTacButtonAccept;
    this.mpayTacCheckboxMessage = mpayTacCheckboxMessage;
    this.mpayTacErrorMessage = mpayTacErrorMessage;
    this.mpayTacWebView = mpayTacWebView;
    this.termsAcceptSwitch = termsAcceptSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpayTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams for the root, so its
    // layout_ attributes are not applied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpayTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams of the parent's type. attachToRoot stays false
    // because a true value makes inflate return parent instead of the layout root, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_mpay_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpayTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // findChildViewById searches only below rootView, never rootView itself. The lookups stop at
    // the first null, so when several ids are absent only the earliest in this order is reported.
    missingId: {
      id = R.id.mpay_buttons_container;
      ConstraintLayout mpayButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpayButtonsContainer == null) {
        break missingId;
      }

      id = R.id.mpay_pull_to_refresh;
      SwipeRefreshLayout mpayPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mpayPullToRefresh == null) {
        break missingId;
      }

      id = R.id.mpay_tac_button_accept;
      MaterialButton mpayTacButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (mpayTacButtonAccept == null) {
        break missingId;
      }

      id = R.id.mpay_tac_checkbox_message;
      TextView mpayTacCheckboxMessage = ViewBindings.findChildViewById(rootView, id);
      if (mpayTacCheckboxMessage == null) {
        break missingId;
      }

      id = R.id.mpay_tac_error_message;
      TextView mpayTacErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (mpayTacErrorMessage == null) {
        break missingId;
      }

      id = R.id.mpay_tac_web_view;
      VerticalScrollWebView mpayTacWebView = ViewBindings.findChildViewById(rootView, id);
      if (mpayTacWebView == null) {
        break missingId;
      }

      id = R.id.terms_accept_switch;
      CheckBox termsAcceptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (termsAcceptSwitch == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new FragmentMpayTermsAndConditionsBinding((ConstraintLayout) rootView,
          mpayButtonsContainer, mpayPullToRefresh, mpayTacButtonAccept, mpayTacCheckboxMessage,
          mpayTacErrorMessage, mpayTacWebView, termsAcceptSwitch);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, a
    // layout lacking mpay_tac_web_view yields a message ending in id/mpay_tac_web_view, the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
