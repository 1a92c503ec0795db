/*
 * Handles push through Firebase Cloud Messaging. configPush subscribes to topics built from the
 * flavour, user id and home store id. It then reads one token from pushDeviceToken and hands it to
 * DeviceRegistrationManager and Adjust. Topic subscribe and unsubscribe skip null, empty and blank
 * entries, and send thrown exceptions to Crashlytics.
 */
package com.zalrelio.common.pushnotification

import android.content.Context
import android.util.Log
import com.adjust.sdk.Adjust
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.account.AccountData_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.util.offerSafe
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class FirebaseKlPushManagerImpl(private val context: Context) : KlPushManager {
	companion object {
		private val TAG = FirebaseKlPushManagerImpl::class.java.simpleName
	}

	/**
	 * Mode NONE does no locking, so concurrent first reads may call getInstance more than once.
	 */
	private val firebaseMessaging by lazy(LazyThreadSafetyMode.NONE) { FirebaseMessaging.getInstance() }
	private val coreConfig: CoreConfig_ by lazy { CoreConfig_.getInstance_(context) }
	private val accountData: AccountData? by lazy { AccountData_.getInstance_(context) }
	private val settingsPersister: SettingsPersister? by lazy { SettingsPersister_.getInstance_(context) }
	private val deviceRegistrationManager: DeviceRegistrationManager? by lazy { DeviceRegistrationManager_.getInstance_(context) }

	override val pushProvider: PushProvider get() = PushProvider.ANDROID

	/**
	 * callbackFlow is cold, so each collection runs the block again and requests a fresh token.
	 */
	override val pushDeviceToken: Flow<String> =
		callbackFlow<String> {
			try {
				firebaseMessaging.token.addOnCompleteListener(
					OnCompleteListener { task ->
						if (!task.isSuccessful) {
							task.exception
							return@OnCompleteListener
						}
						val token = task.result
						if (token != null) {
							// Sends the token into the flow's channel. A failed task emits
							// nothing, so the collector keeps waiting until it is cancelled.
							offerSafe(token)
							Log.d(TAG, "FCM registration token: $token")
						}
					}
				)
			} catch (e: Exception) {
				FirebaseCrashlytics.getInstance().recordException(e)
			}
			// callbackFlow needs this suspension to keep the channel open for the asynchronous
			// listener. It ends when the collector cancels.
			awaitClose()
		}

	override fun configPush() {
		CoroutineScope(Dispatchers.Default).launch {
			// listOfNotNull drops a missing user or store id. For example, flavour "prod", no user
			// and store "12" gives the topics PROD and 12.
			subscribeToTopic(
				listOfNotNull(
					coreConfig.flavour.uppercase(Locale.ROOT),
					accountData?.cidaasUserId,
					settingsPersister?.homeStoreId
				)
			)
			// take(1) cancels the flow after the first token, which releases the producer's
			// awaitClose.
			pushDeviceToken.take(1).collect { token ->
				if (!token.isNullOrEmpty()) {
					deviceRegistrationManager?.registerDevice(token, "ANDROID")
					Adjust.setPushToken(token, context)
				}
			}
		}
	}

	override fun subscribeToTopic(topics: List<String?>?) {
		if (topics.isNullOrEmpty()) {
			return
		}
		// cleanList removes nulls and blank strings, so the list may still yield no topics.
		for (topic in topics.cleanList()) {
			try {
				firebaseMessaging.subscribeToTopic(topic)
					.addOnCompleteListener { task: Task<Void?> ->
						if (!task.isSuccessful) {
							task.exception
						}
					}
			} catch (e: Exception) {
				FirebaseCrashlytics.getInstance().recordException(e)
			}
		}
	}

	override fun unsubscribeFromTopic(topics: List<String?>?) {
		if (topics.isNullOrEmpty()) {
			return
		}
		for (topic in topics.cleanList()) {
			try {
				firebaseMessaging.unsubscribeFromTopic(topic)
					.addOnCompleteListener { task: Task<Void?> ->
						if (!task.isSuccessful) {
							task.exception
						}
					}
			} catch (e: Exception) {
				FirebaseCrashlytics.getInstance().recordException(e)
			}
		}
	}
}
