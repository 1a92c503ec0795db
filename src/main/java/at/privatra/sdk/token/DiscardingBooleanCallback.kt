package at.privatra.sdk.token

/**
 * A callback that ignores both the result and the error.
 */
internal class DiscardingBooleanCallback : BCTokenManager.BCTokenResultCallback<Boolean> {

    /**
     * Drops the result; use this only where the outcome does not matter.
     */
    override fun onResult(result: Boolean) = Unit

    /**
     * Drops the error as well, so failures passed to this callback go unnoticed.
     */
    override fun onError(error: BCTokenException) = Unit
}
