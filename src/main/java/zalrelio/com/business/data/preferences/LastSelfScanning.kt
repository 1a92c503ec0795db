/*
 * A base class that only holds a default date string constant.
 */
package zalrelio.com.business.data.preferences

open class LastSelfScanning {
    companion object {
        const val DEFAULT_DATE_STRING: String = "1070/01/01 00:00:00"
    }
}
