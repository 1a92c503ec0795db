/*
 * Binds the fragment_mpay layout. inflate creates the view tree, and bind resolves eight required
 * children by ID, wrapping the two included containers in their own binding classes before
 * building the immutable holder. A missing child stops binding at once with an exception that
 * names its resource. The root must be a ConstraintLayout, and the credit card view is typed as
 * the MPayCreditCardView_ class.
 */
package com.zalrelio.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.mpay.R;
import com.zalrelio.mpay.ui.creditcard.MPayCreditCardView_;

public final class FragmentMpayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDeleteData;

  /**
   * Binding wrapper for the authentication switch container rather than the raw view, so callers
   * reach its children through it.
   */
  @NonNull
  public final MpayAuthenticationSwitchViewBinding mpayAuthenticationContainer;

  @NonNull
  public final TextView mpayCreditCardHeader;

  @NonNull
  public final MPayCreditCardView_ mpayCreditCardInfo;

  /**
   * Binding wrapper for the error info container, built during bind from the raw view that was
   * found.
   */
  @NonNull
  public final MpayRedInfoViewBinding mpayErrorInfoViewContainer;

  /**
   * Plain View with no more specific type; bind only requires that it is present.
   */
  @NonNull
  public final View mpayInfoViewContainerSeparator1;

  @NonNull
  public final View mpayInfoViewContainerSeparator2;

  @NonNull
  public final ConstraintLayout mpaySettingsContainer;

  private FragmentMpayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDeleteData,
      @NonNull MpayAuthenticationSwitchViewBinding mpayAuthenticationContainer,
      @NonNull TextView mpayCreditCardHeader, @NonNull MPayCreditCardView_ mpayCreditCardInfo,
      @NonNull MpayRedInfoViewBinding mpayErrorInfoViewContainer,
      @NonNull View mpayInfoViewContainerSeparator1, @NonNull View mpayInfoViewContainerSeparator2,
      @NonNull ConstraintLayout mpaySettingsContainer) {
    this.rootView = rootView;
    this.buttonDeleteData = buttonDeleteData;
    this.mpayAuthenticationContainer = mpayAuthenticationContainer;
    this.mpayCreditCardHeader = mpayCreditCardHeader;
    this.mpayCreditCardInfo = mpayCreditCardInfo;
    this.mpayErrorInfoViewContainer = mpayErrorInfoViewContainer;
    this.mpayInfoViewContainerSeparator1 = mpayInfoViewContainerSeparator1;
    this.mpayInfoViewContainerSeparator2 = mpayInfoViewContainerSeparator2;
    this.mpaySettingsContainer = mpaySettingsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done by addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so when a break leaves
    // this block id names the first child that was not found. For example, if button_delete_data
    // is found but mpay_authentication_container is not, the exception reports the resource name
    // for mpay_authentication_container and the remaining six IDs are never checked.
    missingId: {
      id = R.id.button_delete_data;
      MaterialButton buttonDeleteData = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteData == null) {
        break missingId;
      }

      id = R.id.mpay_authentication_container;
      View mpayAuthenticationContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpayAuthenticationContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the container view that
      // was found.
      MpayAuthenticationSwitchViewBinding binding_mpayAuthenticationContainer = MpayAuthenticationSwitchViewBinding.bind(mpayAuthenticationContainer);

      id = R.id.mpay_credit_card_header;
      TextView mpayCreditCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (mpayCreditCardHeader == null) {
        break missingId;
      }

      id = R.id.mpay_credit_card_info;
      MPayCreditCardView_ mpayCreditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (mpayCreditCardInfo == null) {
        break missingId;
      }

      id = R.id.mpay_error_info_view_container;
      View mpayErrorInfoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpayErrorInfoViewContainer == null) {
        break missingId;
      }
      MpayRedInfoViewBinding binding_mpayErrorInfoViewContainer = MpayRedInfoViewBinding.bind(mpayErrorInfoViewContainer);

      id = R.id.mpay_info_view_container_separator1;
      View mpayInfoViewContainerSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (mpayInfoViewContainerSeparator1 == null) {
        break missingId;
      }

      id = R.id.mpay_info_view_container_separator2;
      View mpayInfoViewContainerSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (mpayInfoViewContainerSeparator2 == null) {
        break missingId;
      }

      id = R.id.mpay_settings_container;
      ConstraintLayout mpaySettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpaySettingsContainer == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type fails with ClassCastException only after
      // every child lookup has succeeded.
      return new FragmentMpayBinding((ConstraintLayout) rootView, buttonDeleteData,
          binding_mpayAuthenticationContainer, mpayCreditCardHeader, mpayCreditCardInfo,
          binding_mpayErrorInfoViewContainer, mpayInfoViewContainerSeparator1,
          mpayInfoViewContainerSeparator2, mpaySettingsContainer);
    }
    // getResourceName returns the full name in package:type/entry form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
