/*
 * Binds the checkout bottom layout so callers get typed, non-null references to its LinearLayout
 * root and every section's child views without calling findViewById themselves. Inflation and
 * binding form one path: inflate builds the tree from mss_checkout_bottom_layout and passes its
 * root to bind. bind resolves the children in declaration order and hands them to the private
 * constructor. A caller that already holds an inflated view can call bind directly and skip
 * inflate.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.mss.R;
import com.zalrelio.uicore.commonview.CustomerInfoBoxView_;

/**
 * Binds the checkout bottom layout under a LinearLayout root, covering the Privatra, payment card,
 * customer info, digital receipt and mpay sections. All 23 child views are required, so a layout
 * variant that drops any of them fails in bind.
 */
public final class MssCheckoutBottomLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to LinearLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space privatraSpace;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so the
   * views it lists can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group privatraVisibilityGroup;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final CheckBox checkboxCheckout;

  @NonNull
  public final CardView creditCardCardview;

  @NonNull
  public final CardView creditCardExpiresCardView;

  @NonNull
  public final TextView creditCardNumber;

  @NonNull
  public final CustomerInfoBoxView_ customerInfoBox;

  @NonNull
  public final ConstraintLayout customerInfoContainer;

  @NonNull
  public final ConstraintLayout digitalReceiptContainer;

  @NonNull
  public final ImageView digitalReceiptIcon;

  @NonNull
  public final TextView digitalReceiptKey;

  @NonNull
  public final SwitchCompat digitalReceiptSwitch;

  @NonNull
  public final ImageView kPayIcon;

  @NonNull
  public final ConstraintLayout mpayContainer;

  @NonNull
  public final TextView mpayKey;

  @NonNull
  public final ConstraintLayout mpayParentContainer;

  @NonNull
  public final SwitchCompat mpaySwitch;

  /**
   * bind finds this anywhere below the root, not only as a direct child, so moving it deeper in
   * the layout does not break binding.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textCheckbox;

  @NonNull
  public final TextView textStoreAddress;

  /**
   * Takes the root plus the children in the same order bind resolves them. Many neighbouring
   * parameters share a type, such as the TextViews and ConstraintLayouts, so swapping two
   * arguments would still compile but bind the wrong views.
   */
  private MssCheckoutBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Space privatraSpace, @NonNull Group privatraVisibilityGroup,
      @NonNull ConstraintLayout bottomContainer, @NonNull TextView btnAction,
      @NonNull MaterialButton buttonDone, @NonNull CheckBox checkboxCheckout,
      @NonNull CardView creditCardCardview, @NonNull CardView creditCardExpiresCardView,
      @NonNull TextView creditCardNumber, @NonNull CustomerInfoBoxView_ customerInfoBox,
      @NonNull ConstraintLayout customerInfoContainer,
      @NonNull ConstraintLayout digitalReceiptContainer, @NonNull ImageView digitalReceiptIcon,
      @NonNull TextView digitalReceiptKey, @NonNull SwitchCompat digitalReceiptSwitch,
      @NonNull ImageView kPayIcon, @NonNull ConstraintLayout mpayContainer,
      @NonNull TextView mpayKey, @NonNull ConstraintLayout mpayParentContainer,
      @NonNull SwitchCompat mpaySwitch, @NonNull ScrollView scrollView,
      @NonNull TextView textCheckbox, @NonNull TextView textStoreAddress) {
    this.rootView = rootView;
    this.privatraSpace = privatraSpace;
    this.privatraVisibilityGroup = privatraVisibilityGroup;
    this.bottomContainer = bottomContainer;
    this.btnAction = btnAction;
    this.buttonDone = buttonDone;
    this.checkboxCheckout = checkboxCheckout;
    this.creditCardCardview = creditCardCardview;
    this.creditCardExpiresCardView = creditCardExpiresCardView;
    this.creditCardNumber = creditCardNumber;
    this.customerInfoBox = customerInfoBox;
    this.customerInfoContainer = customerInfoContainer;
    this.digitalReceiptContainer = digitalReceiptContainer;
    this.digitalReceiptIcon = digitalReceiptIcon;
    this.digitalReceiptKey = digitalReceiptKey;
    this.digitalReceiptSwitch = digitalReceiptSwitch;
    this.kPayIcon = kPayIcon;
    this.mpayContainer = mpayContainer;
    this.mpayKey = mpayKey;
    this.mpayParentContainer = mpayParentContainer;
    this.mpaySwitch = mpaySwitch;
    this.scrollView = scrollView;
    this.textCheckbox = textCheckbox;
    this.textStoreAddress = textStoreAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind, so changes made through it show in the
    // live view tree.
    return rootView;
  }

  @NonNull
  public static MssCheckoutBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach the root themselves; it passes no parent and requests no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssCheckoutBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and calling addView afterwards keeps root equal to the
    // layout's own root. With attachment on, the inflater would return the parent instead, and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.mss_checkout_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssCheckoutBottomLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so when several views are absent only the first in this order is
    // named. For example, a layout lacking both mpay_key and scroll_view reports mpay_key.
    missingId: {
      // id is reassigned before every lookup, so after any break it names exactly the view that
      // was just searched for.
      id = R.id.privatra_space;
      Space privatraSpace = ViewBindings.findChildViewById(rootView, id);
      if (privatraSpace == null) {
        break missingId;
      }

      id = R.id.privatra_visibility_group;
      Group privatraVisibilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (privatraVisibilityGroup == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.button_done;
      MaterialButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.checkbox_checkout;
      CheckBox checkboxCheckout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCheckout == null) {
        break missingId;
      }

      id = R.id.credit_card_cardview;
      CardView creditCardCardview = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCardview == null) {
        break missingId;
      }

      id = R.id.credit_card_expires_card_view;
      CardView creditCardExpiresCardView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiresCardView == null) {
        break missingId;
      }

      id = R.id.credit_card_number;
      TextView creditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumber == null) {
        break missingId;
      }

      id = R.id.customer_info_box;
      // findChildViewById is generic, so the type check happens at this assignment: a view with
      // this ID but a different class throws ClassCastException here rather than producing the
      // missing-view message.
      CustomerInfoBoxView_ customerInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoBox == null) {
        break missingId;
      }

      id = R.id.customer_info_container;
      ConstraintLayout customerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoContainer == null) {
        break missingId;
      }

      id = R.id.digital_receipt_container;
      ConstraintLayout digitalReceiptContainer = ViewBindings.findChildViewById(rootView, id);
      if (digitalReceiptContainer == null) {
        break missingId;
      }

      id = R.id.digital_receipt_icon;
      ImageView digitalReceiptIcon = ViewBindings.findChildViewById(rootView, id);
      if (digitalReceiptIcon == null) {
        break missingId;
      }

      id = R.id.digital_receipt_key;
      TextView digitalReceiptKey = ViewBindings.findChildViewById(rootView, id);
      if (digitalReceiptKey == null) {
        break missingId;
      }

      id = R.id.digital_receipt_switch;
      SwitchCompat digitalReceiptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (digitalReceiptSwitch == null) {
        break missingId;
      }

      id = R.id.k_pay_icon;
      ImageView kPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (kPayIcon == null) {
        break missingId;
      }

      id = R.id.mpay_container;
      ConstraintLayout mpayContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpayContainer == null) {
        break missingId;
      }

      id = R.id.mpay_key;
      TextView mpayKey = ViewBindings.findChildViewById(rootView, id);
      if (mpayKey == null) {
        break missingId;
      }

      id = R.id.mpay_parent_container;
      ConstraintLayout mpayParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpayParentContainer == null) {
        break missingId;
      }

      id = R.id.mpay_switch;
      SwitchCompat mpaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mpaySwitch == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_checkbox;
      TextView textCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textCheckbox == null) {
        break missingId;
      }

      id = R.id.text_store_address;
      TextView textStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (textStoreAddress == null) {
        break missingId;
      }

      // The root cast comes last here. A root that is not a LinearLayout passes all 23 lookups and
      // only then throws ClassCastException, while a missing child is reported first.
      return new MssCheckoutBottomLayoutBinding((LinearLayout) rootView, privatraSpace,
          privatraVisibilityGroup, bottomContainer, btnAction, buttonDone, checkboxCheckout,
          creditCardCardview, creditCardExpiresCardView, creditCardNumber, customerInfoBox,
          customerInfoContainer, digitalReceiptContainer, digitalReceiptIcon, digitalReceiptKey,
          digitalReceiptSwitch, kPayIcon, mpayContainer, mpayKey, mpayParentContainer, mpaySwitch,
          scrollView, textCheckbox, textStoreAddress);
    }
    // Reached only through a break. The resource name of id goes into the exception message so the
    // failing view can be traced to its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
