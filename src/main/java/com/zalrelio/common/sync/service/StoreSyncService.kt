package com.zalrelio.common.sync.service

import android.content.Context
import android.util.Log
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.common.sync.condition.StoreSyncCondition
import com.zalrelio.common.sync.condition.SyncCondition
import java.util.Date

/**
 * resolves [com.zalrelio.common.sync.condition.StoreSyncCondition] and syncs the country config and the stores in [doWork]
 */
class StoreSyncService  : SyncService {

	/**
	 * This service never asks for existing data to be deleted before syncing.
	 */
	override val forceDelete: Boolean = false

	override val condition: SyncCondition

	/**
	 * Without an argument the 12-hour resync period is used.
	 */
	constructor() {
		this.condition = StoreSyncCondition()
	}

	/**
	 * @param shortPeriod
	 * decides which resync period should be taken
	 *
	 * @see SyncCondition
	 */
	constructor(shortPeriod: Boolean) {
		this.condition = StoreSyncCondition(shortPeriod)
	}

	/**
	 * syncing countryConfig and store-elements, updating [com.zalrelio.common.cbl.persistence.settings.SettingsPersister.setLastStoreSync]
	 *
	 * @param context
	 */
	override fun doWork(context: Context): suspend () -> Unit = {
			val coreFacade = CoreFacade_.getInstance_(context)
			Log.i(TAG, "starting StoreSync")
			coreFacade.countryConfigCall?.get()?.invoke()
			coreFacade.getStoresCall?.get()?.invoke()

			val settingsPersister = SettingsPersister_.getInstance_(context)
			settingsPersister.lastStoreSync = Date()

			Log.i(TAG, "finishing StoreSync")
	}

	companion object {
		private val TAG = StoreSyncService::class.simpleName
	}
}
