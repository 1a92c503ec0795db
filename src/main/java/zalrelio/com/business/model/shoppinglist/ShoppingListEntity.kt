/*
 * Wraps a shopping-list document map as a typed entity stored in the "klapp_shopping_db" database.
 * Values loaded from the database live in storedValues, setters write into pendingValues, and
 * every property getter except id and type checks pending before stored. Construction runs
 * sanitize and then load, and load also adds a default storeId and the type field. save merges
 * both maps through toMap, upserts the result and reloads it, so pending changes become stored
 * ones. Builder and Mapper only route through the same setters and through fromMap and toMap.
 */
package zalrelio.com.business.model.shoppinglist

import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class ShoppingListEntity(doc: Map<String, Any?>) : ShoppingList(),
    MapSupport, IShoppingList {
    // Values as loaded from the database and values changed since then
    private var storedValues: MutableMap<String, Any?> = HashMap()
    /**
     * A key present here with a null value marks the field as cleared: getters then stop falling
     * back to storedValues, and toMap removes the key from the merged map.
     */
    private var pendingValues: MutableMap<String, Any?> = HashMap()

    init {
        // sanitize runs first so field values pass through the registered write conversions before
        // load copies them and adds storeId and type.
        load(sanitize(doc))
    }

    // Builder that sets values on the wrapped entity
    class Builder(val obj: ShoppingListEntity) {
        fun withTitle(value: String) = apply { obj.title = value }
        fun withStoreId(value: String) = apply { obj.storeId = value }
        fun withOwner(value: ShoppingListUserWrapper) = apply { obj.owner = value }
        fun withMembers(value: List<ShoppingListUserWrapper>) = apply { obj.members = value }
        fun withUpdatedAt(value: String) = apply { obj.updatedAt = value }
        fun withColor(value: String) = apply { obj.color = value }
        fun withCreatedAt(value: String) = apply { obj.createdAt = value }
        /**
         * Returns the same wrapped instance, not a copy; the with* calls only filled
         * pendingValues, so nothing is persisted until save is called.
         */
        fun build(): ShoppingListEntity = obj
    }

    class Mapper : EntityMapper<ShoppingListEntity> {
        /**
         * The incoming map is copied into a mutable map, so the entity never holds the caller's
         * map object.
         */
        override fun fromMap(map: Map<String, Any?>): ShoppingListEntity =
            ShoppingListEntity.fromMap(map.toMutableMap())

        override fun toMap(obj: ShoppingListEntity): Map<String, Any?> = obj.toMap()
    }


    companion object {
        const val keyId: String = "_id"
        const val keyTitle: String = "title"
        const val keyColor: String = "color"
        const val keyStoreId: String = "storeId"
        const val keyCreatedAt: String = "createdAt"
        const val keyUpdatedAt: String = "updatedAt"
        const val keyOwner: String = "owner"
        const val keyMembers: String = "members"
        const val keyType: String = "type"
        const val keyShoppingList: String = "shoppingList"

        /**
         * The empty map has no _id, so id stays null: delete then does nothing and save passes a
         * null id to upsertDocument.
         */
        @JvmStatic
        fun createEmpty() = ShoppingListEntity(HashMap())

        @JvmStatic
        fun fromId(id: String): ShoppingListEntity {
            val doc = PersistenceConfig.getContext().getDocument(id, "klapp_shopping_db")
            val mutableDoc =
                if (doc == null) mutableMapOf(keyId to id) else doc
            return ShoppingListEntity(mutableDoc)
        }

        @JvmStatic
        fun fromMap(map: MutableMap<String, Any?>) = ShoppingListEntity(map)
    }

    fun builder() = Builder(this)


    override var color: String?
        get() {
            // containsKey is checked rather than a non-null value, so after color = null the
            // getter reads that pending null instead of the stored color.
            return when {
                pendingValues.containsKey(keyColor) -> readValue(pendingValues[keyColor], String::class)
                storedValues.containsKey(keyColor) -> readValue(storedValues[keyColor], String::class)
                else -> null
            }
        }
        set(value) {
            pendingValues[keyColor] = writeValue(value, String::class)
        }

    override var createdAt: String?
        get() {
            return when {
                pendingValues.containsKey(keyCreatedAt) -> readValue(pendingValues[keyCreatedAt], String::class)
                storedValues.containsKey(keyCreatedAt) -> readValue(storedValues[keyCreatedAt], String::class)
                else -> null
            }
        }
        set(value) {
            pendingValues[keyCreatedAt] = writeValue(value, String::class)
        }

    open val id: String?
        get() {
            // Read only from storedValues and without conversion, so an _id placed in
            // pendingValues through setAll is not seen until save reloads the merged map.
            return storedValues[keyId] as String?
        }
    override var members: List<ShoppingListUserWrapper>?
        get() {
            return when {
                pendingValues.containsKey(keyMembers) -> ShoppingListUserWrapper.fromDocList(pendingValues[keyMembers] as kotlin.collections.List<kotlin.collections.MutableMap<kotlin.String, kotlin.Any>>)
                storedValues.containsKey(keyMembers) -> ShoppingListUserWrapper.fromDocList(
                    storedValues[keyMembers] as kotlin.collections.List<kotlin.collections.MutableMap<kotlin.String, kotlin.Any>>)
                else -> null
            }
        }
        set(value) {
            pendingValues[keyMembers] = ShoppingListUserWrapper.toDocList(value)
        }

    override var owner: ShoppingListUserWrapper?
        get() {
            return when {
                // The owner is kept as a document map and rebuilt through fromDocOrNull on every
                // read.
                pendingValues.containsKey(keyOwner) -> ShoppingListUserWrapper.fromDocOrNull(pendingValues[keyOwner] as MutableMap<kotlin.String, kotlin.Any>)
                storedValues.containsKey(keyOwner) -> ShoppingListUserWrapper.fromDocOrNull(storedValues[keyOwner] as MutableMap<kotlin.String, kotlin.Any>)
                else -> null
            }
        }
        set(value) {
            pendingValues[keyOwner] = ShoppingListUserWrapper.toDoc(value)
        }

    override var storeId: String?
        get() {
            return when {
                pendingValues.containsKey(keyStoreId) -> readValue(pendingValues[keyStoreId], String::class)
                storedValues.containsKey(keyStoreId) -> readValue(storedValues[keyStoreId], String::class)
                else -> null
            }
        }
        set(value) {
            pendingValues[keyStoreId] = writeValue(value, String::class)
        }

    override var title: String?
        get() {
            return when {
                pendingValues.containsKey(keyTitle) -> readValue(pendingValues[keyTitle], String::class)
                storedValues.containsKey(keyTitle) -> readValue(storedValues[keyTitle], String::class)
                else -> null
            }
        }
        set(value) {
            pendingValues[keyTitle] = writeValue(value, String::class)
        }

    /**
     * The non-null assertion relies on load, which always writes the type key into storedValues.
     */
    override val type: String
        get() = readValue<String>(storedValues[keyType], String::class)!!

    override var updatedAt: String?
        get() {
            return when {
                pendingValues.containsKey(keyUpdatedAt) -> readValue(pendingValues[keyUpdatedAt], String::class)
                storedValues.containsKey(keyUpdatedAt) -> readValue(storedValues[keyUpdatedAt], String::class)
                else -> null
            }
        }
        set(value) {
            pendingValues[keyUpdatedAt] = writeValue(value, String::class)
        }

    /**
     * Holds the same database name that fromId, delete, save and toMap pass as a literal.
     */
    val _dbName: String
        get() = "klapp_shopping_db"

    @Throws(CoachBinderException::class)
    fun delete() {
        // Removes only the database document; the local maps keep their values.
        id?.let { PersistenceConfig.getContext().deleteDocument(it, "klapp_shopping_db") }
    }

    /**
     * The whole document is copied first, and each known field is then replaced by its written
     * form; when writeValue yields null, the copied original value is kept.
     */
    fun sanitize(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val result = HashMap<String, Any?>()
        result.putAll(doc)
        val sanTitle = writeValue<String>(doc[keyTitle], String::class)
        if (sanTitle != null) {
            result[keyTitle] = sanTitle
        }
        val sanColor = writeValue<String>(doc[keyColor], String::class)
        if (sanColor != null) {
            result[keyColor] = sanColor
        }
        val sanStoreId = writeValue<String>(doc[keyStoreId], String::class)
        if (sanStoreId != null) {
            result[keyStoreId] = sanStoreId
        }
        val sanCreatedAt = writeValue<String>(doc[keyCreatedAt], String::class)
        if (sanCreatedAt != null) {
            result[keyCreatedAt] = sanCreatedAt
        }
        val sanUpdatedAt = writeValue<String>(doc[keyUpdatedAt], String::class)
        if (sanUpdatedAt != null) {
            result[keyUpdatedAt] = sanUpdatedAt
        }
        val sanOwner = writeValue<MutableMap<String, Any?>>(doc[keyOwner], ShoppingListUserWrapper::class)
        if (sanOwner != null) {
            result[keyOwner] = sanOwner
        }
        val sanMembers = writeValue<List<MutableMap<String, Any?>>>(doc[keyMembers], String::class)
        if (sanMembers != null) {
            result[keyMembers] = sanMembers
        }
        return result
    }

    /**
     * Looks up a TypeConversion registered for clazz; without one, the value is returned as is
     * with an unchecked cast to T.
     */
    fun <T> readValue(value: Any?, clazz: KClass<*>): T? {
        val converter =
            PersistenceConfig.getContext().getTypeConversions().get(clazz) as TypeConversion?
        return if (converter == null) {
            value as T?
        } else converter.read(value) as T?
    }

    private fun applyDefaultType(map: MutableMap<String, Any?>) {
        map[keyType] = keyShoppingList
    }

    private fun ensureStoreId(map: MutableMap<String, Any?>) {
        // Only a missing or null storeId is filled, with the placeholder passed through the String
        // write conversion.
        if (map.get(keyStoreId) == null) {
            map[keyStoreId] = writeValue<String>("XX0000", String::class)!!
        }
    }

    /**
     * Both maps are replaced, so any unsaved pending changes are discarded and type is forced to
     * the shopping-list value.
     */
    fun load(doc: Map<String, Any?>) {
        storedValues = HashMap()
        storedValues.putAll(doc)
        ensureStoreId(storedValues)
        applyDefaultType(storedValues)
        pendingValues = HashMap()
    }

    @Throws(CoachBinderException::class)
    fun save() {
        // The merged map is upserted and then loaded back, which clears pendingValues and makes
        // the saved values the stored ones.
        val map: MutableMap<String, Any?> = toMap()
        PersistenceConfig.getContext().upsertDocument(map, id, "klapp_shopping_db")
        load(map)
    }

    fun <T> writeValue(value: Any?, clazz: KClass<*>): T? {
        val converter =
            PersistenceConfig.getContext().getTypeConversions().get(clazz) as TypeConversion?
        return if (converter == null) {
            value as T?
        } else converter.write(value) as T?
    }

    /**
     * Values are taken raw, skipping the setters' conversions, and null values will remove their
     * keys when toMap merges.
     */
    fun setAll(map: Map<String, Any?>) {
        pendingValues.putAll(map)
    }

    override fun toMap(): MutableMap<String, Any?> {
        // When an id is known, the current database document is used as the base instead of the
        // locally stored values; storedValues is used only if that lookup returns null.
        var mutableStoredValues = id?.let {
            PersistenceConfig.getContext().getDocument(it, "klapp_shopping_db")
        }
        if (mutableStoredValues == null) {
            mutableStoredValues = storedValues
        }
        // Writes type into pendingValues, so calling toMap also changes the entity's own pending
        // state.
        pendingValues["type"] = keyShoppingList
        val merged = mutableMapOf<String, Any?>()
        mutableStoredValues?.let { merged.putAll(it) }
        // Pending entries override the base; for example, base {title: "A", color: "red"} with
        // pending {title: "B", color: null} gives {title: "B", type: "shoppingList"}.
        pendingValues.forEach { (key, value) ->
            if (value == null) merged.remove(key)
            else merged[key] = value
        }
        return merged
    }
}
