/*
 * Wraps a mutable map so that typed properties read and write entries under fixed keys, passing
 * each value through the TypeConversion registered for its class in the current PersistenceConfig
 * context. Construction runs ensureTypes on the incoming map and then rebind, which copies the
 * result into a fresh LinkedHashMap. The caller's map is therefore never kept. The companion
 * converts single wrappers and lists to and from maps, leaving out null entries on the way out.
 * Builder and Mapper are thin layers over the same instance and the same companion functions.
 */
package zalrelio.com.business.data.entity.store

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper


import zalrelio.com.business.data.entity.WeekDay

import kotlin.reflect.KClass

public class OpeningHourWrapper(doc : MutableMap<String, Any?>) : OpeningHour(), MapSupport  ,
        IOpeningHour {

    /**
     * Replaced wholesale by rebind, so any reference taken to the old map stops reflecting this
     * wrapper.
     */
    private var mDoc : MutableMap<String, Any?> = LinkedHashMap()

    constructor() : this(LinkedHashMap())

    fun builder() : Builder {
        return Builder(this)
    }


    override var date: String?
        get() {
            // A key that is present but holds null still reaches read, which then receives null.
            if ((mDoc.contains(DATE))) {
                return (read(mDoc[DATE], String::class) as String?)
            }
            return null
        }
        set(value) {
            // Assigning null keeps the key with a null value; toMap later drops it.
            mDoc[DATE] = write(value, String::class)
        }


    override var weekday: WeekDay?
        get() {
            if ((mDoc.contains(WEEKDAY))) {
                return (read(mDoc[WEEKDAY], WeekDay::class) as WeekDay?)
            }
            return null
        }
        set(value) {
            mDoc[WEEKDAY] = write(value, WeekDay::class)
        }


    override var close: Int?
        get() {
            if ((mDoc.contains(CLOSE))) {
                return (read(mDoc[CLOSE], Int::class) as Int?)
            }
            return null
        }
        set(value) {
            mDoc[CLOSE] = write(value, Int::class)
        }


    override var open: Int?
        get() {
            if ((mDoc.contains(OPEN))) {
                return (read(mDoc[OPEN], Int::class) as Int?)
            }
            return null
        }
        set(value) {
            mDoc[OPEN] = write(value, Int::class)
        }


    override var title: String?
        get() {
            if ((mDoc.contains(TITLE))) {
                return (read(mDoc[TITLE], String::class) as String?)
            }
            return null
        }
        set(value) {
            mDoc[TITLE] = write(value, String::class)
        }


    /**
     * Converts a stored value with the type conversion registered for the given class, if any.
     */
    fun <T : Any> read(value : Any?, clazz : KClass<*>) : T? {
        // `PersistenceConfig.getContext()` is looked up on every call, so a conversion registered later still applies
        // to existing wrappers.
        val typeConversion : TypeConversion? = PersistenceConfig.getContext().typeConversions.get(clazz)
        // Without a conversion, the value is cast unchecked, so a wrongly typed entry surfaces
        // only where the caller uses it.
        if (typeConversion == null) {
            return (value as T?)
        }
        return (typeConversion.read(value) as T?)
    }

    /**
     * Converts a value for storage with the type conversion registered for the given class, if any.
     */
    fun <T : Any> write(value : Any?, clazz : KClass<*>) : T? {
        val typeConversion : TypeConversion? = PersistenceConfig.getContext().typeConversions.get(clazz)
        if (typeConversion == null) {
            return (value as T?)
        }
        // Used both by the setters and by ensureTypes during construction.
        return (typeConversion.write(value) as T?)
    }

    /**
     * Sets the complete internal document to the given value. All fields not in the given map are removed from this wrapper.
     */
    fun rebind(doc : Map<String, Any?>) {
        // A fresh map, so later changes here never reach the map passed in.
        mDoc = LinkedHashMap()
        mDoc.putAll(doc)
        // Both hooks are empty in this class, so rebind is currently a plain copy.
        addDefaults(mDoc)
        addConstants(mDoc)
    }

    /**
     * Enforces the correct types for all fields.
     * This will make sure that all interface methods will be able to safely cast
     * the contents of the fields to the correspondent types.
     */
    fun ensureTypes(doc : Map<String, Any?>) : Map<String, Any?> {
        // A HashMap, so the key order of the input is not kept, even though rebind copies into a
        // LinkedHashMap.
        val data : MutableMap<String, Any?> = HashMap()
        data.putAll(doc)

        // If conversion yields null, the raw value copied by putAll stays in place rather than
        // being removed.
        val title : Any? = write(doc[TITLE], String::class)
        if (title != null) {
            data[TITLE] = title
        }

        val close : Any? = write(doc[CLOSE], Int::class)
        if (close != null) {
            data[CLOSE] = close
        }

        val open : Any? = write(doc[OPEN], Int::class)
        if (open != null) {
            data[OPEN] = open
        }

        val weekday : Any? = write(doc[WEEKDAY], WeekDay::class)
        if (weekday != null) {
            data[WEEKDAY] = weekday
        }

        val date : Any? = write(doc[DATE], String::class)
        if (date != null) {
            data[DATE] = date
        }
        // Keys other than the five known ones pass through unchanged.
        return data
    }

    private fun addConstants(data : MutableMap<String, Any?>) {
    }

    private fun addDefaults(data : MutableMap<String, Any?>) {
    }

    override fun toMap() : Map<String, Any?> {
        return toMap(this)
    }

    /**
     * Runs after mDoc's initializer, so rebind replaces an empty map.
     */
    init {
        rebind(ensureTypes(doc))
    }

    companion object {
        public const val TITLE : String = "title"

        public const val CLOSE : String = "close"

        public const val OPEN : String = "open"

        public const val WEEKDAY : String = "weekday"

        public const val DATE : String = "date"

        /**
         * A null wrapper gives an empty map rather than null.
         */
        @JvmStatic public fun toMap(obj : OpeningHourWrapper?) : Map<String, Any?> {
            if (obj == null) {
                return LinkedHashMap()
            }
            val data : MutableMap<String, Any?> = LinkedHashMap()
            for ((key, value) in obj.mDoc) {
                // Null values are skipped, so a key set to null is absent from the output.
                if (value == null) {
                    continue
                }
                data[key] = value!!
            }
            return data
        }

        /**
         * Unlike fromMap, a null list gives an empty list here, not null.
         */
        @JvmStatic public fun toMap(obj : List<OpeningHourWrapper>?) : List<Map<String, Any?>> {
            if (obj == null) {
                return emptyList()
            }
            val list : MutableList<Map<String, Any?>> = ArrayList()
            for (wrapper in obj) {
                // Each element gets its own LinkedHashMap, so changing a result map cannot touch
                // the wrapper.
                val data : MutableMap<String, Any?> = LinkedHashMap()
                data.putAll(toMap(wrapper))
                list.add(data)
            }
            return list
        }

        @JvmStatic public fun fromMap(obj : MutableMap<String, Any?>?) : OpeningHourWrapper? {
            if (obj == null) {
                return null
            }
            return OpeningHourWrapper(obj)
        }

        /**
         * Every entry builds a new wrapper that copies its map, so the returned wrappers share no
         * state with the input.
         */
        @JvmStatic public fun fromMap(obj : List<MutableMap<String, Any?>>?) : List<OpeningHourWrapper>? {
            if (obj == null) {
                return null
            }
            val list : MutableList<OpeningHourWrapper> = ArrayList()
            for (entry in obj) {
                list.add(OpeningHourWrapper(entry))
            }
            return list
        }

        @JvmStatic public fun create() : OpeningHourWrapper {
            return OpeningHourWrapper(HashMap())
        }

        @JvmStatic public fun create(doc : MutableMap<String, Any?>) : OpeningHourWrapper {
            return OpeningHourWrapper(doc)
        }

    }

    /**
     * Setters write straight into the parent wrapper, and exit returns that same instance, not a
     * copy.
     */
    class Builder {

        val obj : OpeningHourWrapper

        internal constructor(parent : OpeningHourWrapper) {
            obj = parent
        }

        fun exit() : OpeningHourWrapper {
            return obj
        }

        public fun setTitle(value : String) : Builder {
            obj.title = value
            return this
        }

        public fun setClose(value : Int) : Builder {
            obj.close = value
            return this
        }

        public fun setOpen(value : Int) : Builder {
            obj.open = value
            return this
        }

        public fun setWeekday(value : WeekDay) : Builder {
            obj.weekday = value
            return this
        }

        public fun setDate(value : String) : Builder {
            obj.date = value
            return this
        }
    }

    public class Mapper : EntityMapper<OpeningHourWrapper> {
        override fun toMap(obj : OpeningHourWrapper) : Map<String, Any?> {
            return OpeningHourWrapper.toMap(obj)
        }

        override fun fromMap(map : Map<String, Any?>) : OpeningHourWrapper {
            // toMutableMap copies the map, and the constructor copies it again during rebind.
            return OpeningHourWrapper.create(map.toMutableMap())
        }
    }
}
