/*
 * Presents a string-keyed map as a typed subscription record: each property reads or writes one
 * entry of the private map mDoc under the key constants in the companion. Values enter through the
 * constructor, rebind or setAll, leave through toMap, which drops null entries, and the Mapper
 * class converts in both directions for the mapify layer. Builder chains setters on the same
 * instance and then calls validate.
 */
package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable
import kotlin.reflect.KClass

@Mapifyable(SubscriptionWrapper.Mapper::class)
class SubscriptionWrapper(doc: MutableMap<String,Any?>): Subscription(), MapSupport, ISubscription, MandatoryCheck
{
   @Suppress("PropertyName")
   companion object: WrapperCompanion<SubscriptionWrapper>()
   {
      /**
       * These strings are the map keys for both reads and writes, so renaming one changes what
       * toMap emits and which entries the getter finds.
       */
      @JvmField val SUBSCRIPTION_ID: String = "subscriptionId"
      @JvmField val STATUS: String = "status"
      @JvmField val TIER_PLAN_ID: String = "tierPlanId"
      @JvmField val PAYMENT_OPTION_ID: String = "paymentOptionId"
      @JvmField val CREATED_ON: String = "createdOn"
      @JvmField val GRACE_PERIOD_ENDS_ON: String = "gracePeriodEndsOn"
      @JvmField val CANCELED_ON: String = "canceledOn"

      @JvmStatic
      override fun toMap(obj: SubscriptionWrapper?): MutableMap<String, Any?>
      {
         // A null wrapper yields an empty map rather than throwing.
         if (obj == null) { return mutableMapOf() }
         val result = mutableMapOf<String,Any?>()
         // Entries whose value is null are omitted, so {status="active", canceledOn=null} becomes
         // {status="active"}.
         result.putAll(obj.mDoc.filter { entry -> entry.value != null })
         return result
      }

      @JvmStatic
      override fun create(doc: MutableMap<String, Any?>): SubscriptionWrapper = SubscriptionWrapper(doc)
      @JvmStatic
      override fun create(): SubscriptionWrapper = SubscriptionWrapper(mutableMapOf())
   }

   constructor() : this(mutableMapOf())

   // This initializer must stay above the init block, because Kotlin runs initializers in
   // declaration order; placed after it, it would reset the map that rebind just filled.
   private var mDoc: MutableMap<String, Any?> = mutableMapOf()

   init
   {
      rebind(ensureTypes(doc))
   }
   
   override fun toMap() = Companion.toMap(this)
   
   private fun addConstants(doc: MutableMap<String,Any?>)
   {
   }
   private fun addDefaults(doc: MutableMap<String,Any?>)
   {
      val defaultVals = hashMapOf<String,Any?>()
      doc.putAll(defaultVals.filter { kv -> kv.value != null })
   }

   // Reads a value from the document (falling back to the defaults) and reports a failed cast instead of throwing
   private fun <T : Any> get(clazz: KClass<T>, key: String): T?
   {
      val defaultVals = mutableMapOf<String,Any?>()
      // A key stored with an explicit null falls through to the defaults, which here are always
      // empty, so it reads as null.
      val value = mDoc[key] ?: defaultVals[key]
      if (value != null) {
         try {
            return clazz.java.cast(value)
         } catch (e: Exception) {
            // A stored value of the wrong type, such as status holding the Int 5, makes cast
            // throw, so the error is reported and the getter returns null.
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, clazz))
         }
      }
      return null
   }

   fun builder(): Builder  = Builder(this)
   
   fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?>
   {
      // Copies into a new HashMap so the wrapper does not hold the caller's map.
      val validated: MutableMap<String, Any?> = HashMap()
      validated.putAll(doc)
      return validated
   }
   
   // Assigning null stores a null entry, which toMap then leaves out.
   override var paymentOptionId: String? get() {
      return get(String::class, PAYMENT_OPTION_ID)
   }
         set(value) {
            mDoc[PAYMENT_OPTION_ID] = value
         }
   override var status: String? get() {
      return get(String::class, STATUS)
   }
         set(value) {
            mDoc[STATUS] = value
         }
   override var subscriptionId: String? get() {
      return get(String::class, SUBSCRIPTION_ID)
   }
         set(value) {
            mDoc[SUBSCRIPTION_ID] = value
         }
   override var tierPlanId: String? get() {
      return get(String::class, TIER_PLAN_ID)
   }
         set(value) {
            mDoc[TIER_PLAN_ID] = value
         }
   override var canceledOn: String? get() {
      return get(String::class, CANCELED_ON)
   }
         set(value) {
            mDoc[CANCELED_ON] = value
         }
   override var createdOn: String? get() {
      return get(String::class, CREATED_ON)
   }
         set(value) {
            mDoc[CREATED_ON] = value
         }
   override var gracePeriodEndsOn: String? get() {
      return get(String::class, GRACE_PERIOD_ENDS_ON)
   }
         set(value) {
            mDoc[GRACE_PERIOD_ENDS_ON] = value
         }


   // Replaces the whole document. Defaults go in first so the incoming values override them, and
   // constants go in last so they override the incoming values.
   fun rebind(doc: Map<String,Any?>)
   {
      mDoc = mutableMapOf()
      addDefaults(mDoc)
      mDoc.putAll(doc)
      addConstants(mDoc)
   }

   // Unlike rebind, this merges into the existing document, overwriting matching keys and keeping
   // all others.
   override fun setAll(map: Map<String, Any?>)
   {
      mDoc.putAll(map)
   }
   override fun validate() 
   {
   
   }
   
   class Mapper: IMapifyable<SubscriptionWrapper>
   {
      /**
       * The incoming map is copied with toMutableMap before it is wrapped.
       */
      override fun fromMap(map: Map<String, Any?>): SubscriptionWrapper = create(map.toMutableMap())

      override fun toMap(obj: SubscriptionWrapper): Map<String, Any?> = obj.toMap()
   }

   // Holds the parent itself, not a copy, so every setter changes the original wrapper straight
   // away, even before exit is called.
   class Builder(parent: SubscriptionWrapper)
   {
      val obj: SubscriptionWrapper = parent
      
      fun exit(): SubscriptionWrapper
      {
         obj.validate()
         return obj
      }

      fun setCanceledOn(value: String): Builder
      {
         obj.canceledOn = value
         return this
      }
      fun setCreatedOn(value: String): Builder
      {
         obj.createdOn = value
         return this
      }
      fun setGracePeriodEndsOn(value: String): Builder
      {
         obj.gracePeriodEndsOn = value
         return this
      }
      fun setPaymentOptionId(value: String): Builder
      {
         obj.paymentOptionId = value
         return this
      }
      fun setStatus(value: String): Builder
      {
         obj.status = value
         return this
      }
      fun setSubscriptionId(value: String): Builder
      {
         obj.subscriptionId = value
         return this
      }
      fun setTierPlanId(value: String): Builder
      {
         obj.tierPlanId = value
         return this
      }
   }
}
