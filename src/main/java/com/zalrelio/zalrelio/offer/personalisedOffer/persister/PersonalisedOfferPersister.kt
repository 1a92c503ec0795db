package com.zalrelio.zalrelio.offer.personalisedOffer.persister

import com.couchbase.lite.CouchbaseLiteException
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.model.CblProductEntity
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class PersonalisedOfferPersister {

    companion object {
        private val TAG: String = PersonalisedOfferPersister::class.java.name
    }

    @Bean
    protected open lateinit var cblPersistenceManager: CblPersistenceManager

    open suspend fun removeDocuments(dbName: String, type: String) {
        try {
            cblPersistenceManager.removeDocumentsByType(dbName, type)
        } catch (e: CouchbaseLiteException) {
            // a failed deletion of personalised offers is ignored
        }
    }

    /**
     * A null list saves nothing. A PersistenceException ends the whole loop: offers saved before
     * it stay, later ones are skipped, and the exception is passed on to the caller.
     */
    open suspend fun saveOffersEntity(personalisedOffers: List<Map<String, Any?>>?) {
        personalisedOffers?.forEach { offer ->

            CblProductEntity.create().apply {
                setAll(offer)
                // Set after setAll so this value wins over any type key in the map.
                // removeDocuments deletes by this same type.
                type = "PersonalisedOffer"
                save()
            }
        }
    }

}
