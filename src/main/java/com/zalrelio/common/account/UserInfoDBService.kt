/*
 * Wraps the single user-info document, always opened through UserInfo.DOCUMENT_ID. Every helper
 * reloads it, edits or reads it, and only saves when it changes something.
 */
package com.zalrelio.common.account

import org.androidannotations.annotations.EBean

@EBean
open class UserInfoDBService {

    open fun getUserInfoEntity(): UserInfoEntity {
        return UserInfoEntity.create(UserInfo.DOCUMENT_ID)
    }

    open fun saveUserInfo(userInfo: UserInfoEntity) {
        userInfo.save()
    }

    open fun deleteUserInfo() {
        getUserInfoEntity().delete()
    }


    /**
     * Reloads the stored document before saving, so the other fields keep their values.
     */
    open fun saveUserId(cidaasUserId: String) {
        getUserInfoEntity().apply { userId = cidaasUserId }.save()
    }

    /**
     * A verified email wins even when the email itself is null, giving "" rather than falling back
     * to the mobile number.
     */
    open fun getVerifiedContact(): String {
        val userInfo = getUserInfoEntity()
        return when {
            userInfo.emailVerified == true -> userInfo.email
            userInfo.mobileNumberVerified == true -> userInfo.mobileNumber
            else -> null
        } ?: ""
    }


    open fun getUserInfoGroups(): List<String> {
        return getUserInfoEntity().groupIds ?: emptyList()
    }

}
