/*
 * Shared constants for preferences data: a document id, two names, defaults for store id, zip and
 * date, and the database name.
 */
package zalrelio.com.business.data.preferences

open class Settings {
    companion object {
        const val DOCUMENT_ID = "shoppingList"
        const val STORE_OFFERS = "storeOffers"
        const val MARKETPLACE = "marketplace"
        const val DEFAULT_STORE_ID = "XX0000"
        const val DEFAULT_STORE_ZIP = "00000"
        const val DEFAULT_DATE_STRING = "1070/01/01 00:00:00"
        const val DB_NAME = "klapp_preferences_db"
    }
}
