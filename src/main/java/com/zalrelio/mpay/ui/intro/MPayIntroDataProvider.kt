package com.zalrelio.mpay.ui.intro

import android.content.Context

import com.zalrelio.mpay.R
import com.zalrelio.ui.intro.IntroPageData

class MPayIntroDataProvider {

    companion object {
        /**
         * Returns the four intro pages in display order. Strings are resolved from the given
         * context at call time, so call again after a locale change. Each fragmentTag is distinct
         * ("tab 1" to "tab 4"); keep new pages unique.
         */
        fun getKPayIntroData(context: Context): List<IntroPageData> = listOf(
            IntroPageData(
                title = context.getString(R.string.mpay_step_1_title),
                message = context.getString(R.string.mpay_step_1_message),
                imageResource = R.drawable.intro_kpay_step_1,
                fragmentTag = "tab 1"
            ),


            IntroPageData(
                title = context.getString(R.string.mpay_step_2_title),
                message = context.getString(R.string.mpay_step_2_message),
                imageResource = R.drawable.intro_kpay_step_2,
                fragmentTag = "tab 2"
            ),

            IntroPageData(
                title = context.getString(R.string.mpay_step_3_title),
                message = context.getString(R.string.mpay_step_3_message),
                imageResource = R.drawable.intro_kpay_step_3,
                fragmentTag = "tab 3"
            ),

            IntroPageData(
                title = context.getString(R.string.mpay_step_4_title),
                message = context.getString(R.string.mpay_step_4_message),
                imageResource = R.drawable.intro_kpay_step_4,
                fragmentTag = "tab 4"
            )
        )
    }
}
