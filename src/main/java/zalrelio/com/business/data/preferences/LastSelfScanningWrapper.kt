/*
 * Wraps a string-keyed map as a typed self-scanning record with six fields: QR code, subtotal,
 * discount, item count, accepted store id and order time. Each constructor copies the incoming
 * map, passes the known fields through ensureTypes, then hands the result to rebind, which stores
 * it in mDoc and fills a default order time. The property accessors read from and write to mDoc
 * through the type conversions registered in PersistenceConfig. Builder changes an existing
 * wrapper in place. Mapper and the companion functions convert between wrappers and plain maps,
 * and leave out null values when producing a map.
 */
package zalrelio.com.business.data.preferences

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class LastSelfScanningWrapper: LastSelfScanning, MapSupport, ILastSelfScanning {

    /**
     * Backing store for every property; rebind replaces it with a fresh copy rather than changing
     * the caller's map.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    constructor() {
        rebind(ensureTypes(mutableMapOf()))
    }

    constructor(doc: MutableMap<String, Any?>) {
        rebind(ensureTypes(doc))
    }

    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Copies doc into a new HashMap, then passes each of the six known keys through write. A key
     * is overwritten only when the converted value is non-null, so a null conversion result keeps
     * the original entry. For example, subTotal = 5 with no Int converter registered comes back as
     * 5 and is stored unchanged.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        return HashMap<String, Any?>().also { it.putAll(doc) }.also {
            val qrCodeId = QR_CODE
            val qrCode: String? = write(doc[qrCodeId], String::class)
            qrCode ?.let { v -> it[qrCodeId] = v }
        }.also {
            val subTotalId = SUB_TOTAL
            val subTotal: Int? = write(doc[subTotalId], Int::class)
            subTotal ?.let { v -> it[subTotalId] = v }
        }.also {
            val discountId = DISCOUNT
            val discount: Int? = write(doc[discountId], Int::class)
            discount ?.let { v -> it[discountId] = v }
        }.also {
            val numOfItemsId = NUM_OF_ITEMS
            val numOfItems: Int? = write(doc[numOfItemsId], Int::class)
            numOfItems ?.let { v -> it[numOfItemsId] = v }
        }.also {
            val acceptedStoreIdId = ACCEPTED_STORE_ID
            val acceptedStoreId: String? = write(doc[acceptedStoreIdId], String::class)
            acceptedStoreId ?.let { v -> it[acceptedStoreIdId] = v }
        }.also {
            val orderedAtId = ORDERED_AT
            val orderedAt: String? = write(doc[orderedAtId], String::class)
            orderedAt ?.let { v -> it[orderedAtId] = v }
        }
    }

    fun rebind(doc: Map<String, Any?>) {
        // Steps run in order: copy, defaults, constants. Defaults therefore only fill keys that
        // are still absent or null after the copy.
        this.mDoc = mutableMapOf<String, Any?>().also { it.putAll(doc) }.also { d -> addDefaults(d) }.also { d -> addConstants(d) }
    }

    private fun addDefaults(doc: MutableMap<String, Any?>) {
        // Fills ORDERED_AT with a fixed string, converted through write, when the key is missing
        // or holds null. The !! throws if a registered String converter returns null.
        doc[ORDERED_AT] ?: run { doc[ORDERED_AT] = write<String>("1070/01/01 00:00:00", String::class)!! }
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {
    }

    override var qrCode: String?
        get() {
        // Returns null when the key is absent. A key that is present but holds null still goes
        // through read.
        return if (this.mDoc.containsKey(QR_CODE)) read<String>(this.mDoc[QR_CODE], String::class) else null
    }

        set(qrCode) {
        // Assigning null stores a null entry instead of removing the key, so containsKey stays
        // true. toMap later drops that entry.
        this.mDoc[QR_CODE] = write(qrCode, String::class)
    }

    override var subTotal: Int?
        get() {
        return if (this.mDoc.containsKey(SUB_TOTAL)) read<Int>(this.mDoc[SUB_TOTAL], Int::class) else null
    }

        set(subTotal) {
        this.mDoc[SUB_TOTAL] = write(subTotal, Int::class)
    }

    override var discount: Int?
        get() {
        return if (this.mDoc.containsKey(DISCOUNT)) read<Int>(this.mDoc[DISCOUNT], Int::class) else null
    }

        set(discount) {
        this.mDoc[DISCOUNT] = write(discount, Int::class)
    }

    override var numOfItems: Int?
        get() {
        return if (this.mDoc.containsKey(NUM_OF_ITEMS)) read<Int>(this.mDoc[NUM_OF_ITEMS], Int::class) else null
    }

        set(numOfItems) {
        this.mDoc[NUM_OF_ITEMS] = write(numOfItems, Int::class)
    }

    override var acceptedStoreId: String?
        get() {
        return if (this.mDoc.containsKey(ACCEPTED_STORE_ID)) read<String>(this.mDoc[ACCEPTED_STORE_ID], String::class) else null
    }

        set(acceptedStoreId) {
        this.mDoc[ACCEPTED_STORE_ID] = write(acceptedStoreId, String::class)
    }

    override var orderedAt: String?
        get() {
        return if (this.mDoc.containsKey(ORDERED_AT)) read<String>(this.mDoc[ORDERED_AT], String::class) else null
    }

        set(orderedAt) {
        this.mDoc[ORDERED_AT] = write(orderedAt, String::class)
    }

    // Applies the type conversion registered for the given class, if there is one.
    fun <T> write(fieldValue: Any?, clazz: KClass<*>): T?{
          val converter = PersistenceConfig.getContext().typeConversions[clazz]
          // Without a converter, the raw value is cast to T. Because of type erasure this cast is
          // unchecked, so a value of the wrong type only fails where it is later used.
          return if(converter != null) converter.write(fieldValue) as T? else  fieldValue as T?
    }

    /**
     * Mirror of write, used by every property getter to turn stored values back into their Kotlin
     * types.
     */
    fun <T> read(fieldValue: Any?, clazz: KClass<*>): T?{
        val converter = PersistenceConfig.getContext().typeConversions[clazz]
        return if(converter != null) converter.read(fieldValue) as T? else fieldValue as T?
    }

    override fun toMap(): Map<String, Any> {
        return toMap(this)
    }

    /**
     * Holds the passed-in wrapper itself, not a copy, so each setter changes that instance
     * directly. exit returns the same object.
     */
    class Builder(parent: LastSelfScanningWrapper) {

        val obj: LastSelfScanningWrapper = parent

        fun setQrCode(value: String): Builder {
            obj.qrCode = value
            return this
        }

        fun setSubTotal(value: Int): Builder {
            obj.subTotal = value
            return this
        }

        fun setDiscount(value: Int): Builder {
            obj.discount = value
            return this
        }

        fun setNumOfItems(value: Int): Builder {
            obj.numOfItems = value
            return this
        }

        fun setAcceptedStoreId(value: String): Builder {
            obj.acceptedStoreId = value
            return this
        }

        fun setOrderedAt(value: String): Builder {
            obj.orderedAt = value
            return this
        }

        fun exit(): LastSelfScanningWrapper {
            return obj
        }
    }

    /**
     * Transforms to and from a Map representation.
     */
    class Mapper: EntityMapper<LastSelfScanningWrapper> {


        /**
         * Goes through create, so the incoming map gets the same type conversion and default order
         * time as a directly constructed wrapper.
         */
        override fun fromMap(map: Map<String, Any?>): LastSelfScanningWrapper {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: LastSelfScanningWrapper): Map<String, Any> {
            return obj.toMap()
        }
    }
    companion object{
        @JvmField
        val QR_CODE = "qr_code"
        @JvmField
        val SUB_TOTAL = "subTotal"
        @JvmField
        val DISCOUNT = "discount"
        @JvmField
        val NUM_OF_ITEMS = "num_of_items"
        @JvmField
        val ACCEPTED_STORE_ID = "accepted_store_id"
        @JvmField
        val ORDERED_AT = "ordered_at"

        @JvmStatic
        fun create(): LastSelfScanningWrapper {
            return LastSelfScanningWrapper(HashMap())
        }

        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): LastSelfScanningWrapper {
            return LastSelfScanningWrapper(doc)
        }

        @JvmStatic
        fun fromMap(map: MutableMap<String, Any?>?): LastSelfScanningWrapper? {
            return map?.let { m -> LastSelfScanningWrapper(m) }
        }

        @JvmStatic
        fun fromMap(list: List<MutableMap<String, Any?>>?): List<LastSelfScanningWrapper>? {
            return list?.map { m -> LastSelfScanningWrapper(m) }
        }

        @JvmStatic
        fun toMap(obj: LastSelfScanningWrapper?): Map<String, Any> {
            // Only non-null entries are copied. A wrapper whose discount was set to null produces
            // a map without the "discount" key.
            val map: MutableMap<String, Any> = mutableMapOf()
            obj?.let { o ->
                o.mDoc.forEach { entry ->
                    entry.value?.let { map[entry.key] = it }
                }
            }

            return map
        }

        @JvmStatic
        fun toMap(orders: List<LastSelfScanningWrapper>?): List<Map<String, Any>> {
            return orders?.map { obj -> toMap(obj).toMutableMap() } ?: emptyList()
        }
    }
}
