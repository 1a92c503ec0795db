/*
 * Supplies the ViewModelStore of the lazily held owner, so the owner is resolved on the first
 * invoke rather than at construction.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class LoyaltyCouponsPagerFragmentSpecialViewModelsDefault3(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore>  {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
