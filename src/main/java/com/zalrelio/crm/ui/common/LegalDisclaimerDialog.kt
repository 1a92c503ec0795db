/*
 * Shows an info dialog with a start-aligned title and message, and hides the icon when none is
 * set. When spannableStringBuilder holds text, that styled text is shown as the message.
 * createDialog builds the dialog through the generated builder with loading turned off.
 */
package com.zalrelio.crm.ui.common

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import org.androidannotations.annotations.EFragment

@EFragment
open class LegalDisclaimerDialog : InfoDialog() {

    /**
     * Read only in onViewCreated, so it must be assigned before the view is created.
     */
    var spannableStringBuilder: SpannableStringBuilder? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (iconId == null) {
            binding.imageIcon.gone()
        }

        binding.textTitle.gravity = Gravity.START
        binding.textMessage.gravity = Gravity.START

        // Makes the message view visible and puts the styled text in place of the plain message.
        if (spannableStringBuilder != null) {
            binding.textMessage.visible()
            binding.textMessage.setText(spannableStringBuilder)
        }
    }

    companion object {
        fun createDialog(
            title: String, message: String?, buttonText: String?
        ): LegalDisclaimerDialog {
            return LegalDisclaimerDialog_.builder()
                .isLoading(false)
                .title(title)
                .message(message)
                .buttonText(buttonText)
                .build()
        }
    }
}
