/*
 * Decides which marketplace consent, if any, a logged-in user still lacks. invoke first answers
 * from the cached account flags. Only when one of them is false does it refresh the id token with
 * the consent scope added, on the io context, and then read the same flags again. Errors from that
 * path come back as a failed Result rather than being thrown.
 */
package com.zalrelio.marketplace.consent.usecase

import android.content.Context
import cidaas.CidaasConfig
import cidaas.CidaasConfigSource
import cidaas.ConsentScope
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.account.AccountData_
import zalrelio.com.accountkit.oauth.AuthController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.androidannotations.api.KotlinOpen
import kotlin.coroutines.CoroutineContext

@KotlinOpen
open class CheckMissingConsentUseCase(
    context: Context,
    private val cidaasConfig: CidaasConfigSource = CidaasConfig.getInstance(context),
    private val coreConfig: CoreConfig = CoreConfig_.getInstance_(context),
    private val accountData: AccountData = AccountData_.getInstance_(context),
    private val authController: AuthController = AuthController.getInstance(context),
    private val io: CoroutineContext = Dispatchers.IO
) {

    /**
     * The consents exposed by AccountData might be out-of-date.
     *
     * Therefore, we check the actual status of those consents from Cidaas by
     * requesting a fresh id token.
     */
    private suspend fun refreshTokenAndCheckAgain(): MissingConsentResult =
        withContext(io) {
            authController.addScope(ConsentScope::class.java)
            try {
                cidaasConfig.refreshToken(coreConfig.cidaasClientId)
            } finally {
                // finally removes the added scope whether or not the refresh throws.
                authController.removeScope(ConsentScope::class.java)
            }
            when {
                // TOS is checked first, so a user missing both consents gets TOS.
                !accountData.cidaasConsentMpTos -> MissingConsentResult.TOS
                !accountData.cidaasConsentMpTransition -> MissingConsentResult.TRANSITION
                else -> MissingConsentResult.NONE
            }
        }

    suspend operator fun invoke(): Result<MissingConsentResult> {
        return if (!authController.isLoggedIn()) {
            // A logged-out user is reported as missing nothing, without checking any flag.
            Result.success(MissingConsentResult.NONE)
        } else if (!accountData.cidaasConsentMpTos || !accountData.cidaasConsentMpTransition) {
            try {
                Result.success(refreshTokenAndCheckAgain())
            } catch (error: Throwable) {
                Result.failure(error)
            }
        } else {
            Result.success(MissingConsentResult.NONE)
        }
    }
}
