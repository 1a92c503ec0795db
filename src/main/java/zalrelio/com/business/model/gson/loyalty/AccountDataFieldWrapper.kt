/*
 * Binds an account data field's name and value to a string-keyed map, so the object can move to
 * and from the persistence layer's map form. The constructor copies the incoming map, passes both
 * fields through any String TypeConversion in ensureTypes, and rebinds the private doc map. The
 * getters and setters then read and write that map through the same PersistenceConfig lookup.
 * toMap exports a copy without null entries, and the companion and Mapper convert single objects
 * and lists in both directions.
 */
package zalrelio.com.business.model.gson.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class AccountDataFieldWrapper(doc: MutableMap<String, Any?>) : AccountDataField(), MapSupport, IAccountDataField {

    /**
     * The constructor parameter and the ensureTypes parameter share this name and shadow the field
     * there, hence the explicit this.doc.
     */
    private var doc: MutableMap<String, Any?> = mutableMapOf()
    override var name: String?
        get() {
            // An absent key gives null; a present value goes through the String read conversion,
            // if one is registered.
            if (this.doc.containsKey(IAccountDataField.NAME)) {
                return read(this.doc[IAccountDataField.NAME], String::class)
            }
            return null
        }
        set(value) {
            this.doc[IAccountDataField.NAME] = write(value, String::class)
        }
    override var value: String?
        get() {
            if (this.doc.containsKey(IAccountDataField.VALUE)) {
                return read(this.doc[IAccountDataField.VALUE], String::class)
            }
            return null
        }
        set(value) {
            // Here value is the setter argument, which shadows the property of the same name; null
            // is kept as an entry that toMap later drops.
            this.doc[IAccountDataField.VALUE] = write(value, String::class)
        }

    /**
     * Holds only a lateinit obj; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    class Builder {
        lateinit var obj: AccountDataFieldWrapper
    }

    private fun addDefaults(doc: MutableMap<String, Any?>) {

    }

    private fun addConstants(doc: MutableMap<String, Any?>) {

    }

    /**
     * Here doc is the constructor parameter. This block must stay below the field initializer, or
     * that initializer would clear the bound map.
     */
    init {
        this.rebind(this.ensureTypes(doc))
    }

    constructor() : this(mutableMapOf<String, Any?>())

    /**
     * Copies the input into a HashMap, then overwrites name and value with their write-converted
     * forms when those are non-null; with no String conversion registered, {name="tier",
     * value="gold"} is returned unchanged.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        var _doc: MutableMap<String, Any?> = kotlin.collections.hashMapOf()
        _doc.putAll(doc)
        var nameKey: String = IAccountDataField.NAME
        var nameValue: String? = write(doc[nameKey], String::class)
        if (nameValue != null) {
            _doc[nameKey] = nameValue
        }
        var valueKey: String = IAccountDataField.VALUE
        var valueValue: String? = write(doc[valueKey], String::class)
        if (valueValue != null) {
            _doc[valueKey] = valueValue
        }
        return _doc
    }

    /**
     * The conversion is keyed by KClass in the PersistenceConfig context; with none, the value is
     * cast unchecked.
     */
    open fun <T> read(v: Any?, type: KClass<*>): T? {
        val vc: TypeConversion? = PersistenceConfig.getContext().typeConversions[type] as TypeConversion?
        return if (vc == null) v as T? else vc.read(v) as T?
    }

    /**
     * Replaces the field with a fresh shallow copy, so later edits to the argument map do not
     * reach this wrapper.
     */
    fun rebind(doc: Map<String, Any?>) {
        this.doc = mutableMapOf()
        this.doc.putAll(doc)
        addDefaults(this.doc)
        addConstants(this.doc)
    }

    override fun toMap(): MutableMap<String, Any?> {
        return toMap(this)
    }

    open fun <T> write(v: Any?, type: KClass<*>): T? {
        val vc: TypeConversion? = PersistenceConfig.getContext().typeConversions[type] as TypeConversion?
        return if (vc == null) v as T? else vc.write(v) as T?
    }

    class Mapper : EntityMapper<AccountDataFieldWrapper> {

        override fun toMap(obj: AccountDataFieldWrapper): MutableMap<String, Any?> {
            return obj.toMap()
        }

        override fun fromMap(map: Map<String, Any?>): AccountDataFieldWrapper {
            return AccountDataFieldWrapper.create(map.toMutableMap())
        }
    }

    companion object {

        @JvmField
        val NAME: String = IAccountDataField.NAME

        @JvmField
        val VALUE: String = IAccountDataField.VALUE

        @JvmStatic
        fun create(): AccountDataFieldWrapper {
            return AccountDataFieldWrapper(kotlin.collections.hashMapOf())
        }

        fun create(doc: MutableMap<String, Any?>): AccountDataFieldWrapper {
            return AccountDataFieldWrapper(doc)
        }

        /**
         * A null list maps to null.
         */
        fun fromMap(obj: List<MutableMap<String, Any?>>?): MutableList<AccountDataFieldWrapper>? {
            return when (obj) {
                null -> null
                else -> obj.map { AccountDataFieldWrapper(it) }.toMutableList()
            }
        }

        /**
         * A null list maps to an empty list; each element is exported through the single-object
         * toMap.
         */
        fun toMap(obj: MutableList<AccountDataFieldWrapper>?): List<MutableMap<String, Any?>> {
            return when (obj) {
                null -> emptyList()
                else -> obj.map {
                    var map = mutableMapOf<String, Any?>()
                    map.putAll(toMap(it))
                    map
                }.toMutableList()
            }
        }

        /**
         * obj.doc is evaluated before the loop variable shadows the parameter; null-valued entries
         * are skipped, so a cleared name disappears from the output.
         */
        fun toMap(obj: AccountDataFieldWrapper?): MutableMap<String, Any?> {
            return when (obj) {
                null -> mutableMapOf()
                else -> {
                    var map = mutableMapOf<String, Any?>()
                    for (obj in obj.doc) {
                        if (obj.value != null) {
                            map[obj.key] = obj.value
                        }
                    }
                    map
                }
            }
        }
    }
}
