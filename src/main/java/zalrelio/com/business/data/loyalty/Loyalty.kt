/*
 * Holds only DOCUMENT_ID, the identifier of the loyalty document.
 */
package zalrelio.com.business.data.loyalty

/* static variables */
abstract class Loyalty {

    companion object {
        const val DOCUMENT_ID = "loyalty"
    }
}
