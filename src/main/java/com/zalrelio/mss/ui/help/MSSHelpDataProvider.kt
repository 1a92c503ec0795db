/*
 * Builds the fixed, ordered list of four help pages. Each page pairs a title and message resolved
 * from the given context with a step image and a fixed label. The list order sets the page order,
 * so the step 1 strings and image come first.
 */
package com.zalrelio.mss.ui.help

import android.content.Context

import com.zalrelio.mss.R
import com.zalrelio.ui.help.HelpData

class MSSHelpDataProvider {

    companion object {
        /**
         * Strings are resolved again on each call, so the texts follow the context's current
         * resources. The fourth value of each HelpData is a hard-coded label and is not
         * translated.
         */
        fun getHelpData(context: Context) =
            listOf(
                HelpData(
                    context.getString(R.string.mss_intro_step_1_title),
                    context.getString(R.string.mss_intro_step_1_message),
                    R.drawable.step_1,
                    "tab 1"
                ),
                HelpData(
                    context.getString(R.string.mss_intro_step_2_title),
                    context.getString(R.string.mss_intro_step_2_message),
                    R.drawable.step_2,
                    "tab 2"
                ),
                HelpData(
                    context.getString(R.string.mss_intro_step_3_title),
                    context.getString(R.string.mss_intro_step_3_message),
                    R.drawable.step_3,
                    "tab 3"
                ),
                HelpData(
                    context.getString(R.string.mss_intro_step_4_title),
                    context.getString(R.string.mss_intro_step_4_message),
                    R.drawable.step_4,
                    "tab 4"
                )
            )
    }
}
