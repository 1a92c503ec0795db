/*
 * Returns the producer's result cast to ViewModelStoreOwner on each call; a null or non-owner
 * result makes the cast throw.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.lifecycle.ViewModelStoreOwner

public class LoyaltyCouponsPagerFragmentSpecialViewModelsDefault7(
  private val ownerProducer: () -> Any?,
) : Function0<ViewModelStoreOwner>  {
  override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
