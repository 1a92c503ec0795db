/*
 * Wraps one stored profile document as a typed entity: the loaded fields sit in mDoc and edits
 * collect in mDocChanges, and the getters read a pending change before the stored value. Setters,
 * setAll and the Builder only touch mDocChanges, and nothing reaches storage until save. save
 * builds the document through toMap, which merges the freshest stored copy with the changes. It
 * then writes that document with the connector's upsert and rebinds to the returned document,
 * which clears the pending changes. The companion loads or creates entities in the same database,
 * and Mapper lets the mapping layer convert maps to entities and back.
 */
package com.zalrelio.umbrella.loading.datasources.database

import androidx.compose.runtime.internal.StabilityInferred
import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(UmbrellaProfileDBEntity.Mapper::class)
class UmbrellaProfileDBEntity (
    doc: Map<String, Any>
) : UmbrellaProfileDB, IEntity, IUmbrellaProfileDB, MandatoryCheck {

    // Pending changes take precedence over the stored document; values of the wrong type are reported and read as null.
    override var alertId : String?
        get() {
            val raw = if (mDocChanges.containsKey(ALERT_ID)) mDocChanges[ALERT_ID] else mDoc[ALERT_ID]
            if (raw != null) {
                try {
                    return raw as String
                } catch (e : Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ALERT_ID, raw, String::class))
                }
            }
            return null
        }
        set(value) {
            // Setting null marks the key for removal in toMap. Until save, the getter already
            // reads null, because a null change shadows mDoc.
            mDocChanges[ALERT_ID] = value
        }

    override var breachCategoryLocale : String?
        get() {
            val raw = if (mDocChanges.containsKey(BREACH_CATEGORY_LOCALE)) mDocChanges[BREACH_CATEGORY_LOCALE] else mDoc[BREACH_CATEGORY_LOCALE]
            if (raw != null) {
                try {
                    return raw as String
                } catch (e : Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BREACH_CATEGORY_LOCALE, raw, String::class))
                }
            }
            return null
        }
        set(value) {
            mDocChanges[BREACH_CATEGORY_LOCALE] = value
        }

    override var breachRecordExposureScore : String?
        get() {
            val raw = if (mDocChanges.containsKey(BREACH_RECORD_EXPOSURE_SCORE)) mDocChanges[BREACH_RECORD_EXPOSURE_SCORE] else mDoc[BREACH_RECORD_EXPOSURE_SCORE]
            if (raw != null) {
                try {
                    return raw as String
                } catch (e : Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BREACH_RECORD_EXPOSURE_SCORE, raw, String::class))
                }
            }
            return null
        }
        set(value) {
            mDocChanges[BREACH_RECORD_EXPOSURE_SCORE] = value
        }

    override var creationDate : String?
        get() {
            val raw = if (mDocChanges.containsKey(CREATION_DATE)) mDocChanges[CREATION_DATE] else mDoc[CREATION_DATE]
            if (raw != null) {
                try {
                    return raw as String
                } catch (e : Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CREATION_DATE, raw, String::class))
                }
            }
            return null
        }
        set(value) {
            mDocChanges[CREATION_DATE] = value
        }

    override var dateRegister : String?
        get() {
            val raw = if (mDocChanges.containsKey(DATE_REGISTER)) mDocChanges[DATE_REGISTER] else mDoc[DATE_REGISTER]
            if (raw != null) {
                try {
                    return raw as String
                } catch (e : Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DATE_REGISTER, raw, String::class))
                }
            }
            return null
        }
        set(value) {
            mDocChanges[DATE_REGISTER] = value
        }

    override var description : String?
        get() {
            val raw = if (mDocChanges.containsKey(DESCRIPTION)) mDocChanges[DESCRIPTION] else mDoc[DESCRIPTION]
            if (raw != null) {
                try {
                    return raw as String
                } catch (e : Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DESCRIPTION, raw, String::class))
                }
            }
            return null
        }
        set(value) {
            mDocChanges[DESCRIPTION] = value
        }

    override var descriptionType : String?
        get() {
            val raw = if (mDocChanges.containsKey(DESCRIPTION_TYPE)) mDocChanges[DESCRIPTION_TYPE] else mDoc[DESCRIPTION_TYPE]
            if (raw != null) {
                try {
                    return raw as String
                } catch (e : Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DESCRIPTION_TYPE, raw, String::class))
                }
            }
            return null
        }
        set(value) {
            mDocChanges[DESCRIPTION_TYPE] = value
        }

    override var done : Boolean?
        get() {
            val raw = if (mDocChanges.containsKey(DONE)) mDocChanges[DONE] else mDoc[DONE]
            if (raw != null) {
                try {
                    return raw as Boolean
                } catch (e : Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DONE, raw, Boolean::class))
                }
            }
            return null
        }
        set(value) {
            mDocChanges[DONE] = value
        }

    override var doneDate : String?
        get() {
            val raw = if (mDocChanges.containsKey(DONE_DATE)) mDocChanges[DONE_DATE] else mDoc[DONE_DATE]
            if (raw != null) {
                try {
                    return raw as String
                } catch (e : Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DONE_DATE, raw, String::class))
                }
            }
            return null
        }
        set(value) {
            mDocChanges[DONE_DATE] = value
        }

    /**
     * Read from mDoc only, so an _id placed into mDocChanges through setAll is not seen until save
     * rebinds. A non-String _id throws ClassCastException here, because this cast is outside any
     * try.
     */
    override val id : String?
        get() = mDoc[_ID] as String?

    // Each stored entry is converted on its own; entries that fail are reported and skipped.
    override var maskedValues : List<UmbrellaMaskedValueDBWrapper>?
        get() {
            val raw = if (mDocChanges.containsKey(MASKED_VALUES)) mDocChanges[MASKED_VALUES] else mDoc[MASKED_VALUES]
            if (raw != null) {
                try {
                    val result = ArrayList<UmbrellaMaskedValueDBWrapper>()
                    // If raw is not a List, this cast throws into the outer catch, which reports
                    // the whole value and makes the getter return null rather than an empty list.
                    for (item in raw as List<*>) {
                        val wrapper = try {
                            @Suppress("UNCHECKED_CAST")
                            UmbrellaMaskedValueDBWrapper.fromMap(item as MutableMap<String, Any?>)
                        } catch (e : Exception) {
                            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, MASKED_VALUES, item, UmbrellaMaskedValueDBWrapper::class))
                            null
                        }
                        if (wrapper != null) {
                            result.add(wrapper)
                        }
                    }
                    // The result can be shorter than the stored list: with three stored entries of
                    // which one fails to convert, two wrappers are returned.
                    return result
                } catch (e : Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, MASKED_VALUES, raw, List::class))
                }
            }
            return null
        }
        set(value) {
            // Unlike the other setters, null does not mark the key for removal. It stores an empty
            // list, so after save the document keeps maskedValues as an empty list and the getter
            // returns an empty list instead of null.
            mDocChanges[MASKED_VALUES] = if (value != null) UmbrellaMaskedValueDBWrapper.toMap(value) else emptyList<Any?>()
        }

    override var name : String?
        get() {
            val raw = if (mDocChanges.containsKey(NAME)) mDocChanges[NAME] else mDoc[NAME]
            if (raw != null) {
                try {
                    return raw as String
                } catch (e : Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, NAME, raw, String::class))
                }
            }
            return null
        }
        set(value) {
            mDocChanges[NAME] = value
        }

    override var recommendation : String?
        get() {
            val raw = if (mDocChanges.containsKey(RECOMMENDATION)) mDocChanges[RECOMMENDATION] else mDoc[RECOMMENDATION]
            if (raw != null) {
                try {
                    return raw as String
                } catch (e : Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, RECOMMENDATION, raw, String::class))
                }
            }
            return null
        }
        set(value) {
            mDocChanges[RECOMMENDATION] = value
        }

    override var source : String?
        get() {
            val raw = if (mDocChanges.containsKey(SOURCE)) mDocChanges[SOURCE] else mDoc[SOURCE]
            if (raw != null) {
                try {
                    return raw as String
                } catch (e : Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SOURCE, raw, String::class))
                }
            }
            return null
        }
        set(value) {
            mDocChanges[SOURCE] = value
        }

    override val type : String
        get() {
            var result : String? = null
            // Here ?: is used instead of containsKey, so a null change does not hide the stored
            // type. Because rebind always writes DOC_TYPE into mDoc, the value is normally
            // umbrella_profile.
            val raw = mDocChanges[TYPE] ?: mDoc[TYPE]
            if (raw != null) {
                try {
                    result = raw as String
                } catch (e : Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TYPE, raw, String::class))
                }
            }
            // If neither map holds a type, or the held value is not a String, result stays null
            // and !! throws NullPointerException after the error has been reported.
            return result!!
        }

    /**
     * Last stored state, replaced as a whole by rebind. Its values are typed Any, so it holds no
     * nulls.
     */
    private var mDoc : MutableMap<String, Any> = HashMap()
    /**
     * Edits not yet saved, keyed by field name; a null value means the key is removed in toMap.
     */
    private var mDocChanges : MutableMap<String, Any?> = HashMap()

    /**
     * This block must stay below the two map fields. Kotlin runs initializers in declaration
     * order, so if it came first, the field initializers would then reset mDoc to an empty map and
     * drop the loaded document.
     */
    init {
        rebind(ensureTypes(doc))
    }

    /**
     * The companion's lookups repeat this database name as a literal; the two must match for
     * findById to see what save writes.
     */
    val _dbName : String
        get() = "klapp_umbrella_db"

    private fun addConstants(doc : MutableMap<String, Any>) {
        // Runs after the incoming document is copied in, so it overrides any type the stored
        // document carries.
        doc[TYPE] = UmbrellaProfileDBEntity.DOC_TYPE
    }

    // This entity defines no default values, so the map iterated here is always empty.
    private fun addDefaults(doc : MutableMap<String, Any>) {
        LinkedHashMap<String, Any?>().forEach { (k, v) ->
            if (v != null) {
                doc[k] = v
            }
        }
    }

    @Throws(PersistenceException::class)
    fun delete() {
        // Without an id the call does nothing. In both cases the in-memory maps are left as they
        // are.
        val id = id
        if (id != null) {
            PersistenceConfig.connector.deleteDocument(id, _dbName)
        }
    }

    /**
     * Makes a shallow top-level copy, so later changes to the caller's map do not reach mDoc;
     * values are not converted.
     */
    fun ensureTypes(doc : Map<String, Any>) : MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        map.putAll(doc)
        return map
    }

    fun rebind(doc : Map<String, Any>) {
        // Defaults go in first, then the document, then the constants, so stored values override
        // defaults and the type constant overrides everything.
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        // Any unsaved changes are discarded here, so after save the getters read only the returned
        // document.
        mDocChanges = HashMap()
    }

    @Throws(PersistenceException::class)
    fun save() {
        // toMap runs before validate. It records the type in mDocChanges and may read the stored
        // document through the connector.
        val doc = toMap()
        validate()
        val new = PersistenceConfig.connector.upsertDocument(doc, id, _dbName)
        // Whatever the connector returns, not the map that was sent, is what the getters read
        // next.
        rebind(new)
    }

    override fun setAll(map : Map<String, Any?>) {
        // Keys are taken as given, with no cast or check. A wrong type only shows up when its
        // getter reports a conversion error, and a null value marks the key for removal.
        mDocChanges.putAll(map)
    }

    override fun toMap() : MutableMap<String, Any> {
        val id = id
        // With an id, the base is the stored copy re-read from the connector, not mDoc, so fields
        // changed in storage since loading are kept unless this entity changed them too. For
        // example, mDoc name A, stored name B and changes {done=true} give name B and done true.
        // If the read returns null, mDoc is used.
        val doc = (if (id == null) null else PersistenceConfig.connector.getDocument(id, _dbName)) ?: mDoc
        // Written into the changes and not only into ret, so from now on the type getter reads it
        // from mDocChanges.
        mDocChanges[UmbrellaProfileDBEntity.TYPE] = UmbrellaProfileDBEntity.DOC_TYPE
        val ret = mutableMapOf<String, Any>()
        ret.putAll(doc)
        // A null change removes the key: alertId = null drops alertId from the result even if the
        // stored copy has it.
        mDocChanges.forEach { (k, v) ->
            if (v == null) {
                ret.remove(k)
            } else {
                ret[k] = v
            }
        }
        return ret
    }

    /**
     * No mandatory fields are checked, so save and Builder.exit pass through this call.
     */
    override fun validate() {
    }

    fun builder() : UmbrellaProfileDBEntity.Builder {
        return Builder(this)
    }

    /**
     * Edits the entity it was made from rather than a copy: every setter writes straight into that
     * entity's pending changes. The setters take non-null values only, so no field can be cleared
     * through the builder.
     */
    @StabilityInferred(parameters = 0)
    class Builder (
        parent : UmbrellaProfileDBEntity
    ) {

        val obj : UmbrellaProfileDBEntity = parent

        /**
         * Returns the same instance without saving; the caller still has to call save to persist
         * the changes.
         */
        fun exit() : UmbrellaProfileDBEntity {
            obj.validate()
            return obj
        }

        fun setAlertId(value : String) : Builder {
            obj.alertId = value
            return this
        }

        fun setBreachCategoryLocale(value : String) : Builder {
            obj.breachCategoryLocale = value
            return this
        }

        fun setBreachRecordExposureScore(value : String) : Builder {
            obj.breachRecordExposureScore = value
            return this
        }

        fun setCreationDate(value : String) : Builder {
            obj.creationDate = value
            return this
        }

        fun setDateRegister(value : String) : Builder {
            obj.dateRegister = value
            return this
        }

        fun setDescription(value : String) : Builder {
            obj.description = value
            return this
        }

        fun setDescriptionType(value : String) : Builder {
            obj.descriptionType = value
            return this
        }

        fun setDone(value : Boolean) : Builder {
            obj.done = value
            return this
        }

        fun setDoneDate(value : String) : Builder {
            obj.doneDate = value
            return this
        }

        /**
         * Goes through the maskedValues setter, so the list is converted by
         * UmbrellaMaskedValueDBWrapper.toMap at this point.
         */
        fun setMaskedValues(value : MutableList<UmbrellaMaskedValueDBWrapper>) : Builder {
            obj.maskedValues = value
            return this
        }

        fun setName(value : String) : Builder {
            obj.name = value
            return this
        }

        fun setRecommendation(value : String) : Builder {
            obj.recommendation = value
            return this
        }

        fun setSource(value : String) : Builder {
            obj.source = value
            return this
        }
    }

    @StabilityInferred(parameters = 1)
    class Mapper : IMapifyable<UmbrellaProfileDBEntity> {

        override fun fromMap(map : Map<String, Any>) : UmbrellaProfileDBEntity {
            // The map is copied because create takes a MutableMap, and the entity then makes its
            // own copy as well.
            return create(map.toMutableMap())
        }

        override fun toMap(obj : UmbrellaProfileDBEntity) : Map<String, Any> {
            // Delegates to the entity's toMap, which can read from the connector and adds the type
            // to the pending changes.
            return obj.toMap()
        }
    }

    companion object : CrystalCreator<UmbrellaProfileDBEntity, Any>() {

        const val _ID : String = "_id"

        const val ALERT_ID : String = "alertId"

        const val BREACH_CATEGORY_LOCALE : String = "breachCategoryLocale"

        const val BREACH_RECORD_EXPOSURE_SCORE : String = "breachRecordExposureScore"

        const val CREATION_DATE : String = "creationDate"

        const val DATE_REGISTER : String = "dateRegister"

        const val DESCRIPTION : String = "description"

        const val DESCRIPTION_TYPE : String = "descriptionType"

        const val DONE : String = "done"

        const val DONE_DATE : String = "doneDate"

        const val MASKED_VALUES : String = "maskedValues"

        const val NAME : String = "name"

        const val RECOMMENDATION : String = "recommendation"

        const val SOURCE : String = "source"

        const val TYPE : String = "type"

        /**
         * Passed as the field filter to getDocument and getDocuments, and handed over as null.
         */
        val INCLUDED_FILTER : MutableList<String>? = null

        const val DOC_TYPE : String = "umbrella_profile"

        @JvmStatic
        fun findById(id : String) : UmbrellaProfileDBEntity? {
            val doc = PersistenceConfig.connector.getDocument(id, "klapp_umbrella_db", INCLUDED_FILTER)
            return if (doc == null) null else UmbrellaProfileDBEntity(doc)
        }

        @JvmStatic
        fun findByIds(ids : List<String>) : List<UmbrellaProfileDBEntity> {
            // Ids for which the connector returns null are dropped, so the result can be shorter
            // than ids: two ids with one missing yield one entity.
            return PersistenceConfig.connector.getDocuments(ids, "klapp_umbrella_db", INCLUDED_FILTER)
                .mapNotNull { it }.map { UmbrellaProfileDBEntity(it) }
        }

        @JvmStatic
        override fun create() : UmbrellaProfileDBEntity {
            // Starts from an empty document, so id is null and stays so unless the document
            // returned by save holds an _id.
            return create(HashMap<String, Any>())
        }

        @JvmStatic
        override fun create(map : MutableMap<String, Any>) : UmbrellaProfileDBEntity {
            return UmbrellaProfileDBEntity(map)
        }

        @JvmStatic
        fun create(id : String) : UmbrellaProfileDBEntity {
            // If nothing is stored under id, the new entity holds only _id, so a later save
            // upserts under that id.
            val doc = PersistenceConfig.connector.getDocument(id, "klapp_umbrella_db") ?: mutableMapOf(Pair("_id", id))
            return UmbrellaProfileDBEntity(doc)
        }
    }
}
