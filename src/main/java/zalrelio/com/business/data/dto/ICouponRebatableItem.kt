package zalrelio.com.business.data.dto

/**
 * Key constants here must match the wrapper's own GTIN and NAME keys.
 */
interface ICouponRebatableItem : f.a.c.a {

    var gtin: String?

    var name: String?

    companion object {
        const val GTIN = "gtin"
        const val NAME = "name"
    }

    fun toMap(): Map<String, Any?>
}
