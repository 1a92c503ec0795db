package com.zalrelio.shoppinglist.repositories

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.schwarz.crystalapi.PersistenceException

/**
 * Whether the shared shopping list the user was invited to has been handled, kept in the settings
 * document (sharedSLHandled) like the persister's other settings; false until set.
 */
var SettingsPersister.isSharedSLHandled: Boolean
    get() = try {
        getSettingsEntity()?.sharedSLHandled ?: false
    } catch (e: PersistenceException) {
        false
    }
    set(value) {
        try {
            getSettingsEntity()?.builder()?.setSharedSLHandled(value)?.exit()?.save()
        } catch (e: PersistenceException) {
        }
    }
