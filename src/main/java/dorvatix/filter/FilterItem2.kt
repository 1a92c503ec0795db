package dorvatix.filter

/**
 * displayName also serves as the lookup key in SelectFilterByName; icon may be absent.
 */
data class Filter(
    val displayName: String,
    val icon: Int?,
    val isActivated: Boolean
)
