/*
 * Reads and writes a few fixed documents: "msspreferences" and "mssdata" through MSSDataEntity,
 * and "msscookie" through MSSCookieEntity. Every call loads a fresh entity by id, so no state is
 * cached between calls. Each write sets one field and saves, and a PersistenceException is
 * swallowed, so the caller cannot tell whether the write succeeded. At construction the manager
 * registers itself as a home-store listener, and any store change deletes the "mssdata" document.
 */
package com.zalrelio.mss.data

import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeListener
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager
import com.zalrelio.util.DateUtil
import com.schwarz.crystalapi.PersistenceException
import java.util.Calendar

open class MSSPersistenceManager(
    homeStoreChangeManager: HomeStoreChangeManager
) : HomeStoreChangeListener {
    init {
        // Registers during construction; this class never removes the listener.
        homeStoreChangeManager.addListener(this)
    }

    fun deleteBasketId() {
        try {
            // Deletes the whole "mssdata" document, so basketQuantity is removed along with
            // basketId.
            MSSDataEntity.create("mssdata").delete()
        } catch (_: PersistenceException) {

        }
    }

    fun deleteCookie() {
        try {
            MSSCookieEntity.create("msscookie").delete()
        } catch (_: PersistenceException) {

        }
    }

    val acceptedTermsAndConditionsVersion: String
        get() = MSSDataEntity.create("msspreferences").acceptedTermsAndConditionsVersion ?: ""

    val basketQuantity: MSSBasketQuantityWrapper?
        get() = MSSDataEntity.create("mssdata").basketQuantity

    val cookie: String?
        get() = MSSCookieEntity.create("msscookie").businessServerSessionId

    val savedBasketId: String?
        get() = MSSDataEntity.create("mssdata").basketId

    /**
     * storeId is ignored; any change of store clears the basket data.
     */
    override fun homeStoreChanged(storeId: String) {
        deleteBasketId()
    }

    fun saveAcceptedTermsAndConditionsVersion(fileHash: String) {
        MSSDataEntity.create("msspreferences").apply {
            acceptedTermsAndConditionsVersion = fileHash
            try {
                save()
            } catch (_: PersistenceException) {

            }
        }
    }

    fun saveBasketId(basketId: String) {
        MSSDataEntity.create("mssdata").apply {
            this.basketId = basketId
            try {
                save()
            } catch (_: PersistenceException) {

            }
        }
    }

    fun saveBasketTotalAmount(basketTotalAmount: Int) {
        MSSDataEntity.create("mssdata").apply {
            // Replaces the whole quantity wrapper with the new total and the current date.
            basketQuantity = MSSBasketQuantityWrapper.create().apply {
                this.basketTotalAmount = basketTotalAmount
                date = DateUtil.formatDate(Calendar.getInstance().time)
            }
            try {
                save()
            } catch (_: PersistenceException) {

            }
        }
    }

    fun saveCookie(cookie: String) {
        MSSCookieEntity.create("msscookie").apply {
            businessServerSessionId = cookie
            try {
                save()
            } catch (_: PersistenceException) {

            }
        }
    }
}
