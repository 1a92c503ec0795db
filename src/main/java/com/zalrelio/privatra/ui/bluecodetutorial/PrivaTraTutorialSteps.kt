/*
 * Builds the fixed two-page tutorial from string resources, choosing the first page's image by a
 * flag.
 */
package com.zalrelio.privatra.ui.bluecodetutorial

import android.content.Context

import com.zalrelio.privatra.R

object PrivaTraTutorialSteps {
    fun getSteps(context: Context, isXtraEnabled: Boolean = false): List<PrivaTraTutorialStepData> {
        // Only the first page varies: with isXtraEnabled true it gets the xtra drawable, otherwise
        // the default one. The second page's image never changes.
        val firstStepImage = if (isXtraEnabled)
            R.drawable.zalrelio_pay_tutorial_step_1_xtra
        else
            R.drawable.zalrelio_pay_tutorial_step_1

        // Indices 0 and 1 match the test-tag choice in PrivaTraTutorialStepPage.
        return listOf(
            PrivaTraTutorialStepData(
                image = firstStepImage,
                title = context.getString(R.string.mpay_privatra_tutorial_title_step_one),
                text = context.getString(R.string.mpay_privatra_tutorial_text_step_one),
                currentPageIndex = 0,
            ),
            PrivaTraTutorialStepData(
                image = R.drawable.zalrelio_pay_tutorial_step_2,
                title = context.getString(R.string.mpay_privatra_tutorial_title_step_two),
                text = context.getString(R.string.mpay_privatra_tutorial_text_step_two),
                currentPageIndex = 1,
            ),
        )
    }
}
