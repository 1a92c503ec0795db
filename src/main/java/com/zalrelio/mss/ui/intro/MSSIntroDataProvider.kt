/*
 * Builds the fixed list of intro tutorial pages. Each page pairs a localized title and message
 * with a step drawable and a short label. The list order is the page order, because
 * MSSIntroFragment indexes the list by ViewPager2 position and uses its size as the item count.
 */
package com.zalrelio.mss.ui.intro

import android.content.Context
import com.zalrelio.mss.R
import com.zalrelio.ui.intro.IntroPageData

internal class MSSIntroDataProvider {

    companion object {

        /**
         * Strings are resolved from the given context on each call, so they follow that context's
         * locale. The result always holds four pages.
         */
        fun getIntroData(context: Context): List<IntroPageData> {
            // Index 0 holds step 1 and index 3 holds step 4. Reordering the entries reorders both
            // the pager's pages and their indicator tabs.
            return listOf(
                    IntroPageData(
                            context.getString(R.string.mss_intro_step_1_title),
                            context.getString(R.string.mss_intro_step_1_message),
                            R.drawable.step_1,
                            "tab 1"
                    ),
                    IntroPageData(
                            context.getString(R.string.mss_intro_step_2_title),
                            context.getString(R.string.mss_intro_step_2_message),
                            R.drawable.step_2,
                            "tab 2"
                    ),
                    IntroPageData(
                            context.getString(R.string.mss_intro_step_3_title),
                            context.getString(R.string.mss_intro_step_3_message),
                            R.drawable.step_3,
                            "tab 3"
                    ),
                    IntroPageData(
                            context.getString(R.string.mss_intro_step_4_title),
                            context.getString(R.string.mss_intro_step_4_message),
                            R.drawable.step_4,
                            "tab 4"
                    )
            )
        }
    }
}
