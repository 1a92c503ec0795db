/*
 * Binds the inflated last-purchase layout: a LinearLayout root, a MaterialToolbar, an ImageView
 * and eighteen TextViews, all found by id. Each inflate path inflates
 * R.layout.payments_sdk_fragment_last_purchase, attaches it only when asked, and ends in bind.
 * bind searches for the children one by one in the same order as the fields. The first absent one
 * stops the search and becomes the subject of a NullPointerException. Only when all twenty are
 * found does bind call the private constructor, so every public field of a returned binding is
 * non-null.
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
import com.google.android.material.appbar.MaterialToolbar;
import eu.solratec.schwarz.payments.R;

/**
 * The last purchase screen: toolbar, the receipt lines (title and value each) and the QR code.
 */
public final class PaymentsSdkFragmentLastPurchaseBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Looked up second, right after the toolbar, so a missing image is reported only when the
   * toolbar is present.
   */
  @NonNull
  public final ImageView qrCodeImageview;

  /**
   * From here on the fields alternate a title view and a data view for each of nine rows: date,
   * hour, total, card, merchant code, terminal, till, operation and authentication. bind looks
   * them up and the constructor takes them in this same order.
   */
  @NonNull
  public final TextView dateTitleTextview;

  @NonNull
  public final TextView dateDataTextview;

  @NonNull
  public final TextView hourTitleTextview;

  @NonNull
  public final TextView hourDataTextview;

  @NonNull
  public final TextView totalTitleTextview;

  @NonNull
  public final TextView totalDataTextview;

  @NonNull
  public final TextView cardTitleTextview;

  @NonNull
  public final TextView cardDataTextview;

  @NonNull
  public final TextView merchantCodeTitleTextview;

  @NonNull
  public final TextView merchantCodeDataTextview;

  @NonNull
  public final TextView terminalTitleTextview;

  @NonNull
  public final TextView terminalDataTextview;

  @NonNull
  public final TextView tillTitleTextview;

  @NonNull
  public final TextView tillDataTextview;

  @NonNull
  public final TextView operationTitleTextview;

  @NonNull
  public final TextView operationDataTextview;

  @NonNull
  public final TextView authenticationTitleTextview;

  @NonNull
  public final TextView authenticationDataTextview;

  /**
   * Takes twenty views after the root, in positional order. Eighteen of them share the TextView
   * type, so swapping two arguments would still compile and would put a view into the wrong field.
   * The call in bind must keep this parameter order.
   */
  private PaymentsSdkFragmentLastPurchaseBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ImageView qrCodeImageview, @NonNull TextView dateTitleTextview, @NonNull TextView dateDataTextview, @NonNull TextView hourTitleTextview, @NonNull TextView hourDataTextview, @NonNull TextView totalTitleTextview, @NonNull TextView totalDataTextview, @NonNull TextView cardTitleTextview, @NonNull TextView cardDataTextview, @NonNull TextView merchantCodeTitleTextview, @NonNull TextView merchantCodeDataTextview, @NonNull TextView terminalTitleTextview, @NonNull TextView terminalDataTextview, @NonNull TextView tillTitleTextview, @NonNull TextView tillDataTextview, @NonNull TextView operationTitleTextview, @NonNull TextView operationDataTextview, @NonNull TextView authenticationTitleTextview, @NonNull TextView authenticationDataTextview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.qrCodeImageview = qrCodeImageview;
    this.dateTitleTextview = dateTitleTextview;
    this.dateDataTextview = dateDataTextview;
    this.hourTitleTextview = hourTitleTextview;
    this.hourDataTextview = hourDataTextview;
    this.totalTitleTextview = totalTitleTextview;
    this.totalDataTextview = totalDataTextview;
    this.cardTitleTextview = cardTitleTextview;
    this.cardDataTextview = cardDataTextview;
    this.merchantCodeTitleTextview = merchantCodeTitleTextview;
    this.merchantCodeDataTextview = merchantCodeDataTextview;
    this.terminalTitleTextview = terminalTitleTextview;
    this.terminalDataTextview = terminalDataTextview;
    this.tillTitleTextview = tillTitleTextview;
    this.tillDataTextview = tillDataTextview;
    this.operationTitleTextview = operationTitleTextview;
    this.operationDataTextview = operationDataTextview;
    this.authenticationTitleTextview = authenticationTitleTextview;
    this.authenticationDataTextview = authenticationDataTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentLastPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the layout's root element. A
    // caller that adds the root to a container later must supply those params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentLastPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params because attach is always false in this call. The
    // explicit addView does the attaching and throws a NullPointerException when attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_last_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentLastPurchaseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives a break and can be
    // turned into a resource name after the block.
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      // The first lookup that returns null ends the block, and the views after it are not searched
      // at all.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. If rootView is not a ViewGroup, every lookup returns null and the error names the
      // toolbar.
      id = R.id.qrCodeImageview;
      ImageView qrCodeImageview = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageview == null) {
        break missingId;
      }

      id = R.id.dateTitleTextview;
      TextView dateTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleTextview == null) {
        break missingId;
      }

      id = R.id.dateDataTextview;
      TextView dateDataTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateDataTextview == null) {
        break missingId;
      }

      id = R.id.hourTitleTextview;
      TextView hourTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (hourTitleTextview == null) {
        break missingId;
      }

      id = R.id.hourDataTextview;
      TextView hourDataTextview = ViewBindings.findChildViewById(rootView, id);
      if (hourDataTextview == null) {
        break missingId;
      }

      id = R.id.totalTitleTextview;
      TextView totalTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalTitleTextview == null) {
        break missingId;
      }

      id = R.id.totalDataTextview;
      TextView totalDataTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalDataTextview == null) {
        break missingId;
      }

      id = R.id.cardTitleTextview;
      TextView cardTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTextview == null) {
        break missingId;
      }

      id = R.id.cardDataTextview;
      TextView cardDataTextview = ViewBindings.findChildViewById(rootView, id);
      if (cardDataTextview == null) {
        break missingId;
      }

      id = R.id.merchantCodeTitleTextview;
      TextView merchantCodeTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (merchantCodeTitleTextview == null) {
        break missingId;
      }

      id = R.id.merchantCodeDataTextview;
      TextView merchantCodeDataTextview = ViewBindings.findChildViewById(rootView, id);
      if (merchantCodeDataTextview == null) {
        break missingId;
      }

      id = R.id.terminalTitleTextview;
      TextView terminalTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (terminalTitleTextview == null) {
        break missingId;
      }

      id = R.id.terminalDataTextview;
      TextView terminalDataTextview = ViewBindings.findChildViewById(rootView, id);
      if (terminalDataTextview == null) {
        break missingId;
      }

      id = R.id.tillTitleTextview;
      TextView tillTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (tillTitleTextview == null) {
        break missingId;
      }

      id = R.id.tillDataTextview;
      TextView tillDataTextview = ViewBindings.findChildViewById(rootView, id);
      if (tillDataTextview == null) {
        break missingId;
      }

      id = R.id.operationTitleTextview;
      TextView operationTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (operationTitleTextview == null) {
        break missingId;
      }

      id = R.id.operationDataTextview;
      TextView operationDataTextview = ViewBindings.findChildViewById(rootView, id);
      if (operationDataTextview == null) {
        break missingId;
      }

      id = R.id.authenticationTitleTextview;
      TextView authenticationTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (authenticationTitleTextview == null) {
        break missingId;
      }

      id = R.id.authenticationDataTextview;
      TextView authenticationDataTextview = ViewBindings.findChildViewById(rootView, id);
      if (authenticationDataTextview == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a LinearLayout, even when
      // all twenty children were found.
      return new PaymentsSdkFragmentLastPurchaseBinding((LinearLayout) rootView, toolbar, qrCodeImageview, dateTitleTextview, dateDataTextview, hourTitleTextview, hourDataTextview, totalTitleTextview, totalDataTextview, cardTitleTextview, cardDataTextview, merchantCodeTitleTextview, merchantCodeDataTextview, terminalTitleTextview, terminalDataTextview, tillTitleTextview, tillDataTextview, operationTitleTextview, operationDataTextview, authenticationTitleTextview, authenticationDataTextview);
    }
    // For example, if dateDataTextview is absent, id still holds R.id.dateDataTextview.
    // getResourceName then yields a name in package:type/entry form ending in id/dateDataTextview.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception reaches callers of bind and both inflate overloads without
    // any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
