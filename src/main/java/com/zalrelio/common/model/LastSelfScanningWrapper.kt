/*
 * Wraps a string-keyed map as a typed LastSelfScanning record. Construction copies the input,
 * passes the subtotal, discount and item-count entries through IntConverterInstance, and then
 * rebuilds the backing map with defaults beneath the input values. Each property reads and writes
 * that one backing map through CrystalWrap, so the map is the wrapper's only state. The Builder
 * changes the same wrapper it was created from and ends with exit, which calls validate. toMap and
 * the Mapper turn the wrapper back into a map and leave out null entries.
 */
package com.zalrelio.common.model

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable
import com.schwarz.crystalapi.util.CrystalWrap

@Mapifyable(value = LastSelfScanningWrapper.Mapper::class)class LastSelfScanningWrapper(doc: MutableMap<String,Any?>) : LastSelfScanning(),MapSupport,com.zalrelio.common.model.ILastSelfScanning, MandatoryCheck {
    /**
     * Backing map for every property; rebind replaces it with a new map, while setAll merges into
     * the existing one.
     */
    private var mDoc = mutableMapOf<String,Any?>()

    init {
        // ensureTypes runs before rebind, so the map that rebind receives already holds the
        // converted Int entries.
        rebind(ensureTypes(doc))
    }

override fun toMap() = Companion.toMap(this)
private fun addConstants(map: MutableMap<String,Any?>){ 
}
private fun addDefaults(map: MutableMap<String,Any?>){ 
// rebind calls this before copying the document in, so a document that has ordered_at keeps its
// own value and only a document without it gets this string.
mapOf<String,Any?>( ORDERED_AT to "1070/01/01 00:00:00").forEach { if ((it.value != null)) {
    map[it.key]=it.value!!
} }
}
fun builder() = Builder(this)

									/**
									 * Copies into a new HashMap, so the caller's map itself is not
									 * modified; only the three Int keys are passed to
									 * CrystalWrap.ensureType.
									 */
									fun ensureTypes(doc: Map<String,Any?>) : MutableMap<String, Any?> {
										val resMap = hashMapOf<String,Any?>()
										resMap.putAll(doc)
										CrystalWrap.ensureType<Int,Number>(SUB_TOTAL,IntConverterInstance,resMap)
										CrystalWrap.ensureType<Int,Number>(DISCOUNT,IntConverterInstance,resMap)
										CrystalWrap.ensureType<Int,Number>(NUM_OF_ITEMS,IntConverterInstance,resMap)

										
										return resMap
									}

constructor() : this(mutableMapOf<String,Any?>()) 

													override var acceptedStoreId: String?
													    get() = CrystalWrap.getProperty<String>(this.mDoc,ACCEPTED_STORE_ID)
													    set(value) {
														CrystalWrap.setProperty<String>(this.mDoc,ACCEPTED_STORE_ID,value)
													}


													/**
													 * Int properties read and write through
													 * IntConverterInstance, while the String properties
													 * use the plain getProperty and setProperty
													 * overloads.
													 */
													override var discount: Int?
													    get() = CrystalWrap.getProperty(this.mDoc,DISCOUNT,IntConverterInstance)
													    set(value) {
														CrystalWrap.setProperty(this.mDoc,DISCOUNT,value,IntConverterInstance)
													}


													override var numOfItems: Int?
													    get() = CrystalWrap.getProperty(this.mDoc,NUM_OF_ITEMS,IntConverterInstance)
													    set(value) {
														CrystalWrap.setProperty(this.mDoc,NUM_OF_ITEMS,value,IntConverterInstance)
													}


													override var orderedAt: String?
													    get() = CrystalWrap.getProperty<String>(this.mDoc,ORDERED_AT)
													    set(value) {
														CrystalWrap.setProperty<String>(this.mDoc,ORDERED_AT,value)
													}


													override var qrCode: String?
													    get() = CrystalWrap.getProperty<String>(this.mDoc,QR_CODE)
													    set(value) {
														CrystalWrap.setProperty<String>(this.mDoc,QR_CODE,value)
													}


													override var subTotal: Int?
													    get() = CrystalWrap.getProperty(this.mDoc,SUB_TOTAL,IntConverterInstance)
													    set(value) {
														CrystalWrap.setProperty(this.mDoc,SUB_TOTAL,value,IntConverterInstance)
													}



/**
 * Builds a new map in three steps: defaults first, then the document's entries overriding them,
 * then constants last so they take precedence over the document.
 */
fun rebind(doc: Map<String,Any?>) {
 mDoc = mutableMapOf<String,Any?>()
 addDefaults(mDoc)
 mDoc.putAll(doc)
 addConstants(mDoc)
	}
/**
 * Merges without calling ensureTypes and without clearing the map, so keys that are absent from
 * the given map keep their old values.
 */
override fun setAll(map: Map<String,Any?>){ 
mDoc.putAll(map)
}

companion object: WrapperCompanion<LastSelfScanningWrapper>() {

const val QR_CODE = "qr_code"
const val SUB_TOTAL = "subTotal"
const val DISCOUNT = "discount"
const val NUM_OF_ITEMS = "num_of_items"
const val ACCEPTED_STORE_ID = "accepted_store_id"
const val ORDERED_AT = "ordered_at"

@JvmStatic
override fun create(doc: MutableMap<String,Any?>) = LastSelfScanningWrapper(doc)

@JvmStatic
override fun create() = LastSelfScanningWrapper(hashMapOf<String,Any?>())
@JvmStatic
override fun toMap(obj: LastSelfScanningWrapper?) : MutableMap<String,Any?> {
if (obj == null) return mutableMapOf<String,Any?>()
val map = mutableMapOf<String,Any?>()
// Null values are skipped, so a property that was set to null is missing from the result rather
// than mapped to null.
obj.mDoc.forEach { if ((it.value != null)) {
    map[it.key]=it.value!!
} }
return map
}

}

class Mapper : IMapifyable<LastSelfScanningWrapper> {
/**
 * The map is copied because create takes a MutableMap; the copy goes through the constructor, so
 * ensureTypes and the defaults apply.
 */
override fun fromMap(map: Map<String,Any>) = create(map.toMutableMap())
override fun toMap(obj: LastSelfScanningWrapper) = obj.toMap()
}

class Builder(parent: LastSelfScanningWrapper){ 

/**
 * This is the parent itself, not a copy, so each setter changes the wrapper that builder() was
 * called on.
 */
val obj: LastSelfScanningWrapper = parent

fun setAcceptedStoreId(value: String) : Builder {
    obj.acceptedStoreId = value
    return this
}


fun setDiscount(value: Int) : Builder {
    obj.discount = value
    return this
}


fun setNumOfItems(value: Int) : Builder {
    obj.numOfItems = value
    return this
}


fun setOrderedAt(value: String) : Builder {
    obj.orderedAt = value
    return this
}


fun setQrCode(value: String) : Builder {
    obj.qrCode = value
    return this
}


fun setSubTotal(value: Int) : Builder {
    obj.subTotal = value
    return this
}

fun exit(): LastSelfScanningWrapper {
  obj.validate()
  return obj
}}

    override fun validate() {
    }
}
