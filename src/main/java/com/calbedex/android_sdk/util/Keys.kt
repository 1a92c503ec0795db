package com.calbedex.android_sdk.util

/**
 * Key names shared across the SDK. Changing a value breaks reading anything already stored or
 * passed under the old name.
 */
internal object Keys {
    /**
     * Presented state of the tutorial.
     */
    val TUTORIAL_PRESENTED = "TUTORIAL_PRESENTED"

    /**
     * API key.
     */
    val API_KEY = "api_key"

    /**
     * Ids of account and widget.
     */
    val ACCOUNT_ID = "accountId"
    val WIDGET_ID = "widgetId"

    /**
     * Key of all data.
     */
    val DATA = "data"

    /**
     * Key of stories data.
     */
    val STORIES = "stories"

    /**
     * Key of ads data.
     */
    val ADS = "ads"

    /**
     * Widget Config
     */
    val WIDGET_CONFIG = "widgetConfig"

    /**
     * Upper-case keys and lower-case keys are separate names; lookups are exact, so case must
     * match.
     */
    val CUSTOM_ADS = "CUSTOM_ADS"


    val ACTIVITY_THEME_CONFIGURATION = "ACTIVITY_THEME_CONFIGURATION"


    val ACTIVITY_STORY_VIEWER_FULL_SCREEN = "ACTIVITY_STORY_VIEWER_FULL_SCREEN"

    /**
     * Custom Dynamic Data
     */
    val DYNAMIC_DATA = "DYNAMIC_DATA"

    /**
     * Index helper
     */
    val INDEX = "index"
    val POSITION = "position"

    /**
     * Query param
     */
    val QUERY_PARAMS = "query_params"

    /**
     * Safe Area Padding.
     */
    val SAFE_AREA_TOP_PADDING = "SAFE_AREA_TOP_PADDING"
    val SAFE_AREA_BOTTOM_PADDING = "SAFE_AREA_BOTTOM_PADDING"

    /**
     * Audio behaviour.
     */
    val AUDIO_BEHAVIOUR = "AUDIO_BEHAVIOUR"
    /**
     * Audio settings are read under these keys alongside AUDIO_BEHAVIOUR.
     */
    val AUDIO_DEFAULT_STATE = "AUDIO_DEFAULT_STATE"
    val AUDIO_UNMUTE_ON_OUTPUT_VALUE_CHANGE = "AUDIO_UNMUTE_ON_OUTPUT_VALUE_CHANGE"

    val URL_PRESENTATION_BEHAVIOUR = "URL_PRESENTATION_BEHAVIOUR"

}
