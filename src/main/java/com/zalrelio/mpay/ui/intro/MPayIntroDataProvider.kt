/*
 * Builds the ordered list of onboarding pages for the payment intro, each pairing a localized
 * title and message with a step image and a fixed page name.
 */
package com.zalrelio.mpay.ui.intro

import android.content.Context

import com.zalrelio.mpay.R
import com.zalrelio.ui.intro.IntroPageData

class MPayIntroDataProvider {

    companion object {
        /**
         * Strings are resolved through the given context on every call, so the result follows that
         * context's locale; the list always holds four pages, from tab 1 to tab 4 in step order.
         */
        fun getKPayIntroData(context: Context): List<IntroPageData> = listOf(
            IntroPageData(
                title = context.getString(R.string.mpay_step_1_title),
                message = context.getString(R.string.mpay_step_1_message),
                image = R.drawable.intro_kpay_step_1,
                pageName = "tab 1"
            ),


            IntroPageData(
                title = context.getString(R.string.mpay_step_2_title),
                message = context.getString(R.string.mpay_step_2_message),
                image = R.drawable.intro_kpay_step_2,
                pageName = "tab 2"
            ),

            IntroPageData(
                title = context.getString(R.string.mpay_step_3_title),
                message = context.getString(R.string.mpay_step_3_message),
                image = R.drawable.intro_kpay_step_3,
                pageName = "tab 3"
            ),

            IntroPageData(
                title = context.getString(R.string.mpay_step_4_title),
                message = context.getString(R.string.mpay_step_4_message),
                image = R.drawable.intro_kpay_step_4,
                pageName = "tab 4"
            )
        )
    }
}
