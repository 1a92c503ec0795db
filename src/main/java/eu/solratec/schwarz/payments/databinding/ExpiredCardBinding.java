/*
 * Binds a card whose root is itself a CardView and whose children are an expired tag with its
 * label, two icons, a spacer and a text. bind resolves the six children by id in order and throws
 * a NullPointerException naming the first one not found. inflate creates the card without
 * attaching it, adds it to the parent if asked, and then binds the new card.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.customviews.ExpiredTag;

public final class ExpiredCardBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  /**
   * Refers to the same object as rootView, so the root is reachable both through getRoot and
   * through this public field.
   */
  @NonNull public final CardView expiredCardRoot;

  @NonNull public final ExpiredTag expiredTag;

  @NonNull public final AppCompatTextView expiredTagLabel;

  @NonNull public final ImageView icExpiredCard;

  @NonNull public final Space expiredCardSpace;

  @NonNull public final ImageView warningIcon;

  @NonNull public final AppCompatTextView walletTv;

  private ExpiredCardBinding(@NonNull CardView rootView, @NonNull CardView expiredCardRoot,
      @NonNull ExpiredTag expiredTag, @NonNull AppCompatTextView expiredTagLabel,
      @NonNull ImageView icExpiredCard, @NonNull Space expiredCardSpace,
      @NonNull ImageView warningIcon, @NonNull AppCompatTextView walletTv) {
    this.rootView = rootView;
    this.expiredCardRoot = expiredCardRoot;
    this.expiredTag = expiredTag;
    this.expiredTagLabel = expiredTagLabel;
    this.icExpiredCard = icExpiredCard;
    this.expiredCardSpace = expiredCardSpace;
    this.warningIcon = warningIcon;
    this.walletTv = walletTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpiredCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException at once, before any missing child could be reported.
      CardView expiredCardRoot = (CardView) rootView;

      id = R.id.expiredTag;
      ExpiredTag expiredTag = ViewBindings.findChildViewById(rootView, id);
      if (expiredTag == null) {
        break missingId;
      }

      id = R.id.expiredTagLabel;
      AppCompatTextView expiredTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiredTagLabel == null) {
        break missingId;
      }

      id = R.id.icExpiredCard;
      ImageView ic_expired_card = ViewBindings.findChildViewById(rootView, id);
      if (ic_expired_card == null) {
        break missingId;
      }

      id = R.id.expiredCardSpace;
      Space expiredCardSpace = ViewBindings.findChildViewById(rootView, id);
      if (expiredCardSpace == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warning_icon = ViewBindings.findChildViewById(rootView, id);
      if (warning_icon == null) {
        break missingId;
      }

      id = R.id.walletTv;
      AppCompatTextView wallet_tv = ViewBindings.findChildViewById(rootView, id);
      if (wallet_tv == null) {
        break missingId;
      }

      return new ExpiredCardBinding((CardView) rootView, expiredCardRoot, expiredTag,
          expiredTagLabel, ic_expired_card, expiredCardSpace, warning_icon, wallet_tv);
    }
    // The block label and this variable share a name without conflict, since Java keeps statement
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExpiredCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters for the card
    // while leaving the choice to attach to the caller.
    View root = inflater.inflate(R.layout.expired_card, parent, false);
    if (attachToParent) {
      // The card is added after inflation and before bind, so a missing child still throws after
      // the card has been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
