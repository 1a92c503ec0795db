package zalrelio.com.business.data.entity

import persistence.document.api.Entity

/**
 * Interface to describe the Cidaas ids associated with a user.
 */
interface ICidaasIds : Entity {

    /**
     * Nullable, so a user may have no Android identifier stored.
     */
    var android: String?

    companion object {
        /**
         * Android app identifier
         *
         * @see android
         */
        const val ANDROID = "android"
    }

    override fun toMap(): Map<String, Any?>

}
