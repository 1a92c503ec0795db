/*
 * Turns incoming events into default page-visit tracking calls under the eMobility feature type.
 * Each call scans its pairs once, taking a formatted screen name and gathering the other pairs as
 * extra properties. An event is reported only when a screen name was found.
 */
package com.zalrelio.echarge.provider

import com.zalrelio.common.facade.CoreFacade
import eu.solratec.schwarz.emobility.requirements.MessageSender

class EMobilityTrackingProvider(
    private val coreFacade: CoreFacade
) : MessageSender {

    // Drops everything up to the first "_" and everything from "_view" on.
    private fun String.formatScreenName(): String = substringAfter("_").substringBefore("_view")

    override operator fun invoke(eventName: String, vararg eventValues: Pair<String, Any>) {
        // Stays null unless a screenName pair has a String value. A later such pair overrides an
        // earlier one, and a non-String value resets it to null.
        var screenName: String? = null
        val properties = HashMap<String, String?>()
        for (it in eventValues) {
            if (it.first == SCREEN_NAME) {
                // Example: "x_charging_view" becomes "charging", then "Charging". An empty result
                // is kept and still reported as an empty page type.
                screenName = (it.second as? String)?.formatScreenName()?.let { name ->
                    if (name.isNotEmpty()) {
                        name.replaceFirstChar { char -> char.titlecaseChar() }
                    } else {
                        ""
                    }
                }
            }
            // The three named keys never reach the properties map. Other non-String values are
            // stored as null, and a repeated key keeps its last value.
            if (it.first != PRODUCT_NAME && it.first != SCREEN_NAME && it.first != ITEM_NAME) {
                properties[it.first] = it.second as? String
            }
        }
        // Nothing is tracked without a screen name, or when the analytics facade is null.
        screenName?.let {
            coreFacade.analyticsEventControllerFacade?.trackDefaultPageVisit(
                featureType = FEATURE_TYPE, pageType = it, additionalValues = properties
            )
        }
    }

    companion object {
        private const val FEATURE_TYPE = "eMobility"
        private const val SCREEN_NAME = "screenName"
        private const val PRODUCT_NAME = "productName"
        private const val ITEM_NAME = "itemName"
    }
}
