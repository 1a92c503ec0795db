/*
 * Wraps a transaction record kept as a string-keyed map and exposes typed getters and setters over
 * it. Construction copies the incoming map, passes each known key through write, then rebind
 * copies the result into a fresh LinkedHashMap and fills defaults for store, positions, promotions
 * and taxes. Scalar getters and setters go through read and write, which look up the conversion
 * map from getTypeConversions(). Nested fields go through the fromMap and toMap of
 * TransactionStoreWrapper, TransactionPositionWrapper, PromotionWrapper and TransactionTaxWrapper.
 * The static toMap exports a copy that drops null values, and Builder mutates the wrapper it was
 * made from rather than a copy.
 */
package com.zalrelio.crm.model.shoppingHistory

import e.a.c.a
import e.a.c.b_2
import kotlin.reflect.KClass

class TransactionWrapper(doc: Map<String, Any?>) : Transaction(), a, ITransaction {
	/**
	 * Backing store for every getter and setter. rebind replaces the whole map instead of clearing
	 * it, so a map taken from it earlier stays detached from later changes.
	 */
	private var mDoc: MutableMap<String, Any?> = mutableMapOf()

	constructor() : this(mutableMapOf())

	companion object {
		@JvmField val ID = "id"
		@JvmField val BONUS_POINTS = "bonusPoints"
		@JvmField val RECEIPT_NUMBER = "receiptNumber"
		@JvmField val TIMESTAMP = "timestamp"
		@JvmField val STORE = "store"
		@JvmField val SUM = "sum"
		@JvmField val SAVING = "saving"
		@JvmField val CURRENCY = "currency"
		@JvmField val PAYMENT_TYPE = "paymentType"
		@JvmField val RECEIPT_BARCODE = "receiptBarcode"
		@JvmField val CARD_NUMBER = "cardNumber"
		@JvmField val POSITIONS = "positions"
		@JvmField val PROMOTIONS = "promotions"
		@JvmField val TAXES = "taxes"
		@JvmField val PAYOFF = "payoff"
		@JvmStatic
		fun toMap(obj: TransactionWrapper?): MutableMap<String, Any?> {
			// A null wrapper exports as an empty map, never null.
			if (obj == null) {
				return LinkedHashMap()
			}
			val map = LinkedHashMap<String, Any?>()
			// Entries whose value is null are left out. So setCurrency(null) with no String
			// conversion keeps a "currency" key holding null in mDoc, but the exported map has no
			// "currency" key at all.
			obj.mDoc.forEach { t ->
				val value = t.value
				if (value != null) {
					map[t.key] = value
				}
			}
			return map
		}

		@JvmStatic
		fun create(doc: MutableMap<String, Any?>): TransactionWrapper {
			return TransactionWrapper(doc)
		}

		@JvmStatic
		fun create(): TransactionWrapper {
			// Starts from an empty map, so addDefaults supplies store, positions, promotions and
			// taxes.
			return TransactionWrapper(HashMap())
		}

		@JvmStatic
		fun fromMap(obj: Map<String, Any?>?): TransactionWrapper? {
			// Unlike the list toMap, which turns null into an empty list, a null input here gives
			// null.
			if (obj==null) return null
			return TransactionWrapper(obj)
		}

		@JvmStatic
		fun fromMap(obj: List<Map<String, Any?>>?): List<TransactionWrapper>? {
			if (obj==null) return null
			return obj.map { TransactionWrapper(it) }
		}

		@JvmStatic
		fun toMap(obj: List<TransactionWrapper>?): MutableList<MutableMap<String, Any?>> {
			if (obj==null) return mutableListOf()
			return obj.map { toMap(it) }.toMutableList()
		}
	}

	init {
		// Kotlin runs property initializers and init blocks in declaration order. mDoc is declared
		// above this block, so its empty initial map is set first and then replaced here; if this
		// block sat above the mDoc declaration, that initializer would wipe the loaded data.
		rebind(ensureTypes(doc))
	}

	fun ensureTypes(doc: Map<String, Any?>):Map<String, Any?>{
            // Copies the input, so the caller's map is never changed, and keys not listed in the
            // companion are kept unchanged.
            val result: MutableMap<String, Any?> = HashMap()
		result.putAll(doc)
		var converted: Any? = null
		// A key is overwritten only when write returns non-null. An absent or null key therefore
		// stays as it was unless a registered conversion turns null into a value, in which case
		// the key is added.
		converted=write<Int?>(doc[PAYOFF], Int::class )
		if (converted != null) result[PAYOFF] = converted
		converted=write<String?>(doc[ID], String::class )
		if (converted != null) result[ID] = converted
		converted=write<Int?>(doc[BONUS_POINTS], Int::class )
		if (converted != null) result[BONUS_POINTS] = converted
		converted=write<String?>(doc[RECEIPT_NUMBER], String::class )
		if (converted != null) result[RECEIPT_NUMBER] = converted
		converted=write<String?>(doc[TIMESTAMP], String::class )
		if (converted != null) result[TIMESTAMP] = converted
		converted=write<TransactionStoreWrapper?>(doc[STORE], TransactionStoreWrapper::class )
		if (converted != null) result[STORE] = converted
		converted=write<Int?>(doc[SUM], Int::class )
		if (converted != null) result[SUM] = converted
		converted=write<Int?>(doc[SAVING], Int::class )
		if (converted != null) result[SAVING] = converted
		converted=write<String?>(doc[CURRENCY], String::class )
		if (converted != null) result[CURRENCY] = converted
		converted=write<String?>(doc[PAYMENT_TYPE], String::class )
		if (converted != null) result[PAYMENT_TYPE] = converted
		converted=write<String?>(doc[RECEIPT_BARCODE], String::class )
		if (converted != null) result[RECEIPT_BARCODE] = converted
		converted=write<String?>(doc[CARD_NUMBER], String::class )
		if (converted != null) result[CARD_NUMBER] = converted
		converted=write<String?>(doc[POSITIONS], String::class )
		if (converted != null) result[POSITIONS] = converted
		converted=write<String?>(doc[PROMOTIONS], String::class )
		if (converted != null) result[PROMOTIONS] = converted
		converted=write<String?>(doc[TAXES], String::class )
		if (converted != null) result[TAXES] = converted
            return result
	}

	fun rebind(doc: Map<String, Any?>) {
		// The fresh map also drops any keys set before a later call to rebind.
		mDoc = LinkedHashMap()
		mDoc.putAll(doc)
		addDefaults(mDoc)
		addConstants(mDoc)
	}

	override fun toMap() : MutableMap<String, Any?> {
		return toMap(this)
	}

	private fun addDefaults(map: MutableMap<String, Any?>) {
		// This check treats an absent key and a key holding null the same. The !! throws only if
		// write returns null, which can happen only through a registered conversion, since an
		// unconverted empty map passes through as is.
		if (map[STORE] == null) {
			map.put(STORE, write<Any>(HashMap<String, Any?>(), TransactionStoreWrapper::class)!!)
		}
		if (map[POSITIONS] == null) {
			map.put(POSITIONS, write<Any>(emptyList<TransactionPositionWrapper>(), String::class)!!)
		}
		if (map[PROMOTIONS] == null) {
			map.put(PROMOTIONS, write<Any>(emptyList<PromotionWrapper>(), String::class)!!)
		}
		if (map[TAXES] == null) {
			map.put(TAXES, write<Any>(emptyList<TransactionTaxWrapper>(), String::class)!!)
		}
	}

	private fun addConstants(map: MutableMap<String, Any?>) {
	}

	/**
	 * Delegates both directions to the wrapper. fromMap copies the input into a mutable map before
	 * wrapping it.
	 */
	class Mapper : e.a.c.e.a<TransactionWrapper> {
		override fun toMap(obj: TransactionWrapper): MutableMap<String, Any?> {
			return obj.toMap()
		}

		override fun fromMap(map: Map<String, Any?>): TransactionWrapper {
			return create(map.toMutableMap())
		}
	}

	/**
	 * The builder holds this same instance, so each builder setter changes this wrapper at once,
	 * and exit returns it.
	 */
	fun builder(): Builder {
		return Builder(this)
	}

	/**
	 * Each setter forwards to the wrapper's own setter and returns the builder for chaining. The
	 * setters take only non-null values, unlike the wrapper setters.
	 */
	class Builder(parent: TransactionWrapper) {
		val obj: TransactionWrapper = parent

		fun exit(): TransactionWrapper {
			return obj
		}

		fun setBonusPoints(value: Int): Builder {
			obj.setBonusPoints(value)
			return this
		}

		fun setCardNumber(value: String): Builder {
			obj.setCardNumber(value)
			return this
		}

		fun setCurrency(value: String): Builder {
			obj.setCurrency(value)
			return this
		}

		fun setId(value: String): Builder {
			obj.setId(value)
			return this
		}

		fun setPaymentType(value: String): Builder {
			obj.setPaymentType(value)
			return this
		}

		fun setPayoff(value: Int): Builder {
			obj.setPayoff(value)
			return this
		}

		fun setPositions(value: List<TransactionPositionWrapper>): Builder {
			obj.setPositions(value)
			return this
		}

		fun setPromotions(value: List<PromotionWrapper>): Builder {
			obj.setPromotions(value)
			return this
		}

		fun setReceiptBarcode(value: String): Builder {
			obj.setReceiptBarcode(value)
			return this
		}

		fun setReceiptNumber(value: String): Builder {
			obj.setReceiptNumber(value)
			return this
		}

		fun setSaving(value: Int): Builder {
			obj.setSaving(value)
			return this
		}

		fun setStore(value: TransactionStoreWrapper): Builder {
			obj.setStore(value)
			return this
		}

		fun setSum(value: Int): Builder {
			obj.setSum(value)
			return this
		}

		fun setTaxes(value: List<TransactionTaxWrapper>): Builder {
			obj.setTaxes(value)
			return this
		}

		fun setTimestamp(value: String): Builder {
			obj.setTimestamp(value)
			return this
		}

	}

	// Applies the registered type conversion for clazz, or passes the value through unchanged
	fun <T> read(value: Any?, clazz: KClass<*>): T?{
		// The conversion is looked up by the exact KClass on every call. Without one, the cast to
		// T is unchecked because of erasure, so a wrongly typed value fails only where the caller
		// uses the result.
		val conversion = b_2.b.b().getTypeConversions()[clazz];
		if (conversion != null) {
			return conversion.read(value) as T?
		}
		return if (value==null) null else value as T
	}
	/**
	 * Mirrors read with the conversion's write direction. A null value with no conversion stays
	 * null.
	 */
	fun <T> write(value: Any?, clazz: KClass<*>): T?{
		val conversion = b_2.b.b().getTypeConversions()[clazz];
            if (conversion != null) {
			return conversion.write(value) as T?
		}
		return if (value==null) null else value as T
	}

	override fun getBonusPoints(): Int? {
		// An absent key returns null without calling read. A key present with a null value still
		// goes through read, so a conversion may map it to something else.
		return if (!(mDoc.containsKey(BONUS_POINTS))) null else read(mDoc[BONUS_POINTS], Int::class)
	}

	override fun getCardNumber(): String? {
		return if (!(mDoc.containsKey(CARD_NUMBER))) null else read(mDoc[CARD_NUMBER], String::class)
	}

	override fun getCurrency(): String? {
		return if (!(mDoc.containsKey(CURRENCY))) null else read(mDoc[CURRENCY], String::class)
	}

	override fun getId(): String? {
		return if (!(mDoc.containsKey(ID))) null else read(mDoc[ID], String::class)
	}

	override fun getPaymentType(): String? {
		return if (!(mDoc.containsKey(PAYMENT_TYPE))) null else read(mDoc[PAYMENT_TYPE], String::class)
	}

	override fun getPayoff(): Int? {
		return if (!(mDoc.containsKey(PAYOFF))) null else read(mDoc[PAYOFF], Int::class)
	}

	override fun getPositions(): List<TransactionPositionWrapper>? {
		// The stored value is cast to a list of maps and handed to
		// TransactionPositionWrapper.fromMap. addDefaults guarantees the key exists after
		// construction, and a null stored value would make this non-null cast throw.
		return if (!(mDoc.containsKey(POSITIONS))) null else TransactionPositionWrapper.fromMap(mDoc[POSITIONS] as List<MutableMap<String, Any?>>)
	}

	override fun getPromotions(): List<PromotionWrapper>? {
		return if (!(mDoc.containsKey(PROMOTIONS))) null else PromotionWrapper.fromMap(mDoc[PROMOTIONS] as List<MutableMap<String, Any?>>)
	}

	override fun getReceiptBarcode(): String? {
		return if (!(mDoc.containsKey(RECEIPT_BARCODE))) null else read(mDoc[RECEIPT_BARCODE], String::class)
	}

	override fun getReceiptNumber(): String? {
		return if (!(mDoc.containsKey(RECEIPT_NUMBER))) null else read(mDoc[RECEIPT_NUMBER], String::class)
	}

	override fun getSaving(): Int? {
		return if (!(mDoc.containsKey(SAVING))) null else read(mDoc[SAVING], Int::class)
	}

	override fun getStore(): TransactionStoreWrapper? {
		// Same pattern for the nested store map. The cast requires the stored value to be a
		// non-null map.
		return if (!(mDoc.containsKey(STORE))) null else TransactionStoreWrapper.fromMap(mDoc[STORE] as MutableMap<String, Any?>)
	}

	override fun getSum(): Int? {
		return if (!(mDoc.containsKey(SUM))) null else read(mDoc[SUM], Int::class)
	}

	override fun getTaxes(): List<TransactionTaxWrapper>? {
		return if (!(mDoc.containsKey(TAXES))) null else TransactionTaxWrapper.fromMap(mDoc[TAXES] as List<MutableMap<String, Any?>>)
	}

	override fun getTimestamp(): String? {
		return if (!(mDoc.containsKey(TIMESTAMP))) null else read(mDoc[TIMESTAMP], String::class)
	}

	override fun setBonusPoints(value: Int?) {
		// The key is always present after a setter runs, even for null, so the getter then goes
		// through read instead of returning early.
		mDoc.put(BONUS_POINTS, write(value, Int::class))
	}

	override fun setCardNumber(value: String?) {
		mDoc.put(CARD_NUMBER, write(value, String::class))
	}

	override fun setCurrency(value: String?) {
		mDoc.put(CURRENCY, write(value, String::class))
	}

	override fun setId(value: String?) {
		mDoc.put(ID, write(value, String::class))
	}

	override fun setPaymentType(value: String?) {
		mDoc.put(PAYMENT_TYPE, write(value, String::class))
	}

	override fun setPayoff(value: Int?) {
		mDoc.put(PAYOFF, write(value, Int::class))
	}

	override fun setPositions(value: List<TransactionPositionWrapper>?) {
		// Nested lists are stored as whatever TransactionPositionWrapper.toMap returns for the
		// list, keeping mDoc a tree of plain maps and lists.
		mDoc.put(POSITIONS, TransactionPositionWrapper.toMap(value))
	}

	override fun setPromotions(value: List<PromotionWrapper>?) {
		mDoc.put(PROMOTIONS, PromotionWrapper.toMap(value))
	}

	override fun setReceiptBarcode(value: String?) {
		mDoc.put(RECEIPT_BARCODE, write(value, String::class))
	}

	override fun setReceiptNumber(value: String?) {
		mDoc.put(RECEIPT_NUMBER, write(value, String::class))
	}

	override fun setSaving(value: Int?) {
		mDoc.put(SAVING, write(value, Int::class))
	}

	override fun setStore(value: TransactionStoreWrapper?) {
		// The store is stored in its map form, and getStore rebuilds a wrapper from that map on
		// each call.
		mDoc.put(STORE, TransactionStoreWrapper.toMap(value))
	}

	override fun setSum(value: Int?) {
		mDoc.put(SUM, write(value, Int::class))
	}

	override fun setTaxes(value: List<TransactionTaxWrapper>?) {
		mDoc.put(TAXES, TransactionTaxWrapper.toMap(value))
	}

	override fun setTimestamp(value: String?) {
		mDoc.put(TIMESTAMP, write(value, String::class))
	}
}
