/*
 * Wraps a mutable string-keyed map as the backing store of a leaflet page and exposes its id,
 * image, number, thumbnail and zoom as typed properties. Construction copies the input, converts
 * an Int number into its stored form through IntConverterInstance, and then rebuilds the map with
 * defaults, the input and constants in that order. Getters cast or convert the stored value; on
 * failure they report to PersistenceConfig.onTypeConversionError and return null. Setters write
 * straight into the map. Builder edits the same instance in place, while Mapper and the companion
 * turn instances into maps and back, leaving out null entries.
 */
package com.zalrelio.common.model.tip

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(LeafletPageDBWrapper.Mapper::class)

class LeafletPageDBWrapper(
    doc: MutableMap<String, Any>
)
    : LeafletPageDB(), MapSupport, ILeafletPageDB, MandatoryCheck
{
    // Holds every field under the companion key constants; rebind assigns a new map instead of
    // clearing this one.
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    init {
        // ensureTypes runs before rebind, so a raw Int number is already in stored form when it is
        // copied in.
        rebind(ensureTypes(doc))
    }

    constructor() : this(mutableMapOf())

    override fun validate() {
    }

    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        // Works on a HashMap copy, so the caller's map is never modified; only NUMBER is checked,
        // and the other keys pass through as given.
        val map = HashMap<String, Any?>().apply { putAll(doc)  }
        val fieldName = LeafletPageDBWrapper.NUMBER
        val converter = IntConverterInstance
        val value = map[fieldName]
        if ( value != null ) {
            try {
                // only values that are already of the entity type are converted to the stored form
                if (value is Int) {
                    val converted = converter.write(value)
                    // If write returns null, the original Int stays in the map.
                    if (converted != null) {
                        map.replace(fieldName, converted)
                    }
                }
            } catch (ex: Exception) {
                // On failure the raw value stays in the map and the error is reported with Unit as
                // its target type.
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, fieldName, value, Unit::class))
            }
        }
        
        return map
    }

    fun rebind(doc: Map<String, Any?>) {
        // Defaults go in first so input keys override them, and constants go in last so they
        // override the input.
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    fun builder() = Builder(this)
    
    private fun addDefaults(doc:MutableMap<String,Any?>) {
        // no default values are declared for this entity
        for (entry in mutableMapOf<String, Any?>()) {
            if (entry.value != null) {
                doc[entry.key] = entry.value!!
            }
        }
    }
    
    // no constant values are declared for this entity
    private fun addConstants(doc:MutableMap<String,Any?>) {
    }

    // Merges without ensureTypes, so an Int number passed here is stored unconverted; keys absent
    // from map keep their values.
    override fun setAll(map:Map<String, Any?>) { this.mDoc.putAll(map) }

    override fun toMap() = toMap(this)
    
    //
    // Builder
    //
    class Builder(parent: LeafletPageDBWrapper) {
        val obj: LeafletPageDBWrapper = parent

        // Returns the same wrapper after validate, which does nothing here.
        fun exit() = with(obj) {
            validate()
            obj
        }
                    // Each setter writes to the parent wrapper at once, so changes are visible
                    // before exit is called.
                    fun setId(value:String) = apply { obj.id = value }
                    fun setImage(value:String) = apply { obj.image = value }
                    fun setNumber(value:Int) = apply { obj.number = value }
                    fun setThumbnail(value:String) = apply { obj.thumbnail = value }
                    fun setZoom(value:String) = apply { obj.zoom = value }
            }

    //
    // Mapper
    //
    class Mapper : IMapifyable<LeafletPageDBWrapper> {
        /**
         * Goes through the constructor, so ensureTypes converts the number as it would for any new
         * wrapper.
         */
        override fun fromMap(map: Map<String, Any>): LeafletPageDBWrapper = create(map.toMutableMap())

        override fun toMap(obj: LeafletPageDBWrapper): Map<String, Any> = obj.toMap()
    }

    //
    // Companion Object
    //
    companion object : WrapperCompanion<LeafletPageDBWrapper>() {

        @JvmField
        val ID = "id"

        @JvmField
        val NUMBER = "number"

        @JvmField
        val IMAGE = "image"

        @JvmField
        val ZOOM = "zoom"

        @JvmField
        val THUMBNAIL = "thumbnail"
    
        @JvmStatic
        override fun toMap(obj:LeafletPageDBWrapper?) :MutableMap<String, Any> {
        if ( obj == null ) return mutableMapOf<String, Any>()
        // Null values are dropped: for example {id="a", image=null} becomes {id="a"}. A null obj
        // yields an empty map.
        return obj.mDoc.filterValues { it != null }.mapKeys { "${it.key}" }.mapValues { it.value!! }.toMutableMap()
    }
        
    @JvmStatic
    override fun create( doc:MutableMap<String,Any>) = LeafletPageDBWrapper( doc )

    @JvmStatic
    override fun create() = LeafletPageDBWrapper( HashMap<String,Any>() )
    }

                
    // PROPERTIES 
    
    override var id: String?
        get() {
        // The fallback looks up a fresh empty map and so is always null; the result depends on
        // mDoc alone.
        val value = mDoc[ID] ?: mutableMapOf<String, Any?>()[ID]
        var result: String? = null
        if (value != null) {
            try {
                // A non-String value, such as an Int, fails the cast, is reported, and the getter
                // returns null.
                result = value as String
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, ID, value, String::class))
            }
        }
        return result
        }
        set(value) { mDoc[ID] = value }
    override var image: String?
        get() {
        val value = mDoc[IMAGE] ?: mutableMapOf<String, Any?>()[IMAGE]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, IMAGE, value, String::class))
            }
        }
        return result
        }
        set(value) { mDoc[IMAGE] = value }
    override var number: Int?
        get() {
        val converter = IntConverterInstance
        val value = mDoc[NUMBER] ?: mutableMapOf<String, Any?>()[NUMBER]
        var result: Int? = null
        if (value != null) {
            try {
                // The stored value must be a Number; a String like "3" fails the cast, is
                // reported, and yields null.
                result = converter.read(value as Number)
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, NUMBER, value, Int::class))
            }
        }
        return result
        }
        set(value) { mDoc[NUMBER] = IntConverterInstance.write(value) }
    override var thumbnail: String?
        get() {
        val value = mDoc[THUMBNAIL] ?: mutableMapOf<String, Any?>()[THUMBNAIL]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, THUMBNAIL, value, String::class))
            }
        }
        return result
        }
        set(value) { mDoc[THUMBNAIL] = value }
    override var zoom: String?
        get() {
        val value = mDoc[ZOOM] ?: mutableMapOf<String, Any?>()[ZOOM]
        var result: String? = null
        if (value != null) {
            try {
                result = value as String
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, ZOOM, value, String::class))
            }
        }
        return result
        }
        set(value) { mDoc[ZOOM] = value }
    }
