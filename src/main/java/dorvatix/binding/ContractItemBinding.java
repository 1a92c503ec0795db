/*
 * Groups the five views of one contract item under a private root; they arrive ready-made from
 * whoever finds them. Nothing is inflated or looked up here, and getRoot exposes the root typed as
 * ConstraintLayout.
 */
package dorvatix.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout contract_item; OverviewContractItemView finds its views and builds it.
 */
public final class ContractItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contractItemDisccountedPrice;

  @NonNull
  public final AppCompatImageView contractItemIcon;

  @NonNull
  public final AppCompatTextView contractItemPrice;

  @NonNull
  public final AppCompatTextView contractItemSubtitle;

  @NonNull
  public final AppCompatTextView contractItemType;

  /**
   * Parameters are stored in order without checks. Four of the five children are
   * AppCompatTextView, so arguments in the wrong positions still compile but would bind, say, the
   * price text to the subtitle field.
   */
  public ContractItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView contractItemDisccountedPrice,
      @NonNull AppCompatImageView contractItemIcon, @NonNull AppCompatTextView contractItemPrice,
      @NonNull AppCompatTextView contractItemSubtitle, @NonNull AppCompatTextView contractItemType) {
    this.rootView = rootView;
    this.contractItemDisccountedPrice = contractItemDisccountedPrice;
    this.contractItemIcon = contractItemIcon;
    this.contractItemPrice = contractItemPrice;
    this.contractItemSubtitle = contractItemSubtitle;
    this.contractItemType = contractItemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
