/*
 * Holds the views of one charging history row in public final fields, so code reaches them without
 * repeated lookups. The constructor only stores what it is given, and getRoot hands back the same
 * root layout that was passed in, which satisfies the ViewBinding contract.
 */
package dorvatix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one charging history row (layout y), built by ChargeHistoryAdapter.
 */
public final class ChargeLogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chargeLabel;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView kw;

  @NonNull
  public final AppCompatTextView place;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView processingDescription;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView time;

  public ChargeLogItemBinding(ConstraintLayout rootView, AppCompatTextView chargeLabel,
      AppCompatTextView header, AppCompatImageView icon, AppCompatTextView kw,
      AppCompatTextView place, AppCompatTextView price, AppCompatTextView processingDescription,
      View separator, AppCompatTextView time) {
    this.rootView = rootView;
    this.chargeLabel = chargeLabel;
    this.header = header;
    this.icon = icon;
    this.kw = kw;
    this.place = place;
    this.price = price;
    this.processingDescription = processingDescription;
    this.separator = separator;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
