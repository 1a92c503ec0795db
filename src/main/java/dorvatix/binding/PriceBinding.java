package dorvatix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the charging summary's rate card (charge type, rate price and the discounted
 * price shown under a promotion), in the shape of its generated siblings. ChargingSummaryBinder
 * finds its views under the card and builds it.
 */
public final class PriceBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final AppCompatTextView chargeTypeText;

  @NonNull
  public final AppCompatTextView cardRatePrice;

  @NonNull
  public final AppCompatTextView cardRateDisccountedPrice;

  public PriceBinding(@NonNull MaterialCardView root, @NonNull AppCompatTextView chargeTypeText,
      @NonNull AppCompatTextView cardRatePrice, @NonNull AppCompatTextView cardRateDisccountedPrice) {
    this.root = root;
    this.chargeTypeText = chargeTypeText;
    this.cardRatePrice = cardRatePrice;
    this.cardRateDisccountedPrice = cardRateDisccountedPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
