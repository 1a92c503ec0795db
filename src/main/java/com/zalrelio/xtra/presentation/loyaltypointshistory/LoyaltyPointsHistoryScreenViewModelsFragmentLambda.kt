package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Returns the captured fragment itself on every call, providing a () -> Fragment that hands back
 * the fragment it was built with.
 */
public class LoyaltyPointsHistoryScreenViewModelsFragmentLambda(
  public val `$this_viewModels`: Fragment,
) : Lambda<Fragment>(0), () -> Fragment {
  public override operator fun invoke(): Fragment = `$this_viewModels`
}
