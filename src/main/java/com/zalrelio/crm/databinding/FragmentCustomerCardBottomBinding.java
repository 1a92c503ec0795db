/*
 * Binds the widgets of the fragment_customer_card_bottom layout to typed final fields so callers
 * can reach each one without repeated lookups. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up every required child by ID, wraps the three included rows
 * in their own binding objects, and builds the instance through the private constructor. An
 * instance therefore always holds a complete set of views: if any ID is absent, bind throws
 * instead of returning a partial binding.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class FragmentCustomerCardBottomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPaymentMethodArrow;

  @NonNull
  public final TextView btnAction;

  /**
   * Holds the binding of the included coupons row rather than a plain View, so the row's inner
   * widgets are reached through this object.
   */
  @NonNull
  public final KCardRowBinding couponsRow;

  @NonNull
  public final CardView creditCardExpiresCardView;

  @NonNull
  public final TextView creditCardNumber;

  @NonNull
  public final CardView creditCardNumberCardview;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView kPayIcon;

  @NonNull
  public final TextView kPayLabel;

  @NonNull
  public final ConstraintLayout lowerPart;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to each view it
   * references in the layout.
   */
  @NonNull
  public final Group mPayVisibilityGroup;

  @NonNull
  public final SwitchCompat mpaySwitch;

  /**
   * Uses the toggle-row binding type, while couponsRow and receiptsRow share KCardRowBinding.
   */
  @NonNull
  public final KCardToggleRowBinding printReceiptRow;

  @NonNull
  public final KCardRowBinding receiptsRow;

  @NonNull
  public final TextView textAddPaymentMethod;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCustomerCardBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPaymentMethodArrow, @NonNull TextView btnAction,
      @NonNull KCardRowBinding couponsRow, @NonNull CardView creditCardExpiresCardView,
      @NonNull TextView creditCardNumber, @NonNull CardView creditCardNumberCardview,
      @NonNull View dividerLine, @NonNull ImageView kPayIcon, @NonNull TextView kPayLabel,
      @NonNull ConstraintLayout lowerPart, @NonNull Group mPayVisibilityGroup,
      @NonNull SwitchCompat mpaySwitch, @NonNull KCardToggleRowBinding printReceiptRow,
      @NonNull KCardRowBinding receiptsRow, @NonNull TextView textAddPaymentMethod) {
    this.rootView = rootView;
    this.addPaymentMethodArrow = addPaymentMethodArrow;
    this.btnAction = btnAction;
    this.couponsRow = couponsRow;
    this.creditCardExpiresCardView = creditCardExpiresCardView;
    this.creditCardNumber = creditCardNumber;
    this.creditCardNumberCardview = creditCardNumberCardview;
    this.dividerLine = dividerLine;
    this.kPayIcon = kPayIcon;
    this.kPayLabel = kPayLabel;
    this.lowerPart = lowerPart;
    this.mPayVisibilityGroup = mPayVisibilityGroup;
    this.mpaySwitch = mpaySwitch;
    this.printReceiptRow = printReceiptRow;
    this.receiptsRow = receiptsRow;
    this.textAddPaymentMethod = textAddPaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not derived from any container
   * and the view is left unattached.
   */
  @NonNull
  public static FragmentCustomerCardBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerCardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards only when asked. The
    // parent is still passed so the root gets layout parameters that fit it. When attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_customer_card_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view that already contains this layout. The view must be a ConstraintLayout, or
   * the cast in the return throws ClassCastException even after every lookup has passed.
   */
  @NonNull
  public static FragmentCustomerCardBottomBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up most recently, so after a failed lookup it names the first
    // missing view in lookup order.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below;
    // reaching the end of the block always returns.
    missingId: {
      id = R.id.add_payment_method_arrow;
      ImageView addPaymentMethodArrow = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodArrow == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.coupons_row;
      View couponsRow = ViewBindings.findChildViewById(rootView, id);
      if (couponsRow == null) {
        break missingId;
      }
      // The found view is wrapped in its row binding at once, before the later IDs are checked;
      // receiptsRow below reuses the same binding type for a second included row.
      KCardRowBinding binding_couponsRow = KCardRowBinding.bind(couponsRow);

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

      id = R.id.credit_card_number_cardview;
      CardView creditCardNumberCardview = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberCardview == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.k_pay_icon;
      ImageView kPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (kPayIcon == null) {
        break missingId;
      }

      id = R.id.k_pay_label;
      TextView kPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (kPayLabel == null) {
        break missingId;
      }

      id = R.id.lower_part;
      ConstraintLayout lowerPart = ViewBindings.findChildViewById(rootView, id);
      if (lowerPart == null) {
        break missingId;
      }

      id = R.id.m_pay_visibility_group;
      Group mPayVisibilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (mPayVisibilityGroup == null) {
        break missingId;
      }

      id = R.id.mpay_switch;
      SwitchCompat mpaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mpaySwitch == null) {
        break missingId;
      }

      id = R.id.print_receipt_row;
      View printReceiptRow = ViewBindings.findChildViewById(rootView, id);
      if (printReceiptRow == null) {
        break missingId;
      }
      KCardToggleRowBinding binding_printReceiptRow = KCardToggleRowBinding.bind(printReceiptRow);

      id = R.id.receipts_row;
      View receiptsRow = ViewBindings.findChildViewById(rootView, id);
      if (receiptsRow == null) {
        break missingId;
      }
      KCardRowBinding binding_receiptsRow = KCardRowBinding.bind(receiptsRow);

      id = R.id.text_add_payment_method;
      TextView textAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textAddPaymentMethod == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views; the three included rows are
      // passed as their binding objects, not as raw views.
      return new FragmentCustomerCardBottomBinding((ConstraintLayout) rootView,
          addPaymentMethodArrow, btnAction, binding_couponsRow, creditCardExpiresCardView,
          creditCardNumber, creditCardNumberCardview, dividerLine, kPayIcon, kPayLabel, lowerPart,
          mPayVisibilityGroup, mpaySwitch, binding_printReceiptRow, binding_receiptsRow,
          textAddPaymentMethod);
    }
    // Turns the numeric ID into its resource name so the message is readable. For example, if
    // btn_action was the first missing view, the message ends with a name of the form
    // package:id/btn_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
