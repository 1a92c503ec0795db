/*
 * Declares a versioned link, a nullable version and url, exportable as a map under these keys.
 */
package zalrelio.com.business.data.entity

import zalrelio.com.coachbasebinderapi.MapSupport


interface  IURLData : MapSupport {


    var version: String?
    var url: String?

    override fun toMap(): Map<String, Any?>

    companion object {
        const val VERSION = "version"
        const val URL = "url"
    }

}
