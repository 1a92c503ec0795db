/*
 * Review prompt dialog whose two answers each record the outcome in SettingsPersister and then
 * open a follow-up dialog. The primary button marks the user for the Play Store review, turns off
 * the app's own prompt and shows a thank-you dialog. The third button turns off both and offers a
 * feedback email through the nested FeedbackDialog. Both answers clear the cancel flag that
 * InAppReviewer sets when it shows this dialog.
 */
package com.zalrelio.zalrelio.utils

import android.os.Build

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.zalrelio.R
import com.zalrelio.uicore.dialog.InfoDialog
import com.zalrelio.uicore.dialog.InfoDialog_
import com.zalrelio.util.composeEmail

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
open class ReviewDialog : InfoDialog() {

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    override fun onPrimaryButtonClick() {
        super.onPrimaryButtonClick()
        // With this flag true, InAppReviewer starts the Play review flow on launch 6 and at the
        // later milestones 17 and 41.
        settingsPersister.setShowPlayStoreFeedback(true)
        settingsPersister.setShowInAppReviewDialog(false)
        settingsPersister.setInAppReviewCancel(false)

        val positiveFeedbackDialog = InfoDialog_.builder()
                .iconId(R.drawable.ic_success_big)
                .title(getString(R.string.review_positive_dialog_title))
                .message(getString(R.string.review_positive_dialog_description))
                .isCancelableOnTouchOutside(false)   // shouldn't be cancelable
                .buttonText(getString(R.string.ok))
                .build()

        viewManager.contextDependentFragmentManager?.let {
            positiveFeedbackDialog.safeShow(it, positiveFeedbackDialog.tag)
        }
    }

    /**
     * The third button handles the decline path. Turning off both flags leaves only the multiples
     * of 12 above 41 to trigger the Play review.
     */
    override fun onThirdButtonClick() {
        super.onThirdButtonClick()
        settingsPersister.setShowPlayStoreFeedback(false)
        settingsPersister.setShowInAppReviewDialog(false)
        settingsPersister.setInAppReviewCancel(false)

        val emailDialog = FeedbackDialog()
        val title = getString(R.string.review_negative_dialog_title)
        val message = getString(R.string.review_negative_dialog_description)
        val buttonText = getString(R.string.review_negative_dialog_primary_btn_text)
        val cancelBtnText = getString(R.string.close)
        emailDialog.iconId = R.drawable.ic_app_review_email
        emailDialog.title = title
        emailDialog.message = message
        emailDialog.isCancelableOnTouchOutside = false   // shouldn't be cancelable
        emailDialog.hasCancelBtn = true
        emailDialog.buttonText = buttonText
        emailDialog.cancelBtnText = cancelBtnText

        viewManager.contextDependentFragmentManager?.let {
            emailDialog.safeShow(it, emailDialog.tag)
        }
    }

    companion object {
        /**
         * Builds the email body from the device model, the Android release and a fixed version
         * string. The email is composed only while the fragment has a context.
         */
        open class FeedbackDialog : InfoDialog() {

            val appVersion = "4.3.1"
            val device: String = Build.MODEL
            val os: String = Build.VERSION.RELEASE
            open val body = "Device: $device , Android OS: $os, App version: $appVersion"

            override fun onPrimaryButtonClick() {
                super.onPrimaryButtonClick()
                context?.let {
                    composeEmail(
                            it,
                            requireActivity(),
                            arrayOf(getString(R.string.feedback_email)),
                            getString(R.string.feedback_email_subject),
                            body
                    )
                }
            }
        }
    }
}
