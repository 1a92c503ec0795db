/*
 * Gives typed, final references to the root and the 29 required child views of the
 * shopping-history detail layout. inflate builds R.layout.fragment_shopping_history_detail and
 * hands the root to bind, while bind can also be called on a root inflated elsewhere. bind
 * resolves the children one by one in a fixed order, throws on the first missing ID, and passes
 * the results to the private constructor. The binding holds views only; filling the texts, the
 * image views and the two RecyclerViews is left to its callers.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;
import com.zalrelio.uicore.commonview.notification.InfoView_;

/**
 * Once built, every field is non-null, because bind refuses to construct an instance while any
 * lookup has failed.
 */
public final class FragmentShoppingHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final TextView barcodeNum;

  @NonNull
  public final TextView bonId;

  /**
   * A ConstraintLayout found by ID beneath the root, separate from rootView; getRoot never returns
   * this one.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView copyLabel;

  @NonNull
  public final TextView currencyText;

  /**
   * The dashed lines and the two plain lines are typed as View, so any view class under those IDs
   * is accepted without a cast failure.
   */
  @NonNull
  public final View dashedBonIdLine;

  @NonNull
  public final View dashedLine2;

  @NonNull
  public final View dashedLine3;

  @NonNull
  public final View dashedLineDiscount;

  @NonNull
  public final View dashedLinePoints;

  @NonNull
  public final View dashedLineWithdrawal;

  @NonNull
  public final TextView dateText;

  /**
   * Typed as the InfoView_ class, so the view under info_view must be of that class or bind's
   * assignment fails.
   */
  @NonNull
  public final InfoView_ infoView;

  @NonNull
  public final ImageView zalrelioLogo;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView loyaltyCardLabel;

  @NonNull
  public final TextView loyaltyCardNumber;

  @NonNull
  public final TextView loyaltyDiscount;

  @NonNull
  public final TextView loyaltyPointsEarned;

  @NonNull
  public final TextView paymentType;

  /**
   * Only the RecyclerView references are held here; no adapter or layout manager is set by this
   * class.
   */
  @NonNull
  public final RecyclerView purchasesRecyclerView;

  @NonNull
  public final RecyclerView taxRecycler;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView withdrawal;

  /**
   * The arguments must come in the same order as the fields; because many share the type TextView
   * or View, swapping two of them still compiles but wires each field to the wrong view.
   */
  private FragmentShoppingHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView barcode, @NonNull TextView barcodeNum,
      @NonNull TextView bonId, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView copyLabel, @NonNull TextView currencyText, @NonNull View dashedBonIdLine,
      @NonNull View dashedLine2, @NonNull View dashedLine3, @NonNull View dashedLineDiscount,
      @NonNull View dashedLinePoints, @NonNull View dashedLineWithdrawal,
      @NonNull TextView dateText, @NonNull InfoView_ infoView, @NonNull ImageView zalrelioLogo,
      @NonNull View line1, @NonNull View line2, @NonNull TextView loyaltyCardLabel,
      @NonNull TextView loyaltyCardNumber, @NonNull TextView loyaltyDiscount,
      @NonNull TextView loyaltyPointsEarned, @NonNull TextView paymentType,
      @NonNull RecyclerView purchasesRecyclerView, @NonNull RecyclerView taxRecycler,
      @NonNull TextView timeText, @NonNull TextView totalLabel, @NonNull TextView totalValue,
      @NonNull TextView withdrawal) {
    this.rootView = rootView;
    this.address = address;
    this.barcode = barcode;
    this.barcodeNum = barcodeNum;
    this.bonId = bonId;
    this.constraintLayout = constraintLayout;
    this.copyLabel = copyLabel;
    this.currencyText = currencyText;
    this.dashedBonIdLine = dashedBonIdLine;
    this.dashedLine2 = dashedLine2;
    this.dashedLine3 = dashedLine3;
    this.dashedLineDiscount = dashedLineDiscount;
    this.dashedLinePoints = dashedLinePoints;
    this.dashedLineWithdrawal = dashedLineWithdrawal;
    this.dateText = dateText;
    this.infoView = infoView;
    this.zalrelioLogo = zalrelioLogo;
    this.line1 = line1;
    this.line2 = line2;
    this.loyaltyCardLabel = loyaltyCardLabel;
    this.loyaltyCardNumber = loyaltyCardNumber;
    this.loyaltyDiscount = loyaltyDiscount;
    this.loyaltyPointsEarned = loyaltyPointsEarned;
    this.paymentType = paymentType;
    this.purchasesRecyclerView = purchasesRecyclerView;
    this.taxRecycler = taxRecycler;
    this.timeText = timeText;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.withdrawal = withdrawal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout passed to bind, which is the view a fragment would hand
    // back as its content.
    return rootView;
  }

  @NonNull
  public static FragmentShoppingHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the result is the layout's own root; inflating with
    // true would return the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_shopping_history_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so a caller that passes true must also
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces 29 separate throw sites: each failed lookup breaks out with id
    // still holding the ID just tried, and the code after the block reports it.
    missingId: {
      id = R.id.address;
      // findChildViewById returns its result unchecked, so if a view with this ID exists but has
      // another type, this assignment throws ClassCastException rather than the missing-view
      // NullPointerException below.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_num;
      TextView barcodeNum = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNum == null) {
        break missingId;
      }

      id = R.id.bon_id;
      TextView bonId = ViewBindings.findChildViewById(rootView, id);
      if (bonId == null) {
        break missingId;
      }

      // Looked up under the root like the other children; it must be a ConstraintLayout, or the
      // assignment throws.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.copy_label;
      TextView copyLabel = ViewBindings.findChildViewById(rootView, id);
      if (copyLabel == null) {
        break missingId;
      }

      id = R.id.currency_text;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.dashed_bon_id_line;
      View dashedBonIdLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedBonIdLine == null) {
        break missingId;
      }

      id = R.id.dashed_line2;
      View dashedLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine2 == null) {
        break missingId;
      }

      id = R.id.dashed_line3;
      View dashedLine3 = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine3 == null) {
        break missingId;
      }

      id = R.id.dashed_line_discount;
      View dashedLineDiscount = ViewBindings.findChildViewById(rootView, id);
      if (dashedLineDiscount == null) {
        break missingId;
      }

      id = R.id.dashed_line_points;
      View dashedLinePoints = ViewBindings.findChildViewById(rootView, id);
      if (dashedLinePoints == null) {
        break missingId;
      }

      id = R.id.dashed_line_withdrawal;
      View dashedLineWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (dashedLineWithdrawal == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.info_view;
      // The same type rule applies here: a view under info_view that is not an InfoView_ fails at
      // this assignment.
      InfoView_ infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.zalrelio_logo;
      ImageView zalrelioLogo = ViewBindings.findChildViewById(rootView, id);
      if (zalrelioLogo == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loyalty_card_label;
      TextView loyaltyCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardLabel == null) {
        break missingId;
      }

      id = R.id.loyalty_card_number;
      TextView loyaltyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardNumber == null) {
        break missingId;
      }

      id = R.id.loyalty_discount;
      TextView loyaltyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDiscount == null) {
        break missingId;
      }

      id = R.id.loyalty_points_earned;
      TextView loyaltyPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointsEarned == null) {
        break missingId;
      }

      id = R.id.payment_type;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      // Both lists are required; a layout variant without either one makes bind throw rather than
      // return a binding with a null field.
      id = R.id.purchases_recycler_view;
      RecyclerView purchasesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (purchasesRecyclerView == null) {
        break missingId;
      }

      id = R.id.tax_recycler;
      RecyclerView taxRecycler = ViewBindings.findChildViewById(rootView, id);
      if (taxRecycler == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all 29 children were found.
      id = R.id.withdrawal;
      TextView withdrawal = ViewBindings.findChildViewById(rootView, id);
      if (withdrawal == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout requires the layout's top element to be that class;
      // another type throws ClassCastException here.
      return new FragmentShoppingHistoryDetailBinding((ConstraintLayout) rootView, address, barcode,
          barcodeNum, bonId, constraintLayout, copyLabel, currencyText, dashedBonIdLine,
          dashedLine2, dashedLine3, dashedLineDiscount, dashedLinePoints, dashedLineWithdrawal,
          dateText, infoView, zalrelioLogo, line1, line2, loyaltyCardLabel, loyaltyCardNumber,
          loyaltyDiscount, loyaltyPointsEarned, paymentType, purchasesRecyclerView, taxRecycler,
          timeText, totalLabel, totalValue, withdrawal);
    }
    // For example, if dashed_line3 is absent, id still holds its value, and the message ends with
    // the full resource name of dashed_line3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
