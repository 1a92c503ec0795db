/*
 * Wraps a shopping-list document of the klapp_shopping_db_v2 database as an entity backed by maps.
 * State lives in two maps: mDoc holds the last loaded or saved document, and mDocChanges holds
 * pending edits. Typed getters check the pending edits before mDoc, and setters write only to the
 * pending edits. toMap lays those edits over the stored copy of the document, and save upserts the
 * result through PersistenceConfig.connector, then rebinds to the returned document, which clears
 * the edits. The companion creates or loads entities, Builder chains setters on an existing
 * instance, and Mapper connects the class to the mapify framework.
 */
package com.zalrelio.shoppinglist.dbfetcher

import com.zalrelio.common.cbl.typeconverters.LongConverterInstance
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper

@com.schwarz.crystalapi.mapify.Mapifyable(ShoppingListDBV2Entity.Mapper::class)
class ShoppingListDBV2Entity(doc: Map<String, Any?>) : ShoppingListDBV2(),
    com.schwarz.crystalapi.IEntity, IShoppingListDBV2, com.schwarz.crystalapi.MandatoryCheck {
    /**
     * Base document: defaults first, then the loaded fields, then the fixed type. rebind replaces
     * it as a whole, and setters never write to it.
     */
    private var mDoc: MutableMap<String, Any?> = kotlin.collections.HashMap()
    /**
     * Pending edits keyed by field name. A null value here means toMap removes that key when it
     * merges. Each rebind empties this map.
     */
    private var mDocChanges: MutableMap<String, Any?> = kotlin.collections.HashMap()

    init {
        // ensureTypes runs first, so a Long updatedAt in the input is already in its stored form
        // when rebind copies it.
        rebind(ensureTypes(doc))
    }

    /**
     * save and toMap use this name, while the companion lookups pass the same name as a literal.
     */
    fun get_dbName(): String {
        return "klapp_shopping_db_v2"
    }

    /**
     * Order matters: defaults go in first so loaded values override them, and addConstants runs
     * last so type always ends up as DOC_TYPE. Example: {title: Weekly, deletion: true, type:
     * other} gives the default color, deletion true, title Weekly and type shoppingListV2. Any
     * pending changes are discarded.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = kotlin.collections.HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = kotlin.collections.HashMap()
    }

    private fun addDefaults(map: MutableMap<String, Any?>) {
        val defaults = mapOf(
            "color" to "#54ac9c",
            "deletion" to false
        )
        // Neither default is null, so both keys are always set here, and any value from the
        // incoming document replaces them afterwards.
        defaults.forEach { if (it.value != null) map[it.key] = it.value }
    }

    private fun addConstants(map: MutableMap<String, Any?>) {
        map["type"] = DOC_TYPE
    }

    /**
     * Returns a copy and leaves the caller's map unmodified. Only updatedAt is touched, and only
     * when it holds a Long. If the converter returns null, the original Long stays. If the
     * converter throws, the error goes to onTypeConversionError and the unconverted value is kept.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val newMap = kotlin.collections.HashMap<String, Any?>()
        newMap.putAll(doc)
        // Stored Long values of updatedAt are converted to their document form
        val converter = LongConverterInstance
        val value = newMap[UPDATED_AT]
        if (value != null) {
            try {
                if (value is Long) {
                    val converted = converter.write(value)
                    if (converted != null) {
                        newMap.replace(UPDATED_AT, converted)
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, UPDATED_AT, value, Unit::class)
                )
            }
        }
        return newMap
    }

    /**
     * Provides the CrystalCreator factories and the lookups by id. The key constants declared here
     * are the document field names that every accessor and toMap use.
     */
    companion object : com.schwarz.crystalapi.CrystalCreator<ShoppingListDBV2Entity, Any>() {
        const val _ID: String = "_id"
		const val TITLE: String = "title"
		const val COLOR: String = "color"
		const val STORE_ID: String = "storeId"
		const val CREATED_AT: String = "createdAt"
		const val UPDATED_AT: String = "updatedAt"
		const val OWNER: String = "owner"
		const val MEMBERS: String = "members"
		const val DELETION: String = "deletion"
		const val TYPE: String = "type"
        /**
         * This null filter is passed unchanged to getDocument and getDocuments by findById and
         * findByIds.
         */
        val INCLUDED_FILTER: List<String>? = null

        const val DOC_TYPE: String = "shoppingListV2"

        @JvmStatic
        override fun create(): ShoppingListDBV2Entity {
            return ShoppingListDBV2Entity(kotlin.collections.HashMap())
        }

        @JvmStatic
        override fun create(map: MutableMap<String, Any?>): ShoppingListDBV2Entity {
            return ShoppingListDBV2Entity(map)
        }

        @JvmStatic
        fun create(id: String): ShoppingListDBV2Entity {
            // Never returns null. If no document exists for id, the entity holds only _id plus the
            // defaults and type, so a later save writes it under that id.
            val map = com.schwarz.crystalapi.PersistenceConfig.connector.getDocument(
                id,
                "klapp_shopping_db_v2"
            )
            return ShoppingListDBV2Entity(map ?: mapOf(_ID to id))
        }

        @JvmStatic
        fun findById(id: String): ShoppingListDBV2Entity? {
            val map = com.schwarz.crystalapi.PersistenceConfig.connector.getDocument(
                id,
                "klapp_shopping_db_v2",
                INCLUDED_FILTER
            )
            // Unlike create(id), this returns null when the document is absent.
            return map?.let { ShoppingListDBV2Entity(it) }
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<ShoppingListDBV2Entity> {
            // Ids with no document come back as null entries and are dropped. The result can
            // therefore be shorter than ids, and its positions may not match ids.
            return com.schwarz.crystalapi.PersistenceConfig.connector.getDocuments(
                ids,
                "klapp_shopping_db_v2",
                INCLUDED_FILTER
            )
                .filterNotNull()
                .map { ShoppingListDBV2Entity(it) }
        }
    }

    override var color: String?
        get() {
        // This uses ?: instead of containsKey, so a color set to null reads back as the stored or
        // default color; toMap still removes the key. deletion and type read the same way.
        val value = mDocChanges[COLOR] ?: mDoc[COLOR]
        var result: String? = null
        if (value != null) {
            try {
                // A non-String value makes the cast throw. The error is reported and the getter
                // returns null; the other scalar getters follow the same pattern.
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, COLOR, value, String::class)
                )
            }
        }
        return result
    }
        set(value) {
        mDocChanges[COLOR] = value
    }

    override var createdAt: String?
        get() {
        // containsKey lets a pending null win over the stored value, so after createdAt = null the
        // getter returns null.
        val value = if (mDocChanges.containsKey(CREATED_AT)) mDocChanges[CREATED_AT] else mDoc[CREATED_AT]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, CREATED_AT, value, String::class)
                )
            }
        }
        return result
    }
        set(value) {
        mDocChanges[CREATED_AT] = value
    }

    override var deletion: Boolean?
        get() {
        val value = mDocChanges[DELETION] ?: mDoc[DELETION]
        var result: Boolean? = null
        if (value != null) {
            try {
                result = value as Boolean
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, DELETION, value, Boolean::class)
                )
            }
        }
        return result
    }
        set(value) {
        mDocChanges[DELETION] = value
    }

    override val id: String?
        get() {
        // Reads mDoc only, so an _id put through setAll is not seen here until save rebinds. The
        // cast throws if _id holds something other than a String.
        return mDoc[_ID] as String?
    }

    override var members: List<ShoppingListUserDBV2Wrapper>?
        get() {
        val value = if (mDocChanges.containsKey(MEMBERS)) mDocChanges[MEMBERS] else mDoc[MEMBERS]
        var result: List<ShoppingListUserDBV2Wrapper>? = null
        if (value != null) {
            try {
                val members = ArrayList<ShoppingListUserDBV2Wrapper>()
                // If value is not a List, the outer catch reports it against List::class and the
                // getter returns null. Example: [ownerMap, "x"] yields a one-element list, and "x"
                // is reported by the inner catch.
                for (item in value as List<*>) {
                    // Entries that cannot be converted are reported and skipped
                    val wrapper = try {
                        ShoppingListUserDBV2Wrapper.fromMap(item as MutableMap<String, Any?>)
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(
                            TypeConversionErrorWrapper(e, MEMBERS, item, ShoppingListUserDBV2Wrapper::class)
                        )
                        null
                    }
                    if (wrapper != null) {
                        members.add(wrapper)
                    }
                }
                result = members
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, MEMBERS, value, List::class)
                )
            }
        }
        return result
    }
        set(value) {
        // A null list is stored as an empty list rather than null, so the members key survives
        // toMap instead of being removed.
        mDocChanges[MEMBERS] = if (value != null) ShoppingListUserDBV2Wrapper.toMap(value) else emptyList<Any>()
    }

    override var owner: ShoppingListUserDBV2Wrapper?
        get() {
        val value = if (mDocChanges.containsKey(OWNER)) mDocChanges[OWNER] else mDoc[OWNER]
        var result: ShoppingListUserDBV2Wrapper? = null
        if (value != null) {
            try {
                // A value that is not a map makes the cast throw; the error is reported and owner
                // reads as null.
                result = ShoppingListUserDBV2Wrapper.fromMap(value as MutableMap<String, Any?>)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, OWNER, value, ShoppingListUserDBV2Wrapper::class)
                )
            }
        }
        return result
    }
        set(value) {
        mDocChanges[OWNER] = ShoppingListUserDBV2Wrapper.toMap(value)
    }

    override var storeId: String?
        get() {
        val value = if (mDocChanges.containsKey(STORE_ID)) mDocChanges[STORE_ID] else mDoc[STORE_ID]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, STORE_ID, value, String::class)
                )
            }
        }
        return result
    }
        set(value) {
        mDocChanges[STORE_ID] = value
    }

    override var title: String?
        get() {
        val value = if (mDocChanges.containsKey(TITLE)) mDocChanges[TITLE] else mDoc[TITLE]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, TITLE, value, String::class)
                )
            }
        }
        return result
    }
        set(value) {
        mDocChanges[TITLE] = value
    }

    override val type: String
        get() {
        val value = mDocChanges[TYPE] ?: mDoc[TYPE]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, TYPE, value, String::class)
                )
            }
        }
        // The !! relies on rebind having stored DOC_TYPE. A non-String type put through setAll is
        // reported and then makes this throw.
        return result!!
    }

    override var updatedAt: Long?
        get() {
        val value = if (mDocChanges.containsKey(UPDATED_AT)) mDocChanges[UPDATED_AT] else mDoc[UPDATED_AT]
        var result: Long? = null
        if (value != null) {
            try {
                // The stored form must be a Number. LongConverterInstance.read turns it back into
                // the Long exposed here, the reverse of the write used by the setter and
                // ensureTypes.
                result = LongConverterInstance.read(value as Number)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, UPDATED_AT, value, Long::class)
                )
            }
        }
        return result
    }
        set(value) {
        mDocChanges[UPDATED_AT] = LongConverterInstance.write(value)
    }

    fun builder(): Builder {
        // The builder wraps this same instance, not a copy, so its setters edit this entity
        // directly.
        return ShoppingListDBV2Entity.Builder(this)
    }

    class Builder(parent: ShoppingListDBV2Entity) {
        val obj: ShoppingListDBV2Entity = parent

        /**
         * validate is empty in this class, so exit performs no checks here.
         */
        fun exit(): ShoppingListDBV2Entity {
            obj.validate()
            return obj
        }

        fun setColor(value: String): Builder {
            obj.color = value
            return this
        }

		fun setCreatedAt(value: String): Builder {
            obj.createdAt = value
            return this
        }

		fun setDeletion(value: Boolean): Builder {
            obj.deletion = value
            return this
        }

		fun setMembers(value: List<ShoppingListUserDBV2Wrapper>): Builder {
            obj.members = value
            return this
        }

		fun setOwner(value: ShoppingListUserDBV2Wrapper): Builder {
            obj.owner = value
            return this
        }

		fun setStoreId(value: String): Builder {
            obj.storeId = value
            return this
        }

		fun setTitle(value: String): Builder {
            obj.title = value
            return this
        }

		fun setUpdatedAt(value: Long): Builder {
            obj.updatedAt = value
            return this
        }
    }

    class Mapper : com.schwarz.crystalapi.mapify.IMapifyable<ShoppingListDBV2Entity> {
        override fun fromMap(map: Map<String, Any?>): ShoppingListDBV2Entity {
            // Goes through create(map) and so through the constructor, which applies ensureTypes,
            // the defaults and the type constant.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: ShoppingListDBV2Entity): Map<String, Any?> {
            // For an entity with an id, this reads the stored document through the connector on
            // each call.
            return obj.toMap()
        }
    }

    @Throws(PersistenceException::class)
    fun delete() {
        // Does nothing when id is null, for example for an entity never saved. Pending changes are
        // not cleared either way.
        val id = this.id
        if (id != null) {
            com.schwarz.crystalapi.PersistenceConfig.connector.deleteDocument(
                id, "klapp_shopping_db_v2"
            )
        }
    }

    @Throws(PersistenceException::class)
    fun save() {
        val map: Map<String, Any?> = this.toMap()
        this.validate()
        val documentId: String? = this.id
        val newDoc = com.schwarz.crystalapi.PersistenceConfig.connector.upsertDocument(
            map,
            documentId,
            get_dbName()
        )
        // Replaces mDoc with the document the connector returned and drops all pending changes, so
        // the getters then show the saved state.
        rebind(newDoc)
    }

    override fun toMap(): Map<String, Any?> {
        val currentId = this.id
        val currentDoc =
            if (currentId == null) null else com.schwarz.crystalapi.PersistenceConfig.connector.getDocument(
                currentId,
                get_dbName()
            )
        // When a stored copy exists, it is the base instead of mDoc, so fields written by others
        // since loading are kept. mDoc is the base only for entities without an id or without a
        // stored document.
        val insertDoc = currentDoc ?: this.mDoc
        // Side effect: type is written into the pending changes on every call, so the result
        // always carries DOC_TYPE even if setAll changed type.
        this.mDocChanges.put(TYPE, DOC_TYPE)
        val resultMap = mutableMapOf<String, Any?>()
        resultMap.putAll(insertDoc)
        // Null changes delete keys. Example: base {title: A, storeId: s1, type: shoppingListV2}
        // with changes {storeId: null, title: B} gives {title: B, type: shoppingListV2}.
        this.mDocChanges.forEach { if(it.value == null) resultMap.remove(it.key) else  resultMap.put(it.key, it.value) }
        return resultMap
    }

    override fun validate() {
    }

    override fun setAll(map: Map<String, Any?>) {
        // Values go to the pending changes, not mDoc, so getters and toMap see them but id does
        // not. No type conversion is applied, and the next rebind discards them.
        mDocChanges.putAll(map)
    }
	}
