package at.privatra.sdk.bluecodesdk.public_.provider

import java.io.Serializable

/**
 * This interface is used to determine whether the SDK should display a loading view.
 * It provides a URL for a loading image that can be displayed while the SDK initializes
 * or performs background tasks.
 */
interface BCUiLoadingViewProvider : Serializable {

    /**
     * Provides a URL for the loading image to be displayed.
     * This image can be used to indicate to the user that the SDK is currently loading
     * or performing an operation in the background.
     *
     * @return The URL of the loading image. Return null if no loading image should be displayed.
     */
    fun getLoadingImageUrl(): String?

}
