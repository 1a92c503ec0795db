/*
 * Holds the seven views of the small coupon card, passed in already found. The root stays private
 * and is reached through getRoot, typed as ConstraintLayout.
 */
package dorvatix.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;



/**
 * Binding of layout mini_coupon; MiniCouponView finds its views and builds it (the root is also the coupon card).
 */
public final class MiniCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton couponActivationButton;

  /**
   * If the builder passes the root here too, any change made through couponCard, such as to its
   * visibility, also affects the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout couponCard;

  @NonNull
  public final AppCompatTextView couponDescription;

  @NonNull
  public final ProgressBar couponLoading;

  @NonNull
  public final AppCompatTextView couponPercentage;

  @NonNull
  public final AppCompatImageView couponRibbon;

  @NonNull
  public final AppCompatTextView couponTitle;

  /**
   * Assigns each argument unchecked. The description, percentage and title are all
   * AppCompatTextView and two parameters are ConstraintLayout, so argument order alone decides
   * which view lands in which field.
   */
  public MiniCouponBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton couponActivationButton, @NonNull ConstraintLayout couponCard, @NonNull AppCompatTextView couponDescription, @NonNull ProgressBar couponLoading, @NonNull AppCompatTextView couponPercentage, @NonNull AppCompatImageView couponRibbon, @NonNull AppCompatTextView couponTitle) {
    this.rootView = rootView;
    this.couponActivationButton = couponActivationButton;
    this.couponCard = couponCard;
    this.couponDescription = couponDescription;
    this.couponLoading = couponLoading;
    this.couponPercentage = couponPercentage;
    this.couponRibbon = couponRibbon;
    this.couponTitle = couponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
