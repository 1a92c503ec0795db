/*
 * Exposes the signed-in user's profile as plain values, reading each field from
 * userInfoRepository.userInfoEntity only while authController reports a login. When logged out,
 * every getter returns an empty string or false, and null fields also become empty strings, so
 * callers never receive null. accountId and cidaasName are built from the other getters. The one
 * mutable field, cblUsername, is set from outside and is kept apart from the login check.
 */
package com.zalrelio.common.account

import android.content.Context
import com.zalrelio.util.StringUtils
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.TokenAccountService
import zalrelio.com.accountkit.oauth.TokenAccountServiceImpl
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Singleton scope: every injection point receives the same instance, with its annotated fields
 * filled in by AndroidAnnotations.
 */
@EBean(scope = EBean.Scope.Singleton)
open class AccountData {

    @RootContext protected lateinit var context: Context

    @Bean protected lateinit var userInfoRepository: UserInfoRepository

    @Bean(TokenAccountServiceImpl::class) protected lateinit var accountService: TokenAccountService

    @Bean protected lateinit var authController: AuthController

    /**
     * Prefers the email, then the phone number. For example, a logged-out user gets an empty email
     * and an empty phone, so the result is "". An email that StringUtils.isNotBlank rejects falls
     * through to the phone number.
     */
    val accountId: String
        get() {
            return if (StringUtils.isNotBlank(cidaasEmail)) {
                cidaasEmail
            } else if (StringUtils.isNotBlank(cidaasPhoneNumber)) {
                cidaasPhoneNumber
            } else {
                ""
            }
        }

    val cidaasBirthday: String
        get() {
            return if (authController.isLoggedIn) {
                // The Elvis fallback turns a missing birthday into "", so the getter returns no
                // null while logged in or out.
                userInfoRepository.userInfoEntity.birthday ?: ""
            } else {
                ""
            }
        }

    val cidaasEmail: String
        get() {
            return if (authController.isLoggedIn) {
                userInfoRepository.userInfoEntity.email ?: ""
            } else {
                ""
            }
        }

    val cidaasFamilyName: String
        get() {
            return if (authController.isLoggedIn) {
                userInfoRepository.userInfoEntity.lastName ?: ""
            } else {
                ""
            }
        }

    val cidaasFirstName: String
        get() {
            return if (authController.isLoggedIn) {
                userInfoRepository.userInfoEntity.firstName ?: ""
            } else {
                ""
            }
        }

    val cidaasGender: String
        get() {
            return if (authController.isLoggedIn) {
                userInfoRepository.userInfoEntity.gender ?: ""
            } else {
                ""
            }
        }

    val cidaasIsEMobilityMember: Boolean
        get() {
            return if (authController.isLoggedIn) {
                // A null roles list counts as empty, so the result is false. Membership needs an
                // exact match with "EmobilityMember".
                userInfoRepository.userInfoEntity.roles.orEmpty().contains("EmobilityMember")
            } else {
                false
            }
        }

    /**
     * The user name of the document sync session (from its cookie), empty until a sync session
     * started.
     */
    @Volatile
    var cblUsername: String = ""

    /**
     * Always inserts one space between the two parts, even when a part is empty. For example, a
     * first name of "Ada" with a null last name gives "Ada ", and two null names give " " while
     * logged in.
     */
    val cidaasName: String
        get() = if (authController.isLoggedIn) {
            "$cidaasFirstName $cidaasFamilyName"
        } else {
            ""
        }

    val cidaasPhoneNumber: String
        get() {
            return if (authController.isLoggedIn) {
                userInfoRepository.userInfoEntity.mobileNumber ?: ""
            } else {
                ""
            }
        }

    val cidaasUserId: String
        get() {
            return if (authController.isLoggedIn) {
                userInfoRepository.userInfoEntity.userId ?: ""
            } else {
                ""
            }
        }
}
