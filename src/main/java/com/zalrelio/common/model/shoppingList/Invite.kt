package com.zalrelio.common.model.shoppingList

import com.zalrelio.util.StringUtils

/**
 * Holds the data of a pending shopping list invite.
 */
object Invite {
    /**
     * code of the pending invite.
     */
    var code: String? = null

    /**
     * list of the pending invite.
     */
    var list: String? = null

    /**
     * @return true if the invite code data is available.
     * Check if code and list are not blank.
     */
    val isPendingInviteAvailable: Boolean
        get() = StringUtils.isNotBlank(list) && StringUtils.isNotBlank(code)

    /**
     * Reset the variables to empty strings.
     */
    fun clearData() {
        // Empty strings count as blank, so after this call isPendingInviteAvailable is false until
        // both values are set again.
        list = ""
        code = ""
    }
}
