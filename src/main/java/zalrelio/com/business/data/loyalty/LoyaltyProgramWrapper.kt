/*
 * Wraps one loyalty program's key-value document. Its four properties (start date, end date,
 * points to complete, name) read from and write straight into a private map, going through
 * PersistenceConfig's registered type conversions on every access. The constructor first runs the
 * write conversion over those four keys in ensureTypes, then copies the result into the map. toMap
 * copies the map back out without null values. The companion's factories and the Mapper all end in
 * the map constructor. The Builder only sets properties on a wrapper that already exists.
 */
package zalrelio.com.business.data.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

/**
 * Map-backed loyalty program (an entry of ILoyaltyProgramRules.loyaltyprograms), in the shape of the
 * other binder wrappers: every property reads and writes its key of mDoc through the registered type
 * conversions.
 */
class LoyaltyProgramWrapper : LoyaltyProgram, MapSupport, ILoyaltyProgram {

    companion object {
        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): LoyaltyProgramWrapper {
            return LoyaltyProgramWrapper(doc)
        }

        @JvmStatic
        fun create(): LoyaltyProgramWrapper {
            return LoyaltyProgramWrapper(HashMap())
        }

        @JvmStatic
        fun fromMap(obj: MutableMap<String, Any?>?): LoyaltyProgramWrapper? {
            // A null map gives null rather than an empty wrapper, and the list overload below
            // likewise keeps a null list as null.
            return if (obj == null) null else LoyaltyProgramWrapper(obj)
        }

        @JvmStatic
        fun fromMap(obj: List<MutableMap<String, Any?>>?): List<LoyaltyProgramWrapper>? {
            return obj?.map { LoyaltyProgramWrapper(it) }
        }

        @JvmStatic
        fun toMap(obj: LoyaltyProgramWrapper?): MutableMap<String, Any?> {
            // A null wrapper gives an empty map, not null. Null entries are dropped, so a property
            // that was set to null disappears from the output: a document {name: "A", enddate:
            // null} maps to {name: "A"}.
            val result: MutableMap<String, Any?> = LinkedHashMap()
            if (obj == null) {
                return result
            }
            for (entry in obj.mDoc) {
                if (entry.value != null) {
                    result[entry.key] = entry.value
                }
            }
            return result
        }

        @JvmStatic
        fun toMap(obj: List<LoyaltyProgramWrapper>?): List<MutableMap<String, Any?>> {
            // Unlike fromMap, a null list yields an empty list here.
            return obj?.map { toMap(it) } ?: emptyList()
        }
    }

    class Builder(val obj: LoyaltyProgramWrapper) {

        /**
         * The setters change the wrapper that was passed in, so exit returns that same instance,
         * not a copy.
         */
        fun exit(): LoyaltyProgramWrapper {
            return obj
        }

        fun setStartdate(value: String): Builder {
            obj.startdate = value
            return this
        }

        fun setEnddate(value: String): Builder {
            obj.enddate = value
            return this
        }

        fun setPointstocomplete(value: Int): Builder {
            obj.pointstocomplete = value
            return this
        }

        fun setName(value: String): Builder {
            obj.name = value
            return this
        }
    }

    fun builder(): Builder {
        return Builder(this)
    }

    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    constructor(doc: MutableMap<String, Any?>) : super() {
        // ensureTypes builds a new map and rebind copies it again, so changing the caller's map
        // afterwards does not change mDoc.
        rebind(ensureTypes(doc))
    }

    constructor() : this(LinkedHashMap())

    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val newDoc = HashMap<String, Any?>()
        newDoc.putAll(doc)
        // Only a non-null converted value overwrites the entry copied by putAll. A missing key, or
        // a conversion that gives null, leaves that entry as it was copied.
        write<Any?>(doc[ILoyaltyProgram.STARTDATE], String::class)?.let { newDoc[ILoyaltyProgram.STARTDATE] = it }
        write<Any?>(doc[ILoyaltyProgram.ENDDATE], String::class)?.let { newDoc[ILoyaltyProgram.ENDDATE] = it }
        write<Any?>(doc[ILoyaltyProgram.POINTSTOCOMPLETE], Int::class)?.let { newDoc[ILoyaltyProgram.POINTSTOCOMPLETE] = it }
        write<Any?>(doc[ILoyaltyProgram.NAME], String::class)?.let { newDoc[ILoyaltyProgram.NAME] = it }
        return newDoc
    }

    /**
     * An absent key reads as null without touching a conversion. A present key, even one that
     * holds null, is passed to read.
     */
    override var startdate: String?
        get() = if (mDoc.containsKey(ILoyaltyProgram.STARTDATE)) read<String?>(mDoc[ILoyaltyProgram.STARTDATE], String::class) else null
        set(value) {
            // The setter stores whatever write returns, null included, so the key stays present
            // after null is set; toMap then leaves it out.
            mDoc[ILoyaltyProgram.STARTDATE] = write<Any?>(value, String::class)
        }

    override var enddate: String?
        get() = if (mDoc.containsKey(ILoyaltyProgram.ENDDATE)) read<String?>(mDoc[ILoyaltyProgram.ENDDATE], String::class) else null
        set(value) {
            mDoc[ILoyaltyProgram.ENDDATE] = write<Any?>(value, String::class)
        }

    override var pointstocomplete: Int?
        get() = if (mDoc.containsKey(ILoyaltyProgram.POINTSTOCOMPLETE)) read<Int?>(mDoc[ILoyaltyProgram.POINTSTOCOMPLETE], Int::class) else null
        set(value) {
            mDoc[ILoyaltyProgram.POINTSTOCOMPLETE] = write<Any?>(value, Int::class)
        }

    override var name: String?
        get() = if (mDoc.containsKey(ILoyaltyProgram.NAME)) read<String?>(mDoc[ILoyaltyProgram.NAME], String::class) else null
        set(value) {
            mDoc[ILoyaltyProgram.NAME] = write<Any?>(value, String::class)
        }

    fun rebind(doc: Map<String, Any?>) {
        // rebind copies entries without running ensureTypes; only the map constructor converts
        // them.
        mDoc = mutableMapOf()
        mDoc.putAll(doc)
    }

    override fun toMap(): MutableMap<String, Any?> {
        return Companion.toMap(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // With no conversion registered for clazz, the value comes back as stored. The unchecked
        // cast does not check the type at runtime, so a wrongly typed value only fails where the
        // caller uses it.
        val conversion = PersistenceConfig.getContext().typeConversions[clazz] ?: return value as T?
        return conversion.read(value) as T?
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz] ?: return value as T?
        return conversion.write(value) as T?
    }

    class Mapper : EntityMapper<LoyaltyProgramWrapper> {

        override fun fromMap(map: Map<String, Any?>): LoyaltyProgramWrapper {
            // Turns the read-only map into a mutable one, which the constructor copies again
            // through ensureTypes and rebind.
            return LoyaltyProgramWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: LoyaltyProgramWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }
}
