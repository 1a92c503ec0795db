/*
 * Binds the card detail layout, rooted in a LinearLayout, to typed fields. The inflate overloads
 * create the root detached, optionally add it to a parent and pass it to bind. bind looks up
 * eleven views by id. Three of them, accountHolderGroup, bankNameGroup and ibanGroup, are roots of
 * included layouts, and each is wrapped in its own PaymentsSdkViewTitleValueBinding, so one
 * binding type serves three separate includes. A failed lookup ends binding with an exception
 * naming the missing id.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import eu.solratec.schwarz.payments.presentation.customviews.ListItem;

import eu.solratec.schwarz.payments.R;

/**
 * The card detail view of the SEPA detail screen: image, alias, number, status tag, alias field, default-card row and the SEPA data (account holder, IBAN, bank name).
 */
public final class PaymentsSdkViewCardDetailBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root after all lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three title-value fields is a separate nested binding instance over a different
   * include.
   */
  @NonNull
  public final PaymentsSdkViewTitleValueBinding accountHolderGroup;

  @NonNull
  public final TextInputLayout aliasLayout;

  @NonNull
  public final PaymentsSdkViewTitleValueBinding bankNameGroup;

  @NonNull
  public final TextView cardAlias;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final View checkboxSeparator;

  @NonNull
  public final ListItem defaultCardListItem;

  /**
   * A plain TextView here, not the ExpiredTag view used by the list item bindings.
   */
  @NonNull
  public final TextView expiredTag;

  @NonNull
  public final PaymentsSdkViewTitleValueBinding ibanGroup;

  @NonNull
  public final LinearLayout sepaDataGroup;

  private PaymentsSdkViewCardDetailBinding(@NonNull LinearLayout rootView, @NonNull PaymentsSdkViewTitleValueBinding accountHolderGroup, @NonNull TextInputLayout aliasLayout, @NonNull PaymentsSdkViewTitleValueBinding bankNameGroup, @NonNull TextView cardAlias, @NonNull ImageView cardImage, @NonNull TextView cardNumber, @NonNull View checkboxSeparator, @NonNull ListItem defaultCardListItem, @NonNull TextView expiredTag, @NonNull PaymentsSdkViewTitleValueBinding ibanGroup, @NonNull LinearLayout sepaDataGroup) {
    this.rootView = rootView;
    this.accountHolderGroup = accountHolderGroup;
    this.aliasLayout = aliasLayout;
    this.bankNameGroup = bankNameGroup;
    this.cardAlias = cardAlias;
    this.cardImage = cardImage;
    this.cardNumber = cardNumber;
    this.checkboxSeparator = checkboxSeparator;
    this.defaultCardListItem = defaultCardListItem;
    this.expiredTag = expiredTag;
    this.ibanGroup = ibanGroup;
    this.sepaDataGroup = sepaDataGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout attributes produce no layout parameters.
   */
  @NonNull
  public static PaymentsSdkViewCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkViewCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned root is always the inflated view.
    View root = inflater.inflate(R.layout.payments_sdk_view_card_detail, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkViewCardDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently looked up so a failure can name it.
    int id;
    missingId: {
      id = R.id.accountHolderGroup;
      // An include's root, so it is found as a plain View and typed through the nested binding.
      View accountHolderGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderGroup == null) {
        break missingId;
      }
      // Nested binds run as soon as their include is found, so a missing view inside
      // accountHolderGroup is reported before any later lookup here; that exception comes from the
      // nested bind, not from this method's failure path.
      PaymentsSdkViewTitleValueBinding binding_accountHolderGroup = PaymentsSdkViewTitleValueBinding.bind(accountHolderGroup);

      id = R.id.aliasLayout;
      TextInputLayout aliasLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliasLayout == null) {
        break missingId;
      }

      id = R.id.bankNameGroup;
      View bankNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (bankNameGroup == null) {
        break missingId;
      }
      PaymentsSdkViewTitleValueBinding binding_bankNameGroup = PaymentsSdkViewTitleValueBinding.bind(bankNameGroup);

      id = R.id.cardAlias;
      TextView cardAlias = ViewBindings.findChildViewById(rootView, id);
      if (cardAlias == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.checkboxSeparator;
      View checkboxSeparator = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeparator == null) {
        break missingId;
      }

      id = R.id.defaultCardListItem;
      // ListItem comes from the customviews package; this binding only keeps the reference and
      // sets nothing on it.
      ListItem defaultCardListItem = ViewBindings.findChildViewById(rootView, id);
      if (defaultCardListItem == null) {
        break missingId;
      }

      id = R.id.expiredTag;
      TextView expiredTag = ViewBindings.findChildViewById(rootView, id);
      if (expiredTag == null) {
        break missingId;
      }

      id = R.id.ibanGroup;
      View ibanGroup = ViewBindings.findChildViewById(rootView, id);
      if (ibanGroup == null) {
        break missingId;
      }
      PaymentsSdkViewTitleValueBinding binding_ibanGroup = PaymentsSdkViewTitleValueBinding.bind(ibanGroup);

      id = R.id.sepaDataGroup;
      LinearLayout sepaDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (sepaDataGroup == null) {
        break missingId;
      }

      // Reached only when all eleven lookups and the three nested binds succeeded; the root must
      // then be a LinearLayout.
      return new PaymentsSdkViewCardDetailBinding((LinearLayout) rootView, binding_accountHolderGroup, aliasLayout, binding_bankNameGroup, cardAlias, cardImage, cardNumber, checkboxSeparator, defaultCardListItem, expiredTag, binding_ibanGroup, sepaDataGroup);
    }
    // Converts the failed id into its resource name, e.g. one ending in id/ibanGroup when that
    // include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
