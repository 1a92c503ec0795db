/*
 * Sends a device registration for a push token once the user is logged in, remembering the last
 * token and loyalty contact id sent so that the same pair is not sent twice. The singleton scope
 * shares that memory across callers, and the request is launched on the IO dispatcher without
 * waiting for it.
 */
package com.zalrelio.common.pushnotification

import android.content.Context
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.model.pushnotification.DeviceRegistrationRequestBody
import zalrelio.com.accountkit.oauth.OAuthManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean(scope = EBean.Scope.Singleton)
open class DeviceRegistrationManager {

	@RootContext
	internal lateinit var context: Context

	@Bean
	internal lateinit var coreFacade: CoreFacade

	@Bean
	internal lateinit var coreConfig: CoreConfig

	@Bean
	internal lateinit var accountData: AccountData

	@Bean
	internal lateinit var authController: OAuthManager

	/**
	 * Both fields are null until the first registration. Together they form the duplicate check: a
	 * new token or a changed contact id lets a new request through.
	 */
	private var lastRegisteredToken: String? = null
	private var lastRegisteredContactId: String? = null

	fun registerDevice(token: String?, pushProvider: String) {
		// Returns early if the OAuth manager is not yet injected, the user is logged out, or the
		// token is null or empty.
		if (!this::authController.isInitialized || !authController.isLoggedIn || token == null || token.isEmpty()) {
			return
		}
		val loyaltyCustomerId = coreFacade.loyaltyCustomerManagerFacade?.loyaltyCustomerContactId
		// Skip when this token and contact were already registered
		if (token == lastRegisteredToken && loyaltyCustomerId == lastRegisteredContactId) {
			return
		}
		val deviceRegistrationBody = DeviceRegistrationRequestBody(
			appId = coreConfig.appUuid,
			cidaasId = accountData.cidaasUserId,
			loyaltyCustomerId = loyaltyCustomerId,
			pushDeviceToken = token,
			client = pushProvider
		)
		// These are recorded before the launch, so a repeat with the same pair is skipped whatever
		// the call's outcome.
		lastRegisteredToken = token
		lastRegisteredContactId = loyaltyCustomerId
		CoroutineScope(Dispatchers.IO).launch {
			coreFacade.deviceRegistrationCall?.get(deviceRegistrationBody)?.invoke()
		}
	}
}
