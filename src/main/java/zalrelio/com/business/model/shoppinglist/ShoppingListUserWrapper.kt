package zalrelio.com.business.model.shoppinglist

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class ShoppingListUserWrapper : ShoppingListUser, MapSupport, IShoppingListUser {

    /**
     * Insertion-ordered store of values in their written, possibly converted, form; replaceValues
     * swaps in a fresh map each time rather than clearing this one.
     */
    private var values: MutableMap<String, Any?> = LinkedHashMap()

    /**
     * The document goes through encodeDoc first, so stored values are already in written form and
     * the getters convert them back with readValue.
     */
    constructor(doc: MutableMap<String, Any>) : super() {
        replaceValues(encodeDoc(doc))
    }

    constructor() : this(LinkedHashMap())

    /**
     * The getter returns null when the key is absent; a present value is passed through readValue,
     * which may convert it.
     */
    override var display: kotlin.String?
        get() = if (values.containsKey(DISPLAY_KEY)) readValue<kotlin.String>(
            values[DISPLAY_KEY],
            kotlin.String::class) else null
        set(value) {
            values[DISPLAY_KEY] = writeValue<Any>(value,
                                                  kotlin.String::class)
        }

    override var user: kotlin.String?
        get() = if (values.containsKey(USER_KEY)) readValue<kotlin.String>(
            values[USER_KEY],
            kotlin.String::class) else null
        set(value) {
            values[USER_KEY] = writeValue<Any>(value,
                                               kotlin.String::class)
        }

    /**
     * The hooks run after the copy so that they see the whole document.
     */
    fun replaceValues(doc: Map<String, Any>) {
        this.values = LinkedHashMap()
        this.values.putAll(doc)
        normalizeDoc(values)
        validateDoc(values)
    }

    fun toBuilder(): zalrelio.com.business.model.shoppinglist.ShoppingListUserWrapper.Builder =
        Builder(this)

    // Applies the registered type conversion for the class, if there is one
    @Suppress("UNCHECKED_CAST")
    fun <T> readValue(value: Any?, clazz: KClass<*>): T? {
        // With no converter registered, the value is only cast, and because the cast to T is
        // unchecked a wrong type fails only where the caller uses the result.
        val converter = PersistenceConfig.getContext().typeConversions[clazz]
        return when (converter) {
            null -> value as T?
            else -> (converter as TypeConversion).read(value as? Any) as T?
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> writeValue(value: Any?, clazz: KClass<*>): T? {
        val converter = PersistenceConfig.getContext().typeConversions[clazz]
        return when (converter) {
            null -> value as T?
            else -> (converter as TypeConversion).write(value as? Any) as T?
        }
    }

    private fun normalizeDoc(data: MutableMap<String, Any?>) {/*do nothing*/
    }

    private fun validateDoc(data: MutableMap<String, Any?>) {/*do nothing*/
    }

    /**
     * Works on a copy, so the caller's map is untouched; only display and user are converted,
     * other keys pass through unchanged, and a null conversion result leaves the copied entry as
     * it was.
     */
    fun encodeDoc(doc: Map<String, Any>): Map<String, Any> {
        val result = HashMap<String, Any>()
        result.putAll(doc)
        writeValue<Any>(doc[DISPLAY_KEY],
                        kotlin.String::class)?.let { result[DISPLAY_KEY] = it }
        writeValue<Any>(doc[USER_KEY],
                        kotlin.String::class)?.let { result[USER_KEY] = it }
        return result
    }

    override fun toMap(): Map<String, Any> = toDoc(this)

    companion object {
        const val DISPLAY_KEY: kotlin.String = "display"
        const val USER_KEY: kotlin.String = "user"

        @JvmStatic
        fun create(): ShoppingListUserWrapper = ShoppingListUserWrapper(hashMapOf())

        fun fromDoc(doc: MutableMap<String, Any>): ShoppingListUserWrapper = ShoppingListUserWrapper(doc)

        // Null input gives null, while an empty list gives an empty list.
        fun fromDocList(obj: List<MutableMap<String, Any>>?): List<ShoppingListUserWrapper>? {
            if (obj == null) {
                return null
            }
            val result = ArrayList<ShoppingListUserWrapper>()
            for (doc in obj) {
                result.add(ShoppingListUserWrapper(doc))
            }
            return result
        }

        fun fromDocOrNull(obj: MutableMap<String, Any>?): ShoppingListUserWrapper? {
            if (obj == null) {
                return null
            }
            return ShoppingListUserWrapper(obj)
        }

        // Unlike fromDocList, null input yields an empty list, not null.
        fun toDocList(obj: List<ShoppingListUserWrapper>?): List<Map<String, Any>> {
            if (obj == null) {
                return emptyList()
            }
            val result = ArrayList<Map<String, Any>>()
            for (wrapper in obj) {
                val doc = LinkedHashMap<String, Any>()
                doc.putAll(toDoc(wrapper))
                result.add(doc)
            }
            return result
        }

        // Copies the wrapper's values, leaving out null entries
        fun toDoc(obj: ShoppingListUserWrapper?): Map<String, Any> {
            if (obj == null) {
                return LinkedHashMap()
            }
            val result = LinkedHashMap<String, Any>()
            for ((key, value) in obj.values) {
                if (value != null) {
                    result[key] = value
                }
            }
            return result
        }
    }

    /**
     * Mutates the wrapped instance directly; build returns that same object, so a builder from
     * toBuilder edits the original wrapper.
     */
    class Builder constructor(val obj: ShoppingListUserWrapper) {

        fun build(): ShoppingListUserWrapper = obj
        /**
         * apply sets the property on obj, then let discards obj and returns the builder so calls
         * can be chained.
         */
        fun withDisplay(newValue: kotlin.String): Builder = obj.apply {
            this.display = newValue
        }.let { this }

        fun withUser(newValue: kotlin.String): Builder = obj.apply {
            this.user = newValue
        }.let { this }
    }

    class Mapper : EntityMapper<zalrelio.com.business.model.shoppinglist.ShoppingListUserWrapper> {
        /**
         * The map is copied because fromDoc takes a MutableMap<String, Any>.
         */
        override fun fromMap(map: kotlin.collections.Map<String, Any>): zalrelio.com.business.model.shoppinglist.ShoppingListUserWrapper =
            fromDoc(
                map.toMutableMap())

        override fun toMap(obj: zalrelio.com.business.model.shoppinglist.ShoppingListUserWrapper): kotlin.collections.Map<String, Any> =
            obj.toMap()
    }
}
