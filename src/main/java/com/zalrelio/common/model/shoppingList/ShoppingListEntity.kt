/*
 * Wraps a stored shopping-list document as a map-backed object whose typed properties read and
 * write through the persistence context's type conversions. Two maps hold the state: mDoc is the
 * last bound document and mDocChanges collects edits, and each getter looks in mDocChanges first,
 * then in mDoc. toMap merges a base document with the edits, and save upserts that merge and
 * rebinds to the result, which clears the edits. Builder chains setters on the same instance, and
 * the companion object creates, loads and converts entities.
 */
package com.zalrelio.common.model.shoppingList

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.TypeConversion
import kotlin.reflect.KClass

class ShoppingListEntity(doc: Map<String, Any?>) : ShoppingList(), MapSupport, IShoppingList {
    /**
     * Last document bound by rebind, with the color default and the type constant added; id and
     * type are read only from here.
     */
    private var mDoc: MutableMap<String, Any?> =
        HashMap()
    /**
     * Pending edits keyed by field name; a key present with a null value hides the stored value in
     * getters and removes the field in toMap.
     */
    private var mDocChanges: MutableMap<String, Any?> =
        HashMap()

    /**
     * Conversions run before binding, so a new instance starts with converted values and no
     * pending edits.
     */
    init {
        rebind(ensureTypes(doc))
    }

    /**
     * Fills in color only when the key is missing or null; an existing color is kept.
     */
    private fun addDefaults(doc: MutableMap<String, Any?>) {
        if (doc[ShoppingListEntity.Companion.COLOR] == null) {
            doc[ShoppingListEntity.Companion.COLOR] = ShoppingListEntity.Companion.write<Any>(
                "#54ac9c",
                String::class
            )!!
        }
    }

    /**
     * Copies every key of doc into a new map, then replaces each known field with its written
     * form. When write yields null, the copied original stays, so unknown keys and unconverted
     * values pass through unchanged. The input map itself is not modified.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val result: MutableMap<String, Any?> = HashMap()
        // Copy all fields
        result.putAll(doc)
        ShoppingListEntity.Companion.write<Any>(doc[ShoppingListEntity.Companion.TITLE], String::class)
            ?.let { result[ShoppingListEntity.Companion.TITLE] = it }
        ShoppingListEntity.Companion.write<Any>(doc[ShoppingListEntity.Companion.COLOR], String::class)
            ?.let { result[ShoppingListEntity.Companion.COLOR] = it }
        ShoppingListEntity.Companion.write<Any>(doc[ShoppingListEntity.Companion.STORE_ID], String::class)
            ?.let { result[ShoppingListEntity.Companion.STORE_ID] = it }
        ShoppingListEntity.Companion.write<Any>(doc[ShoppingListEntity.Companion.CREATED_AT], String::class)
            ?.let { result[ShoppingListEntity.Companion.CREATED_AT] = it }
        ShoppingListEntity.Companion.write<Any>(doc[ShoppingListEntity.Companion.UPDATED_AT], String::class)
            ?.let { result[ShoppingListEntity.Companion.UPDATED_AT] = it }
        // Nested values go through whatever conversion is registered for the named class; with
        // none registered, write returns them as they are.
        ShoppingListEntity.Companion.write<Any>(doc[ShoppingListEntity.Companion.OWNER], ShoppingListUserWrapper::class)
            ?.let { result[ShoppingListEntity.Companion.OWNER] = it }
        ShoppingListEntity.Companion.write<Any>(doc[ShoppingListEntity.Companion.MEMBERS], ShoppingListUser::class)
            ?.let { result[ShoppingListEntity.Companion.MEMBERS] = it }
        return result
    }

    /**
     * The getter returns the pending value whenever the key is in mDocChanges, even a null one,
     * and otherwise the bound value. The setter only records an edit, and nothing is stored until
     * save.
     */
    override var color: String?
        get() {
        if (mDocChanges.containsKey(ShoppingListEntity.Companion.COLOR)) {
            return ShoppingListEntity.Companion.read(
                mDocChanges[ShoppingListEntity.Companion.COLOR],
                String::class
            )
        }
        return if (mDoc.containsKey(ShoppingListEntity.Companion.COLOR)) {
            ShoppingListEntity.Companion.read(
                mDoc[ShoppingListEntity.Companion.COLOR],
                String::class
            )
        } else null
    }
        set(value) {
        mDocChanges[ShoppingListEntity.Companion.COLOR] = ShoppingListEntity.Companion.write(
            value,
            String::class
        )
    }


    override var createdAt: String?
        get() {
        if (mDocChanges.containsKey(ShoppingListEntity.Companion.CREATED_AT)) {
            return ShoppingListEntity.Companion.read(
                mDocChanges[ShoppingListEntity.Companion.CREATED_AT],
                String::class
            )
        }
        return if (mDoc.containsKey(ShoppingListEntity.Companion.CREATED_AT)) {
            ShoppingListEntity.Companion.read(
                mDoc[ShoppingListEntity.Companion.CREATED_AT],
                String::class
            )
        } else null
    }
        set(value) {
        mDocChanges[ShoppingListEntity.Companion.CREATED_AT] = ShoppingListEntity.Companion.write(
            value,
            String::class
        )
    }


    /**
     * The stored value must be a list of maps. At runtime the cast checks only that it is a List,
     * so any other value throws ClassCastException, and null entries from fromMap are dropped.
     */
    override var members: List<ShoppingListUserWrapper>?
        get() {
        return if (mDocChanges.containsKey(ShoppingListEntity.Companion.MEMBERS)) {
            ShoppingListUserWrapper.Companion.fromMap(mDocChanges[ShoppingListEntity.Companion.MEMBERS] as List<MutableMap<String, Any?>>)?.filterNotNull()
        } else if (mDoc.containsKey(ShoppingListEntity.Companion.MEMBERS)) {
            ShoppingListUserWrapper.Companion.fromMap(mDoc[ShoppingListEntity.Companion.MEMBERS] as List<MutableMap<String, Any?>>)?.filterNotNull()
        } else null
    }
        set(value) {
        // The map form from toMap is kept as a pending edit and turned back into wrappers by the
        // getter through fromMap.
        mDocChanges[ShoppingListEntity.Companion.MEMBERS] = ShoppingListUserWrapper.Companion.toMap(value)
    }


    /**
     * Same lookup order as members, but the stored value must be a single map.
     */
    override var owner: ShoppingListUserWrapper?
        get() {
        return if (mDocChanges.containsKey(ShoppingListEntity.Companion.OWNER)) {
            ShoppingListUserWrapper.Companion.fromMap(mDocChanges[ShoppingListEntity.Companion.OWNER] as MutableMap<String, Any?>)
        } else if (mDoc.containsKey(ShoppingListEntity.Companion.OWNER)) {
            ShoppingListUserWrapper.Companion.fromMap(mDoc[ShoppingListEntity.Companion.OWNER] as MutableMap<String, Any?>)
        } else null
    }
        set(value) {
        mDocChanges[ShoppingListEntity.Companion.OWNER] = ShoppingListUserWrapper.Companion.toMap(value)
    }


    override var storeId: String?
        get() {
        if (mDocChanges.containsKey(ShoppingListEntity.Companion.STORE_ID)) {
            return ShoppingListEntity.Companion.read(
                mDocChanges[ShoppingListEntity.Companion.STORE_ID],
                String::class
            )
        }
        return if (mDoc.containsKey(ShoppingListEntity.Companion.STORE_ID)) {
            ShoppingListEntity.Companion.read(
                mDoc[ShoppingListEntity.Companion.STORE_ID],
                String::class
            )
        } else null
    }
        set(value) {
        mDocChanges[ShoppingListEntity.Companion.STORE_ID] = ShoppingListEntity.Companion.write(
            value,
            String::class
        )
    }


    override var title: String?
        get() {
        if (mDocChanges.containsKey(ShoppingListEntity.Companion.TITLE)) {
            return ShoppingListEntity.Companion.read(
                mDocChanges[ShoppingListEntity.Companion.TITLE],
                String::class
            )
        }
        return if (mDoc.containsKey(ShoppingListEntity.Companion.TITLE)) {
            ShoppingListEntity.Companion.read(
                mDoc[ShoppingListEntity.Companion.TITLE],
                String::class
            )
        } else null
    }
        set(value) {
        mDocChanges[ShoppingListEntity.Companion.TITLE] = ShoppingListEntity.Companion.write(
            value,
            String::class
        )
    }


    override var updatedAt: String?
        get() {
        if (mDocChanges.containsKey(ShoppingListEntity.Companion.UPDATED_AT)) {
            return ShoppingListEntity.Companion.read(
                mDocChanges[ShoppingListEntity.Companion.UPDATED_AT],
                String::class
            )
        }
        return if (mDoc.containsKey(ShoppingListEntity.Companion.UPDATED_AT)) {
            ShoppingListEntity.Companion.read(
                mDoc[ShoppingListEntity.Companion.UPDATED_AT],
                String::class
            )
        } else null
    }
        set(value) {
        mDocChanges[ShoppingListEntity.Companion.UPDATED_AT] = ShoppingListEntity.Companion.write(
            value,
            String::class
        )
    }


    /**
     * Copies doc, so later changes to the caller's map do not reach this entity. It then reapplies
     * the color default and the type constant and discards all pending edits. Unlike the
     * constructor, it does not run ensureTypes.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    /**
     * Merges through toMap, upserts under the current id and rebinds to the document the context
     * returns, so the edits are cleared and mDoc holds what was stored. If upsertDocument throws,
     * rebind is skipped and the edits stay pending.
     */
    @Throws(CoachBinderException::class)
    fun save() {
        val data: Map<String, Any?> = toMap()
        val id = id
        rebind(PersistenceConfig.getContext().upsertDocument(data, id, ""))
    }

    /**
     * Puts raw values into the pending edits without any type conversion; a null value removes
     * that field on the next toMap.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }

    /**
     * When an id exists and the context finds a stored document, that document is the base instead
     * of mDoc, so values found only in mDoc, such as the color default, are included only if they
     * are stored. Example: base {title: A, color: red} with edits {title: null, storeId: s} gives
     * {color: red, type: shoppingList, storeId: s}.
     */
    override fun toMap(): MutableMap<String, Any?> {
        // Start from the stored document (or the local one) and apply pending changes; null values remove a field
        var dataSnapshot: Map<String, Any?>? = null
        val id = id
        if (id != null) {
            dataSnapshot = PersistenceConfig.getContext().getDocument(id, "")
        }
        if (dataSnapshot == null) {
            dataSnapshot = mDoc
        }
        // The type constant is put into the pending edits on every call, so the merged map always
        // carries it and mDocChanges is never empty after toMap.
        mDocChanges[ShoppingListEntity.Companion.TYPE] = ShoppingListEntity.Companion.DOC_TYPE
        val data2: MutableMap<String, Any?> =
            LinkedHashMap()
        data2.putAll(dataSnapshot.orEmpty())
        // Edits win over the base; a null value removes the key instead of storing null.
        for ((key, value) in mDocChanges) {
            if (value == null) {
                data2.remove(key)
            } else {
                data2[key] = value
            }
        }
        return data2
    }

    /**
     * Overwrites any existing type value, so a bound document always holds DOC_TYPE.
     */
    private fun addConstants(doc: MutableMap<String, Any?>) {
        doc[ShoppingListEntity.Companion.TYPE] = ShoppingListEntity.Companion.DOC_TYPE
    }

    /**
     * The builder works on this same instance, not on a copy.
     */
    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Each setter goes through the entity's property setters, so values land in its pending edits;
     * exit returns the same object, and nothing is saved.
     */
    class Builder(parent: ShoppingListEntity) {
        val obj: ShoppingListEntity

        init {
            obj = parent
        }

        fun setColor(value: String): Builder {
            obj.color = value
            return this
        }

        fun setCreatedAt(value: String): Builder {
            obj.createdAt = value
            return this
        }

        /**
         * Null entries are dropped before the list is assigned.
         */
        fun setMembers(value: MutableList<ShoppingListUserWrapper?>): Builder {
            obj.members = value.filterNotNull()
            return this
        }

        fun setOwner(value: ShoppingListUserWrapper): Builder {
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

        fun setUpdatedAt(value: String): Builder {
            obj.updatedAt = value
            return this
        }

        fun exit(): ShoppingListEntity {
            return obj
        }
    }

    /**
     * Removes the stored document only when an id is set, and does nothing without one; the local
     * maps are left unchanged.
     */
    @Throws(CoachBinderException::class)
    fun delete() {
        val id = id
        if (id != null) {
            PersistenceConfig.getContext().deleteDocument(id, "")
        }
    }

    /**
     * fromMap goes through create and therefore the constructor, so ensureTypes and the defaults
     * apply; toMap uses the entity's merge, which may read the stored document.
     */
    class Mapper : zalrelio.com.coachbasebinderapi.mapify.EntityMapper<ShoppingListEntity> {
        override fun fromMap(map: Map<String, Any?>): ShoppingListEntity {
            return create(map.toMutableMap())
        }

        override fun toMap(obj: ShoppingListEntity): MutableMap<String, Any?> {
            return obj.toMap()
        }
    }

    /**
     * Read only from mDoc, so an _id placed in pending edits has no effect here until the entity
     * is rebound. The type getter below uses !! and throws if the bound type reads as null; rebind
     * always sets it.
     */
    override val id: String?
        get() = mDoc[ShoppingListEntity.Companion._ID] as String?
    override val type: String
        get() = ShoppingListEntity.Companion.read<String>(
            mDoc[ShoppingListEntity.Companion.TYPE],
            String::class
        )!!
    val _dbName: String
        get() = ""

    companion object {
        /**
         * Passed unchanged to getDocument and getDocuments by findById and findByIds.
         */
        val INCLUDED_FILTER: List<String>? = null
        @JvmField
        val _ID: String = "_id"
        @JvmField
        val TITLE: String = "title"
        @JvmField
        val COLOR: String = "color"
        @JvmField
        val STORE_ID: String = "storeId"
        @JvmField
        val CREATED_AT: String = "createdAt"
        @JvmField
        val UPDATED_AT: String = "updatedAt"
        @JvmField
        val OWNER: String = "owner"
        @JvmField
        val MEMBERS: String = "members"
        @JvmField
        val TYPE: String = "type"
        @JvmField
        val DOC_TYPE: String = "shoppingList"

        /**
         * The new entity has no id; it gets the color default and the type constant, and toMap
         * uses mDoc as its base.
         */
        @JvmStatic
        fun create(): ShoppingListEntity {
            return ShoppingListEntity(HashMap())
        }

        /**
         * Never returns null: when nothing is stored under id, the entity starts from a map that
         * holds only _id, and a later save upserts under that id.
         */
        @JvmStatic
        fun create(id: String): ShoppingListEntity {
            var doc: Map<String, Any?>? = PersistenceConfig.getContext()
                .getDocument(id, "")
            if (doc == null) {
                doc = mapOf(_ID to id)
            }
            return ShoppingListEntity(doc)
        }

        /**
         * The constructor copies the map, so the entity keeps no reference to the caller's map.
         */
        @JvmStatic
        fun create(map: MutableMap<String, Any?>): ShoppingListEntity {
            return ShoppingListEntity(map)
        }

        /**
         * Returns null when the context finds no document, unlike create(id).
         */
        @JvmStatic
        fun findById(id: String): ShoppingListEntity? {
            val doc: Map<String, Any?>? = PersistenceConfig.getContext()
                .getDocument(id, "", INCLUDED_FILTER)
            if (doc != null) {
                return ShoppingListEntity(doc)
            }
            return null
        }

        /**
         * Null results are dropped, so the list can be shorter than ids and its positions need not
         * match those of ids.
         */
        @JvmStatic
        fun findByIds(ids: List<String>): List<ShoppingListEntity> {
            val docs = PersistenceConfig.getContext()
                .getDocuments(ids, "", INCLUDED_FILTER).filterNotNull()
            val entities: MutableList<ShoppingListEntity> = ArrayList()
            for (doc in docs) {
                entities.add(ShoppingListEntity(doc))
            }
            return entities
        }

        /**
         * Looks up a conversion by class. With none registered, the value is returned through an
         * unchecked cast, so a wrong type fails only where the caller uses the result.
         */
        @JvmStatic
        fun <T> read(value: Any?, clazz: KClass<*>): T? {
            val conversion: TypeConversion? =
                PersistenceConfig.getContext().getTypeConversions()[clazz] as TypeConversion?
            return if (conversion == null) {
                value as T?
            } else conversion.read(value) as T?
        }

        /**
         * Counterpart of read for the stored form: getters use read, while setters, addDefaults
         * and ensureTypes use write.
         */
        @JvmStatic
        fun <T> write(value: Any?, clazz: KClass<*>): T? {
            val conversion: TypeConversion? =
                PersistenceConfig.getContext().getTypeConversions()[clazz] as TypeConversion?
            return if (conversion == null) {
                value as T?
            } else conversion.write(value) as T?
        }
    }
}
