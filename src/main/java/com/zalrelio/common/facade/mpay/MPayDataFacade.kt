/*
 * Declares one operation for removing locally stored user data.
 */
package com.zalrelio.common.facade.mpay

interface MPayDataFacade {
    fun deleteLocalUserData()
}
