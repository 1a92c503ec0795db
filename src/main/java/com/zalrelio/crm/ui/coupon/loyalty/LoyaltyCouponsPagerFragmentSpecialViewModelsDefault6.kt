/*
 * Returns the fragment given at construction on every call, as a zero-argument function.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.fragment.app.Fragment

public class LoyaltyCouponsPagerFragmentSpecialViewModelsDefault6(
  private val fragment: Fragment,
) : Function0<Fragment>  {
  override fun invoke(): Fragment = fragment
}
