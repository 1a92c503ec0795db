/*
 * Collects the view model's coupon stream and applies each repository state to the fragment:
 * content is rendered, loading shows the animation, and errors render any content they carry
 * before hiding it.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import com.zalrelio.util.flow.RepositoryState

private suspend fun LoyaltyCouponsPagerFragment.observeCoupons() {
    viewModel.coupons.collect { repositoryState ->
        when (repositoryState) {
            is RepositoryState.Content -> {
                onNewCoupons(repositoryState.content)
            }
            is RepositoryState.Loading -> {
                // silentCouponsFetch suppresses the spinner for one Loading state only, then is
                // cleared so later loads show it.
                if (!silentCouponsFetch) {
                    klLoadingAnimation.show()
                }
                silentCouponsFetch = false
            }
            is RepositoryState.Error -> {
                repositoryState.content?.let {
                    onNewCoupons(it)
                }
                klLoadingAnimation.dismiss()
            }
            is RepositoryState.Uninitialized -> Unit
        }
    }
}
