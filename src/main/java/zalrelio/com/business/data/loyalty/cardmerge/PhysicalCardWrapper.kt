/*
 * Binds a physical card's single extended card number to a string-keyed map, so the card can move
 * to and from the persistence layer's map form. The constructor copies the incoming map, passes
 * the card number through any String TypeConversion registered in PersistenceConfig, and rebinds
 * the private mDoc map. The property getter and setter then read and write that map through the
 * same lookup. toMap exports a copy without null entries, and the companion and Mapper convert
 * single cards and lists in both directions. Builder mutates the wrapped instance in place.
 */
package zalrelio.com.business.data.loyalty.cardmerge

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

/**
 * @property extendedCardnumber - card number
 */
class PhysicalCardWrapper(doc: MutableMap<String, Any?>) : PhysicalCard(), MapSupport, IPhysicalCard {

    /**
     * The bound document; rebind replaces this reference with a fresh copy and never mutates the
     * caller's map.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()
    override var extendedCardnumber: String?
        get() {
            // An absent key gives null; a present value passes through the String read conversion,
            // if one is registered.
            if (mDoc.containsKey(IPhysicalCard.EXTENDED_CARDNUMBER)) {
                return read(mDoc[IPhysicalCard.EXTENDED_CARDNUMBER], String::class)
            }
            return null
        }
        set(value) {
            // Null is stored too, so the key stays in mDoc, and the companion toMap later leaves
            // it out.
            mDoc[IPhysicalCard.EXTENDED_CARDNUMBER] = write(value, String::class)
        }

    /**
     * The Builder edits this same instance, not a copy, so exit() returns the original object.
     */
    fun builder(): Builder {
        return Builder(this)
    }

    private fun addDefaults(doc: MutableMap<String, Any?>) {
    }

    private fun addConstants(doc: MutableMap<String, Any?>) {
    }

    /**
     * This block runs after mDoc's initializer because it is declared later; placed above it, that
     * initializer would reset the bound map to empty.
     */
    init {
        rebind(ensureTypes(doc))
    }

    constructor() : this(mutableMapOf<String, Any?>())

    /**
     * Copies doc into a new HashMap and replaces the card number with its write-converted form
     * when that result is non-null; with no String conversion registered,
     * {extendedCardnumber="123"} comes back unchanged.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        var _doc: MutableMap<String, Any?> = kotlin.collections.hashMapOf()
        _doc.putAll(doc)
        val extendedCardnumberKey: String = IPhysicalCard.EXTENDED_CARDNUMBER
        var extendedCardnumberValue: String? = write(doc[extendedCardnumberKey], String::class)
        if (extendedCardnumberValue != null) {
            _doc[extendedCardnumberKey] = extendedCardnumberValue
        }
        return _doc
    }

    open fun <T> read(v: Any?, type: KClass<*>): T? {
        // Looks up a conversion keyed by the target KClass in the current PersistenceConfig
        // context; without one, the value is only cast, unchecked.
        val vc: TypeConversion? = PersistenceConfig.getContext().typeConversions[type] as TypeConversion?
        return if (vc == null) v as T? else vc.read(v) as T?
    }

    /**
     * Each call discards the previous state entirely, and later edits to the argument map do not
     * reach this wrapper.
     */
    fun rebind(doc: Map<String, Any?>) {
        this.mDoc = mutableMapOf()
        this.mDoc.putAll(doc)
        addDefaults(this.mDoc)
        addConstants(this.mDoc)
    }

    /**
     * Delegates to the companion, so stored values are emitted as held, with no read conversion
     * applied.
     */
    override fun toMap(): MutableMap<String, Any?> {
        return toMap(this)
    }

    open fun <T> write(v: Any?, type: KClass<*>): T? {
        val vc: TypeConversion? = PersistenceConfig.getContext().typeConversions[type] as TypeConversion?
        return if (vc == null) v as T? else vc.write(v) as T?
    }

    class Builder(val obj: PhysicalCardWrapper) {

        fun setExtendedCardnumber(extendedCardnumber: String): Builder {
            obj.extendedCardnumber = extendedCardnumber
            return this
        }

        fun exit(): PhysicalCardWrapper {
            return obj
        }
    }

    companion object {
        /**
         * Exposes the interface key as a static field for Java callers.
         */
        @JvmField
        val EXTENDED_CARDNUMBER: String = IPhysicalCard.EXTENDED_CARDNUMBER

        @JvmStatic
        fun create(): PhysicalCardWrapper {
            return PhysicalCardWrapper(kotlin.collections.hashMapOf())
        }

        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): PhysicalCardWrapper {
            return PhysicalCardWrapper(doc)
        }

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): PhysicalCardWrapper? {
            return when (obj) {
                null -> null
                else -> PhysicalCardWrapper(obj)
            }
        }

        /**
         * A null wrapper yields an empty map; otherwise entries with null values are dropped, so
         * {extendedCardnumber=null, other=1} becomes {other=1}.
         */
        @JvmStatic
        fun toMap(obj: PhysicalCardWrapper?): MutableMap<String, Any?> {
            return when (obj) {
                null -> mutableMapOf()
                else -> {
                    val map = mutableMapOf<String, Any?>()
                    for (obj in obj.mDoc) {
                        if (obj.value != null) {
                            map[obj.key] = obj.value
                        }
                    }
                    map
                }
            }
        }

        /**
         * Returns null for a null list, while the list toMap below returns an empty list for null.
         */
        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): MutableList<PhysicalCardWrapper>? {
            return when (obj) {
                null -> null
                else -> obj.map { PhysicalCardWrapper(it) }.toMutableList()
            }
        }

        @JvmStatic
        fun toMap(obj: List<PhysicalCardWrapper>?): List<MutableMap<String, Any?>> {
            return when (obj) {
                null -> emptyList()
                else -> obj.map {
                    val map = mutableMapOf<String, Any?>()
                    map.putAll(toMap(it))
                    map
                }.toMutableList()
            }
        }
    }

    /**
     * Adapts the wrapper to EntityMapper; fromMap copies the read-only input with toMutableMap
     * before wrapping it.
     */
    class Mapper : EntityMapper<PhysicalCardWrapper> {

        override fun toMap(obj: PhysicalCardWrapper): MutableMap<String, Any?> {
            return obj.toMap()
        }

        override fun fromMap(map: Map<String, Any?>): PhysicalCardWrapper {
            return PhysicalCardWrapper.create(map.toMutableMap())
        }
    }
}
