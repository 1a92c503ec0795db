/*
 * Checks the map extension on throwables. The token library's no-network exception becomes the
 * BCUiNetworkError object, and an SDK error maps to itself. Other exceptions, such as an
 * IllegalStateException, become a BCUiGenericError that carries their message.
 */
package at.privatra.sdk.bluecodesdk.business.models

import at.privatra.sdk.token.BCTokenNoNetworkException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The SDK's error screens are chosen from the error an operation failed with.
 */
class BCUiErrorMappingTest {

    @Test
    fun noNetworkBecomesTheNetworkError() {
        assertSame(BCUiNetworkError, BCTokenNoNetworkException().map())
    }

    @Test
    fun sdkErrorsPassThroughAndOthersBecomeGenericWithTheirMessage() {
        val sdkError = BCUiGenericError("kept")
        assertSame(sdkError, sdkError.map())

        assertEquals("timeout", (IllegalStateException("timeout").map() as BCUiGenericError).message)
        // A throwable without a message maps to an empty message, not null.
        assertEquals("", (RuntimeException().map() as BCUiGenericError).message)
    }
}
