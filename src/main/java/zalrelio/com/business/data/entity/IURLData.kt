package zalrelio.com.business.data.entity

import e.a.c.a

/**
 * One versioned link: a version string beside its URL.
 */
interface  IURLData : a {


    var version: String?
    var url: String?

    override fun toMap(): Map<String, Any?>

    companion object {
        const val VERSION = "version"
        const val URL = "url"
    }

}
