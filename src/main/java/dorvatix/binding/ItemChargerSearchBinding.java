/*
 * Holds the views of one search result row, handed in already resolved. The constructor assigns
 * them, and getRoot returns the row's root layout typed as ConstraintLayout.
 */
package dorvatix.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one search result row (layout item_charger_search). Plain holder:
 * ChargerSearchAdapter looks the views up itself and hands them in.
 */
public final class ItemChargerSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Values are stored as given, with no lookups or null checks. Three parameters share the
   * AppCompatTextView type, so the address, distance and name texts must be passed in exactly this
   * order.
   */
  public ItemChargerSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView addressText, @NonNull View bottomDivider, @NonNull AppCompatTextView distanceText, @NonNull ImageView iconImage, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.bottomDivider = bottomDivider;
    this.distanceText = distanceText;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
