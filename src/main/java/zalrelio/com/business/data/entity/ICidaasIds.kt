package zalrelio.com.business.data.entity

import zalrelio.com.coachbasebinderapi.MapSupport


/**
 * Interface to describe the Cidaas ids associated with a user.
 */
interface ICidaasIds : MapSupport {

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
