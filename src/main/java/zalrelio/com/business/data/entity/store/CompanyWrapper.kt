/*
 * Presents a mutable string-keyed map as a Company record, where each property reads and writes
 * its own key in the backing map mDoc. Values pass through the type conversion that
 * PersistenceConfig registers for String. The constructor copies the given map through ensureTypes
 * and then rebind, so the wrapper never holds the caller's map. The companion factories and Mapper
 * convert between wrappers and maps or lists, and toMap drops null-valued entries. Builder mutates
 * the wrapper it was created from, not a copy.
 */
package zalrelio.com.business.data.entity.store

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class CompanyWrapper(doc: MutableMap<String,Any?> = mutableMapOf()): Company(), MapSupport, ICompany {
    companion object {
        /**
         * These strings are the stored map keys used by every accessor and by ensureTypes;
         * renaming one makes existing documents read back null for that field.
         */
        @JvmField val NAME = "name"
        @JvmField val STREET = "street"
        @JvmField val ZIP = "zip"
        @JvmField val CITY = "city"
        @JvmField val COMPANY_IDENT = "companyIdent"
        @JvmField val JURISDICTION = "jurisdiction"
        @JvmField val OFFICE = "office"
        @JvmField val COMMERCIAL_REGISTER = "commercialRegister"
        @JvmField val MANAGING_DIRECTORS = "managingDirectors"
        @JvmField val VAT = "vat"

		@JvmStatic
		fun create(): CompanyWrapper { return CompanyWrapper(HashMap<String,Any?>()) }
		@JvmStatic
        fun create(doc: MutableMap<String,Any?>): CompanyWrapper { return CompanyWrapper(doc) }
		@JvmStatic
		fun fromMap(obj: MutableMap<String,Any?>?): CompanyWrapper? { return if(obj == null) null else CompanyWrapper(obj) }
		@JvmStatic
        fun fromMap(obj: List<MutableMap<String,Any?>>?): List<CompanyWrapper>? {
			if(obj == null) { return null }

            val list = mutableListOf<CompanyWrapper>()
            obj.forEach{ list.add(CompanyWrapper(it)) }

            return list
        }
		@JvmStatic
		fun toMap(obj: CompanyWrapper?): Map<String,Any?> {
			if(obj == null) {
				return mutableMapOf<String, Any?>()
			} else {
				val list = mutableMapOf<String, Any?>()
				// Null values are skipped, so {name="A", city=null} becomes {name="A"}; a field
				// set to null and one never set look the same afterwards.
				obj.mDoc.forEach{ if(it.value == null) {  } else { list[it.key] = it.value } }
				return list
			}
        }
		@JvmStatic
        fun toMap(obj: List<CompanyWrapper>?): List<Map<String,Any?>>{
			if(obj == null) {
				return listOf()
			} else {
				val list = mutableListOf<Map<String, Any?>>()
				obj.forEach { list.add(mutableMapOf<String, Any?>().apply { putAll(toMap(it)) }) }
				return list
			}
        }
    }
    /**
     * The initial empty map is replaced by rebind during init.
     */
    private var mDoc = mutableMapOf<String,Any?>()

    /**
     * Must stay below the mDoc declaration: initializers run in textual order, so placed earlier,
     * mDoc's initializer would wipe what rebind stored.
     */
    init {
        rebind(ensureTypes(doc))
    }

    /**
     * The builder holds this very instance, so its setters change this wrapper immediately.
     */
    fun builder() = Builder(this)

	/**
	 * A missing key returns null without calling the conversion; a present key, even with a null
	 * value, goes through read, and setting null still leaves the key present.
	 */
	override var name: String?
        get() { return if(mDoc.containsKey(NAME)) read(mDoc[NAME], String::class) else null }
        set(value) { mDoc[NAME] = write(value, String::class) }

    override var street: String?
        get() { return if(mDoc.containsKey(STREET)) read(mDoc[STREET], String::class) else null }
        set(value) { mDoc[STREET] = write(value, String::class) }

    override var zip: String?
        get() { return if(mDoc.containsKey(ZIP)) read(mDoc[ZIP], String::class) else null }
        set(value) { mDoc[ZIP] = write(value, String::class) }

    override var city: String?
        get() { return if(mDoc.containsKey(CITY)) read(mDoc[CITY], String::class) else null }
        set(value) { mDoc[CITY] = write(value, String::class) }

	override var companyIdent:String?
        get() { return if(mDoc.containsKey(COMPANY_IDENT)) read(mDoc[COMPANY_IDENT], String::class) else null }
        set(value) { mDoc[COMPANY_IDENT] = write(value, String::class) }

	override var jurisdiction:String?
        get() { return if(mDoc.containsKey(JURISDICTION)) read(mDoc[JURISDICTION], String::class) else null }
        set(value) { mDoc[JURISDICTION] = write(value, String::class) }

	override var office:String?
        get() { return if(mDoc.containsKey(OFFICE)) read(mDoc[OFFICE], String::class) else null }
        set(value) { mDoc[OFFICE] = write(value, String::class) }

	override var commercialRegister:String?
        get() { return if(mDoc.containsKey(COMMERCIAL_REGISTER)) read(mDoc[COMMERCIAL_REGISTER], String::class) else null }
        set(value) { mDoc[COMMERCIAL_REGISTER] = write(value, String::class) }

	override var managingDirectors:String?
        get() { return if(mDoc.containsKey(MANAGING_DIRECTORS)) read(mDoc[MANAGING_DIRECTORS], String::class) else null }
        set(value) { mDoc[MANAGING_DIRECTORS] = write(value, String::class) }

	override var vat:String?
        get() { return if(mDoc.containsKey(VAT)) read(mDoc[VAT], String::class) else null }
        set(value) { mDoc[VAT] = write(value, String::class) }


    /**
     * Returns a new map without null-valued entries, not the backing map.
     */
    override fun toMap(): Map<String,Any?> { return Companion.toMap(this) }

    // Copies doc and runs every known field through its registered type conversion
    fun ensureTypes(doc: Map<String,Any?>): MutableMap<String,Any?> {
        // Copying all of doc first keeps keys this class does not know about.
        val map = HashMap<String,Any?>()
        map.putAll(doc)

		var obj: Any?

        obj = write<String>(doc[NAME], String::class); if(obj != null) { map[NAME] = obj }
        obj = write<String>(doc[STREET], String::class); if(obj != null) { map[STREET] = obj }
        obj = write<String>(doc[ZIP], String::class); if(obj != null) { map[ZIP] = obj }
        obj = write<String>(doc[CITY], String::class); if(obj != null) { map[CITY] = obj }
        obj = write<String>(doc[COMPANY_IDENT], String::class); if(obj != null) { map[COMPANY_IDENT] = obj }
        obj = write<String>(doc[JURISDICTION], String::class); if(obj != null) { map[JURISDICTION] = obj }
        obj = write<String>(doc[OFFICE], String::class); if(obj != null) { map[OFFICE] = obj }
        obj = write<String>(doc[COMMERCIAL_REGISTER], String::class); if(obj != null) { map[COMMERCIAL_REGISTER] = obj }
        obj = write<String>(doc[MANAGING_DIRECTORS], String::class); if(obj != null) { map[MANAGING_DIRECTORS] = obj }
        obj = write<String>(doc[VAT], String::class); if(obj != null) { map[VAT] = obj }

        return map
    }
	
	// Uses the conversion registered for clazz, or passes the value through unchanged
	fun <T> write(value: Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz] ?: return value as T?
        return conversion.write(value) as T?
    }
    /**
     * Mirrors write for values leaving mDoc; the cast to T is unchecked because of type erasure,
     * so a wrong type fails only where the caller uses the result.
     */
    fun <T> read(value:Any?, clazz: KClass<*>): T? {
        val conversion = PersistenceConfig.getContext().typeConversions[clazz] ?: return value as T?
        return conversion.read(value) as T?
    }

    class Builder(parent: CompanyWrapper) {
        val obj: CompanyWrapper = parent

		/**
		 * Setters accept only non-null strings, so a field can be cleared only through the
		 * property itself.
		 */
		fun setName(value: String) = apply { obj.name = value }
        fun setStreet(value: String) = apply { obj.street = value }
        fun setZip(value: String) = apply { obj.zip = value }
        fun setCity(value: String) = apply { obj.city = value }
		fun setCompanyIdent(value: String) = apply { obj.companyIdent = value }
        fun setJurisdiction(value: String) = apply { obj.jurisdiction = value }
        fun setOffice(value: String) = apply { obj.office = value }
        fun setCommercialRegister(value: String) = apply { obj.commercialRegister = value }
        fun setManagingDirectors(value: String) = apply { obj.managingDirectors = value }
        fun setVat(value: String) = apply { obj.vat = value }
	    fun exit(): CompanyWrapper {
            return obj
        }
    }
	
	/**
	 * A fromMap/toMap round trip drops entries whose value is null.
	 */
	class Mapper: EntityMapper<CompanyWrapper> {
        override fun fromMap(map: Map<String,Any?>): CompanyWrapper { return CompanyWrapper.create(map.toMutableMap()) }
        override fun toMap(obj: CompanyWrapper): Map<String,Any?> { return obj.toMap() }

    }
	
	private fun addConstants(map: MutableMap<String,Any?>) { }
    private fun addDefaults(map: MutableMap<String,Any?>) {  }

    /**
     * Replaces the backing map with a fresh copy of doc without running ensureTypes, so calling it
     * directly skips the conversions the constructor applies.
     */
    fun rebind(doc: Map<String,Any?>) {
        mDoc = mutableMapOf<String,Any?>()
        mDoc.putAll(doc)
        addDefaults(mDoc)
        addConstants(mDoc)
    }
}
