/*
 * Supplies the CreationExtras used to create a view model by taking the first source that gives a
 * value.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class LoyaltyCouponsPagerFragmentSpecialViewModelsDefault4(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras>  {
  override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        val ownerDelegate = ownerDelegate
        // The caller's producer wins. Otherwise the owner's default extras are used if it has a
        // default factory, and Empty is used last. The owner is resolved only when no producer is
        // given.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
                CreationExtras.Empty
  }
}
