package zalrelio.com.business.data.loyalty.cardmerge

import f.a.c.a

/**
 * @property extendedCardnumber - card number
 */
interface IPhysicalCard : a {

    /**
     * Nullable, so a document without this key reads back as null rather than failing.
     */
    var extendedCardnumber: String?

    fun toMap(): MutableMap<String, Any?>

    companion object {
        // Map key under which the card number is stored; wrappers read and write the document
        // through this name.
        const val EXTENDED_CARDNUMBER = "extendedCardnumber"
    }
}
