package com.calbedex.android_sdk

/**
 * A data class that represents errors occurring within the SDK.
 *
 * This class provides information about errors that occur during
 * various SDK operations, including parsing, content loading, and network issues.
 * It categorizes errors by type (network, parsing, etc.) and content category
 * (stories, widgets) to help developers diagnose and handle issues.
 *
 * @property type The type of error that occurred (NETWORK_ERROR, REMOTE_DECODE_FAILURE, etc.)
 * @property objectType The category of content where the error occurred (STORY, WIDGET, etc.)
 * @property objectId The identifier of the object that caused the error (optional)
 * @property message A human-readable description of the error that occurred
 * @property error The underlying exception that caused this error (optional)
 */
data class CalbedexMeError(
    val type: ErrorType,
    val objectType: ObjectType,
    val objectId: Long? = null,
    val message: String,
    val error: Exception?,
) {
    /**
     * Enum representing the different types of errors that may occur in the SDK.
     *
     * @property NETWORK_ERROR Indicates an error related to network connectivity or API communication
     * @property REMOTE_DECODE_FAILURE Indicates an error in decoding or parsing remote content data
     * @property STORY_LOAD_FAILED Indicates an error that occurred while loading story content
     * @property AD_LOAD_FAILED Indicates an error that occurred while loading advertisement content
     */
    enum class ErrorType {
        /** Represents network-related errors such as connectivity issues or API failures */
        NETWORK_ERROR,

        /** Represents errors that occur when parsing or decoding content from remote sources */
        REMOTE_DECODE_FAILURE,

        /** Represents errors specific to story content loading operations */
        STORY_LOAD_FAILED,

        /** Represents errors specific to advertisement content loading operations */
        AD_LOAD_FAILED
    }

    /**
     * Enum representing the different categories of content where errors can occur.
     *
     * @property STORY Indicates the error occurred in story-related functionality
     * @property WIDGET Indicates the error occurred in widget-related functionality
     * @property SHORTS Indicates the error occurred in shorts-related functionality
     * @property ADS Indicates the error occurred in advertisement-related functionality
     */
    enum class ObjectType {
        /** Represents the story feature of the SDK */
        STORY,

        /** Represents the widget feature of the SDK */
        WIDGET,

        /** Represents the shorts feature of the SDK */
        SHORTS,

        /** Represents the advertisement feature of the SDK */
        ADS
    }
}
