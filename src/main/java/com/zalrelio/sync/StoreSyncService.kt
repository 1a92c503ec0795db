/*
 * Singleton sync service that fetches stores through StoreFetcher and RestCaller and records the
 * outcome in settings, which StoreSyncCondition reads to decide the next sync.
 */
package com.zalrelio.sync

import android.content.Context
import android.util.Log
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.sync.service.SyncService
import com.zalrelio.network.StoreFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.util.logging.RemoteLogger_
import org.androidannotations.annotations.EBean
import java.util.Date

/**
 * SyncService which is used to fetch the stores
 */

@EBean(scope = EBean.Scope.Singleton)
open class StoreSyncService : SyncService {

	override val serviceIdentifier = "StoreSyncService"
	/**
	 * Decides through syncNeeded whether the function below must run.
	 */
	override val condition = StoreSyncCondition()
	override val forceDelete = false
	override val optOutSyncForce: Boolean = true

	override fun getSyncFunction(context: Context): suspend () -> Unit = {
		val logger = RemoteLogger_.getInstance_(context)
		val settings = SettingsPersister_.getInstance_(context)

		Log.i(TAG, "starting StoreSync")
		val storeFetcher = StoreFetcher(context, settings)

		when (val result = RestCaller_.getInstance_(storeFetcher.context.applicationContext).callApi(storeFetcher.derivedCall())
			{
				storeFetcher.mapTo(true, it)
			}
		) {
			is Result.Success -> {
				// The migration flag is set only when data is non-null and non-empty; an empty
				// success still stamps the time.
				if (!result.data.isNullOrEmpty()) {
					settings.setV2StoresMigrated(true)
				}
				settings.lastStoreSync = Date()
				Log.i(TAG, "finishing StoreSync")
			}
			is Result.Error -> {
				// On error, lastStoreSync is left untouched, so the condition's two-hour window
				// keeps counting from the last success; a null error logs nothing.
				result.error?.let {
					logger.log("$TAG StoreSync Failed $it")
				}
			}
		}
	}

	companion object {
		internal val TAG = StoreSyncService::class.simpleName
	}
}
