/*
 * Chooses the ViewModelProvider.Factory that builds the view model, based on what the lazily held
 * owner offers.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class LoyaltyCouponsPagerFragmentSpecialViewModelsDefault5(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory>  {
  override fun invoke(): ViewModelProvider.Factory {
        val ownerDelegate = ownerDelegate
        // The owner's default factory is used when the owner provides one. Otherwise the
        // fragment's own default factory is the fallback, so an owner without a default still gets
        // a factory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
  }
}
