/*
 * Declares fragment-based payment authentication, plus suspend calls that check biometric
 * migration and store a migrated-payment authentication flag.
 */
package com.zalrelio.common.facade.mpay

import android.content.Context
import androidx.fragment.app.Fragment

interface MPayAuthenticator {

    fun authenticate(
        fragment: Fragment,
        context: Context,
    )

    suspend fun shouldMigrateBiometrics(): Boolean

    suspend fun saveHasAuthenticatedWithMigratedPayment(hasAuthenticated: Boolean)
}
