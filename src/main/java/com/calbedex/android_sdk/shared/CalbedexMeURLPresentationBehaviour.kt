/*
 * Choices for opening URLs, each carrying its own constant name as a string value.
 */
package com.calbedex.android_sdk.shared

enum class CalbedexMeURLPresentationBehaviour(
    val value: String
) {
    IN_APP_BROWSER("IN_APP_BROWSER"),
    EXTERNAL_BROWSER("EXTERNAL_BROWSER")
}
