/*
 * Immutable stories state; fields default to empty strings and zero.
 */
package com.zalrelio.storifyme.stories.model

data class StoryState(
	val homeStoreCountry: String = "",
	val homeStoreId: String = "",
	val widgetId: Long = 0
)
