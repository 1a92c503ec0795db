package at.privatra.sdk.token

data class BCBarcode(
    val onlineLongCode: String,
    val shortCode: String,
    val portalUrl: String,
    val unreadMessages: Int,
    val validUtil: String?,
    val codeType: String?
) {

    // Whether the unread messages badge is shown; starts out true when there are unread messages
    private var showUnreadMessagesBadge: Boolean = unreadMessages > 0

    /**
     * This is one-way, since nothing here sets it back to true, but copy() recomputes it from
     * unreadMessages.
     */
    fun hideUnreadMessagesBagde() {
        showUnreadMessagesBadge = false
    }

    fun showUnreadMessagesBadge(): Boolean {
        return showUnreadMessagesBadge
    }
}
