/*
 * Wraps a loyalty account around a mutable string-keyed map so it can be read from and written
 * back to a persistence document. A map given to a constructor is first normalized with writeAs,
 * then copied into properties by replaceProperties. Each getter converts the stored value with
 * readAs, and each setter converts with writeAs before storing. Both look up the TypeConversion
 * registered for the target class in PersistenceConfig's current context and pass the value
 * through unchanged when none is registered. toMap and the nested Mapper turn the object back into
 * a map without null entries.
 */
package zalrelio.com.business.model.gson.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import zalrelio.com.business.data.loyalty.cardmerge.PhysicalCardWrapper
import kotlin.reflect.KClass

class LoyaltyAccountWrapper: LoyaltyAccount, MapSupport, ILoyaltyAccount {

    /**
     * The body runs after the properties initializer, so the map installed by replaceProperties is
     * the one that stays.
     */
    constructor(doc: MutableMap<String, Any?>): super() {
        val normalizedDoc = normalize(doc)
        replaceProperties(normalizedDoc)
    }
    constructor(): this(mutableMapOf())

    private var properties: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Returns a new HashMap and leaves the caller's map unchanged. For each listed key, the
     * converted value replaces the raw one only when it is not null, so a key whose conversion
     * yields null keeps its raw value.
     */
    fun normalize(doc: Map<String, Any?>): Map<String, Any?> {
        val doc2 = java.util.HashMap<String, Any?>()
        doc2.putAll(doc)
        var effectiveValue: Any? = writeAs<String>(doc[cardnumberKey2], String::class)
        if(effectiveValue != null)
            doc2[cardnumberKey2] = effectiveValue
        effectiveValue = writeAs<String>(doc[extendedCardnumberKey2], String::class)
        if(effectiveValue != null)
            doc2[extendedCardnumberKey2] = effectiveValue
        effectiveValue = writeAs<Double>(doc[pointsKey2], Double::class)
        if(effectiveValue != null)
            doc2[pointsKey2] = effectiveValue
        effectiveValue = writeAs<String>(doc[qrCardnumberKey2], String::class)
        if(effectiveValue != null)
            doc2[qrCardnumberKey2] = effectiveValue
        effectiveValue = writeAs<String>(doc[physicalCardsKey2], String::class)
        if(effectiveValue != null)
            doc2[physicalCardsKey2] = effectiveValue
        return doc2
    }

    /**
     * The cast to T is unchecked because of erasure, so a stored value of the wrong type only
     * fails where the caller uses it.
     */
    fun <T> readAs(value: Any?, clazz: KClass<*>): T? {
        val transformer = PersistenceConfig.getContext().typeConversions[clazz] as TypeConversion? ?: return value as T?
        return transformer.read(value) as T?
    }

    /**
     * Works on a fresh copy and assigns it only after prepareProperties and validateProperties
     * return, so if either throws, the previous properties stay in place.
     */
    fun replaceProperties(doc: Map<String, Any?>) {
        val copy = mutableMapOf<String, Any?>()
        copy.putAll(doc)
        prepareProperties(copy)
        validateProperties(copy)
        properties = copy
    }

    fun <T> writeAs(value: Any?, clazz: KClass<*>): T? {
        val transformer = PersistenceConfig.getContext().typeConversions[clazz] as TypeConversion? ?: return value as T?
        return transformer.write(value) as T?
    }

    override var cardnumber: String?
        get() = if(properties.containsKey(cardnumberKey2)) {
            readAs<String>(properties[cardnumberKey2], String::class)
        } else null
        set(value) {
            // Null is stored as an entry rather than removing the key, and toMap later drops it.
            properties[cardnumberKey2] = writeAs<String>(value, String::class)
        }

    override var extendedCardnumber: String?
        get() = if(properties.containsKey(extendedCardnumberKey2)) {
            readAs<String>(properties[extendedCardnumberKey2], String::class)
        } else null
        set(value) {
            properties[extendedCardnumberKey2] = writeAs<String>(value, String::class)
        }

    override var physicalCards: List<PhysicalCardWrapper>?
        get() = if(properties.containsKey(physicalCardsKey2)) {
            val value = properties[physicalCardsKey2]
            // The stored value must be a non-null List or this cast throws; the element type is
            // not checked.
            PhysicalCardWrapper.fromMap(value as List<MutableMap<String, Any?>>)
        } else null
        set(value) {
            properties[physicalCardsKey2] = PhysicalCardWrapper.toMap(value)
        }

    override var points: Double?
        get() = if(properties.containsKey(pointsKey2)) {
            readAs<Double>(properties[pointsKey2], Double::class)
        } else null
        set(value) {
            properties[pointsKey2] = writeAs<Double>(value, Double::class)
        }

    override var qrCardnumber: String?
        get() = if(properties.containsKey(qrCardnumberKey2)) {
            readAs<String>(properties[qrCardnumberKey2], String::class)
        } else null
        set(value) {
            properties[qrCardnumberKey2] = writeAs<String>(value, String::class)
        }

    override fun toMap(): MutableMap<String, Any?> {
        return Companion.toMap(this)
    }

    private fun validateProperties(properties: MutableMap<String, Any?>) {
    }

    private fun prepareProperties(properties: MutableMap<String, Any?>) {
    }

    class Builder {
        lateinit var obj: LoyaltyAccountWrapper
            private set
    }

    companion object {

        @JvmField
        val cardnumberKey2 = "cardnumber"
        @JvmField
        val extendedCardnumberKey2 = "extendedCardnumber"
        @JvmField
        val physicalCardsKey2 = "physicalCards"
        @JvmField
        val pointsKey2 = "points"
        @JvmField
        val qrCardnumberKey2 = "qrCardnumber"

        fun create(doc: MutableMap<String, Any?>): LoyaltyAccountWrapper {
            return LoyaltyAccountWrapper(doc)
        }

        /**
         * Null in gives null out; otherwise the map is normalized exactly as in the constructor.
         */
        fun fromMap(obj: MutableMap<String, Any?>?): LoyaltyAccountWrapper? {
            if(obj != null) {
                return LoyaltyAccountWrapper(obj)
            }
            return null
        }

        // copies only the entries whose value is not null
        fun toMap(obj: LoyaltyAccountWrapper?): MutableMap<String, Any?> {
            if(obj == null) return mutableMapOf()
            val map = mutableMapOf<String, Any?>()
            obj.properties.forEach {
                val value = it.value
                if(value != null) {
                    map[it.key] = value
                }
            }
            return map
        }
    }

    class Mapper: EntityMapper<LoyaltyAccountWrapper> {
    
        override fun toMap(obj: LoyaltyAccountWrapper): MutableMap<String, Any?> {
            return obj.toMap()
        }
        
        override fun fromMap(map: Map<String, Any?>): LoyaltyAccountWrapper {
            // create takes a MutableMap, so the incoming read-only map is copied first.
            return LoyaltyAccountWrapper.create(map.toMutableMap())
        }
    }
}
