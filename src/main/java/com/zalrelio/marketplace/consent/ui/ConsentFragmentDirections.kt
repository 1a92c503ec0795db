/*
 * Builds the NavDirections objects for three moves out of the consent screen: back to the same
 * screen with new consent arguments, to a legal web view, and to an error dialog. Each private
 * data class pairs a fixed action id with an arguments Bundle. Callers reach these classes only
 * through the companion factories, which return the NavDirections interface. The self action
 * writes the same keys and defaults as ConsentFragmentArgs, so the target screen can parse its
 * Bundle with fromBundle.
 */
package com.zalrelio.marketplace.consent.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.R

/**
 * The private constructor blocks instances; only the companion factories are meant to be called.
 */
class ConsentFragmentDirections private constructor() {
    private data class ActionConsentFragmentSelf(val consentType: Int, val directions: Int = 0, val consentTriggerFrom : String = "null") : NavDirections {
        override val actionId: Int = R.id.action_consentFragment_self

        /**
         * The getter builds a new Bundle on every access, so changes made to a returned Bundle
         * never reach the action.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("consentType", this.consentType)
            result.putInt("directions", this.directions)
            result.putString("consentTriggerFrom",this.consentTriggerFrom)

            return result
        }
    }

    private data class ActionConsentFragmentToLegalWebView(val title: String, val url: String, val shouldOverrideUrl : Boolean) : NavDirections {
        override val actionId: Int = R.id.action_consentFragment_to_legalWebView

        /**
         * All three values are required, so every key is always present in the Bundle.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("url", this.url)
            result.putBoolean("shouldOverrideUrl", this.shouldOverrideUrl)

            return result
        }
    }

    /**
     * The three flags default to false but are still written every time, so the receiver finds
     * false rather than a missing key.
     */
    private data class ActionLaunchErrorDialog(val icon: Int, val title: Int, val message: Int, val primaryButton: Int, val hasCancelButton : Boolean = false,
                                               val closeButtonVisibility : Boolean= false, val onRetry : Boolean = false) : NavDirections {
        override val actionId: Int = R.id.actionLaunchErrorDialog

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("icon", this.icon)
            result.putInt("title", this.title)
            result.putInt("message", this.message)
            result.putInt("primaryButton", this.primaryButton)
            result.putBoolean("hasCancelButton", this.hasCancelButton)
            result.putBoolean("closeButtonVisibility", this.closeButtonVisibility)
            result.putBoolean("onRetry", this.onRetry)

            return result
        }
    }

    companion object {
        /**
         * Example: actionConsentFragmentSelf(1) carries consentType = 1, directions = 0 and
         * consentTriggerFrom = "null", which fromBundle reads back as ConsentFragmentArgs(1, 0,
         * "null").
         */
        fun actionConsentFragmentSelf(consentType: Int, directions: Int = 0, consentTriggerFrom: String = "null"): NavDirections =  ActionConsentFragmentSelf(consentType, directions, consentTriggerFrom)
        fun actionConsentFragmentToLegalWebView(title: String, url: String ,shouldOverrideUrl: Boolean): NavDirections = ActionConsentFragmentToLegalWebView(title, url, shouldOverrideUrl)
        /**
         * Named arguments hand each parameter to the field of the same name, so the many Int and
         * Boolean parameters cannot be swapped by position.
         */
        fun actionLaunchErrorDialog(
            icon: Int,
            title: Int,
            message: Int,
            primaryButton: Int,
            hasCancelButton: Boolean = false,
            closeButtonVisibility: Boolean = false,
            onRetry: Boolean = false
        ): NavDirections = ActionLaunchErrorDialog(
            icon = icon,
            title = title,
            message = message,
            primaryButton= primaryButton,
            hasCancelButton= hasCancelButton,
            closeButtonVisibility= closeButtonVisibility,
            onRetry= onRetry
        )
    }
}
