/*
 * Binds the legacy shopping history item layout to a holder exposing thirteen child views: three
 * dividers, a header view, a calendar icon and eight text views for date, amount, currency,
 * payment type and address. inflate builds the tree from the layout resource and passes the root
 * to bind, which resolves each child by id in a fixed order. The first child not found stops the
 * lookup and raises a NullPointerException naming its resource id, so a partly filled binding is
 * never returned. The root is expected to be a RelativeLayout.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.shoppinghistory.legacy.ShoppingHistoryHeaderViewLegacy_;

public final class ShoppingHistoryItemViewLegacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Typed as the ShoppingHistoryHeaderViewLegacy_ class, so the layout must declare that class
   * under header_view.
   */
  @NonNull
  public final ShoppingHistoryHeaderViewLegacy_ headerView;

  @NonNull
  public final ImageView iconCalendar;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelPaymentType;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textMonth;

  @NonNull
  public final TextView textPaymentType;

  /**
   * Private, so instances only come from bind, which returns only after every field has been found
   * non-null.
   */
  private ShoppingHistoryItemViewLegacyBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull ShoppingHistoryHeaderViewLegacy_ headerView, @NonNull ImageView iconCalendar,
      @NonNull TextView labelAmount, @NonNull TextView labelPaymentType,
      @NonNull TextView textAddress, @NonNull TextView textAmount, @NonNull TextView textCurrency,
      @NonNull TextView textDay, @NonNull TextView textMonth, @NonNull TextView textPaymentType) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.headerView = headerView;
    this.iconCalendar = iconCalendar;
    this.labelAmount = labelAmount;
    this.labelPaymentType = labelPaymentType;
    this.textAddress = textAddress;
    this.textAmount = textAmount;
    this.textCurrency = textCurrency;
    this.textDay = textDay;
    this.textMonth = textMonth;
    this.textPaymentType = textPaymentType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingHistoryItemViewLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingHistoryItemViewLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true; in that case
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.shopping_history_item_view_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingHistoryItemViewLegacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so after a break it holds the id of the first missing
    // view. For example, if text_amount is absent, the error names text_amount even though the
    // eight earlier lookups succeeded.
    missingId: {
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.header_view;
      // The generic findViewById casts to ShoppingHistoryHeaderViewLegacy_, so a view of another
      // type under this id throws ClassCastException here rather than reaching the null check.
      ShoppingHistoryHeaderViewLegacy_ headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.icon_calendar;
      ImageView iconCalendar = rootView.findViewById(id);
      if (iconCalendar == null) {
        break missingId;
      }

      id = R.id.label_amount;
      TextView labelAmount = rootView.findViewById(id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.label_payment_type;
      TextView labelPaymentType = rootView.findViewById(id);
      if (labelPaymentType == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = rootView.findViewById(id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_currency;
      TextView textCurrency = rootView.findViewById(id);
      if (textCurrency == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = rootView.findViewById(id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_month;
      TextView textMonth = rootView.findViewById(id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.text_payment_type;
      TextView textPaymentType = rootView.findViewById(id);
      if (textPaymentType == null) {
        break missingId;
      }

      return new ShoppingHistoryItemViewLegacyBinding((RelativeLayout) rootView, divider1, divider2,
          divider3, headerView, iconCalendar, labelAmount, labelPaymentType, textAddress,
          textAmount, textCurrency, textDay, textMonth, textPaymentType);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
