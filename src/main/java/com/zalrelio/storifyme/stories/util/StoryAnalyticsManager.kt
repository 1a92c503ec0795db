/*
 * Reports three story interactions (open, slide, deep link) as non-logged analytics actions
 * through the injected controller. Each method builds a fresh string map of digitalData keys and
 * an AnalyticsAction whose page, feature and detail labels come from the companion constants, then
 * passes both to trackNonLoggedAction.
 */
package com.zalrelio.storifyme.stories.util

import com.zalrelio.common.analytics.Channel
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import javax.inject.Inject

open class StoryAnalyticsManager @Inject constructor(
	private val analyticsEventController: AnalyticsEventController
) {

	fun trackStoryOpen(storyData: String, clickedTeaserInfo: String) {
		val additionalData = HashMap<String, String>()

		additionalData[DIGITAL_DATA_TEASER] = clickedTeaserInfo
		additionalData[DIGITAL_DATA_STORIES_SUB_TEASER] = storyData

		// Unlike slide and link events, the seventh positional argument is null here, since no
		// extra value is passed in.
		val analyticsAction = AnalyticsAction(
			HOME_PAGE_TYPE,
			HOME_PAGE_TYPE,
			"",
			"",
			FEATURE_TYPE,
			CON_DETAIL_CLICK,
			null,
			null,
			channel = Channel.NONE
		)
		analyticsEventController.trackNonLoggedAction(analyticsAction, additionalData)
	}

	fun trackStorySlide(storyData: String, clickedTeaserInfo: String, positionStatus: String) {
		val additionalData = HashMap<String, String>()

		additionalData[DIGITAL_DATA_TEASER] = clickedTeaserInfo
		// Slide events also set the events key to the link-open value, so their additional data
		// matches trackStoryDeepLink's.
		additionalData[DIGITAL_DATA_STORIES_SUB_TEASER_EVENTS] = DIGITAL_DATA_STORIES_LINK_OPEN
		additionalData[DIGITAL_DATA_STORIES_SUB_TEASER] = storyData

		// positionStatus goes in the seventh positional slot, where trackStoryDeepLink puts the
		// deep link.
		val analyticsAction = AnalyticsAction(
			HOME_PAGE_TYPE,
			HOME_PAGE_TYPE,
			"",
			"",
			FEATURE_TYPE,
			CON_DETAIL_SLIDE,
			positionStatus,
			null,
			channel = Channel.NONE
		)

		analyticsEventController.trackNonLoggedAction(analyticsAction, additionalData)
	}

	/**
	 * Builds the same map as trackStorySlide; only the detail label and the seventh argument, the
	 * deep link, differ.
	 */
	fun trackStoryDeepLink(storyData: String, clickedTeaserInfo: String, deepLink: String) {
		val additionalData = HashMap<String, String>()

		additionalData[DIGITAL_DATA_TEASER] = clickedTeaserInfo
		additionalData[DIGITAL_DATA_STORIES_SUB_TEASER_EVENTS] = DIGITAL_DATA_STORIES_LINK_OPEN
		additionalData[DIGITAL_DATA_STORIES_SUB_TEASER] = storyData

		val analyticsAction = AnalyticsAction(
			HOME_PAGE_TYPE,
			HOME_PAGE_TYPE,
			"",
			"",
			FEATURE_TYPE,
			CON_DETAIL_LINK,
			deepLink,
			null,
			channel = Channel.NONE
		)

		analyticsEventController.trackNonLoggedAction(analyticsAction, additionalData)
	}

	/**
	 * Keys are dotted digitalData paths; map values are caller-provided strings, except the fixed
	 * link-open marker.
	 */
	companion object {
		const val HOME_PAGE_TYPE = "Home"
		const val FEATURE_TYPE = "Social Story"
		const val CON_DETAIL_CLICK = "Click Story"
		const val CON_DETAIL_SLIDE = "Slide Story"
		const val CON_DETAIL_LINK = "Story Link"
		const val DIGITAL_DATA_TEASER = "digitalData.teaser"
		const val DIGITAL_DATA_STORIES_SUB_TEASER = "digitalData.teaser.subTeaser"
		const val DIGITAL_DATA_STORIES_SUB_TEASER_EVENTS =
			"digitalData.teaser.subTeaser.events"
		const val DIGITAL_DATA_STORIES_LINK_OPEN = "linkOpen"
	}
}
