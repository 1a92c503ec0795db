/*
 * Chooses the fragment to show for the Disney Plus entry and is used as a plain function value.
 * Any reachability status other than NOT_REACHABLE opens the native root screen. Otherwise it
 * shows a web view of the info URL.
 */
package com.zalrelio.zalrelio.mymedia

import com.zalrelio.contentpartnership.domain.DisneyPlusUrlType
import com.zalrelio.contentpartnership.domain.GetDisneyPlusReachableUseCase
import com.zalrelio.contentpartnership.domain.GetDisneyPlusUrlUseCase
import com.zalrelio.contentpartnership.domain.ReachableStatus
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRootFragment
import com.zalrelio.zalrelio.GenericWebViewFragment
import com.zalrelio.zalrelio.R
import com.zalrelio.uicore.baseview.KlFragment

class GetDisneyPlusDirectionUseCase(
    private val disneyPlusUrlUseCase: GetDisneyPlusUrlUseCase,
    private val disneyPlusReachableUseCase: GetDisneyPlusReachableUseCase,
) : () -> KlFragment {

    override fun invoke(): KlFragment =
        if (disneyPlusReachableUseCase() != ReachableStatus.NOT_REACHABLE) {
            DisneyPlusRootFragment()
        } else {
            val disneyPlusUrl = disneyPlusUrlUseCase(DisneyPlusUrlType.INFO)
            // A null info URL is passed on as an empty string.
            GenericWebViewFragment.newInstance(disneyPlusUrl ?: "", R.string.home_my_media_service_title)
        }
}
