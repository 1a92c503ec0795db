package dorvatix.ui.helpers

/**
 * No-op default for the pending payment status click callback.
 */
internal val NoOpCallback: () -> Unit = {}
