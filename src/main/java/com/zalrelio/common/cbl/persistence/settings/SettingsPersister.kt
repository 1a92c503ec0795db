/*
 * Keeps the app's settings in one lazily loaded SettingsEntity and exposes each setting through a
 * getter and a setter, so callers never handle the entity themselves. Every read starts at
 * getSettingsEntity, which creates and caches the entity on first use. Most writes push one change
 * through the entity's builder().set…().exit().save() chain and drop any PersistenceException, so
 * a failed write leaves the old value in place. Dates are stored as strings made by one shared
 * DateFormatter, and FORMATTER_LOCK serialises every use of it together with many other reads and
 * writes. setHomeStore updates several settings in a fixed order and then informs the change
 * manager, the store repository, a StateFlow and Crashlytics.
 */
package com.zalrelio.common.cbl.persistence.settings

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager
import com.zalrelio.common.model.Settings
import com.zalrelio.common.model.SettingsEntity
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.store.data.StoreRepositoryImpl
import com.zalrelio.common.store.domain.StoreRepository
import com.zalrelio.util.DateFormatter
import com.zalrelio.util.facade.SettingsPersisterFacade
import com.schwarz.crystalapi.PersistenceException
import java.lang.reflect.Type
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Singleton scope gives one instance for the whole app, so the cached entity, the formatter and
 * the home store flow below are shared by every caller.
 */
@EBean(scope = EBean.Scope.Singleton)
class SettingsPersister : SettingsPersisterFacade {

    @RootContext
    protected lateinit var context: Context

    /**
     * Injected by AndroidAnnotations after construction; setHomeStore uses it, so calling that
     * before injection fails with Kotlin's uninitialised lateinit error.
     */
    @Bean
    lateinit var homeStoreChangeManager: HomeStoreChangeManager
    /**
     * Cached entity. It is volatile so a thread that checks it without a lock sees an entity
     * published by another thread. It stays null while creation keeps failing, so each later call
     * tries again.
     */
    @Volatile
    private  var settingsEntity: SettingsEntity? = null
    /**
     * One formatter shared by all date getters and setters. Every use of it in this class happens
     * while FORMATTER_LOCK is held.
     */
    private  var dateFormatter: DateFormatter= DateFormatter()

    /**
     * Lazy, so the repository instance is fetched only when setHomeStore first reports a store
     * change.
     */
    private val homeStoreRepository: StoreRepository by lazy { StoreRepositoryImpl.getInstance() }

    /**
     * Starts as null and is set only by setHomeStore after a successful save. It is not seeded
     * from the stored homeStoreId, so collectors see null until a home store is set in this
     * process.
     */
    private val _homeStoreIdState = MutableStateFlow<String?>(null)

    /**
     * Read-only view of the mutable flow above, so only this class can emit.
     */
    val homeStoreIdState: StateFlow<String?> = _homeStoreIdState


    /**
     * The null check runs without a lock as a fast path. On a miss the entity is built under both
     * locks, and a PersistenceException turns into null. Callers all chain with ?., so a null here
     * turns reads into null and writes into no-ops instead of errors.
     */
    internal fun getSettingsEntity(): SettingsEntity? {
        if (settingsEntity == null) {
            // FORMATTER_LOCK first, as the date getters take it before they ask for the entity:
            // initSettingsEntity takes it again (for the favourites) under the persister's own lock
            return synchronized(FORMATTER_LOCK) {
                try {
                    initSettingsEntity()
                } catch (e: PersistenceException) {
                    null
                }
            }
        }
        // Reached only when the entity was already cached, because the branch above returns from
        // the function.
        return settingsEntity ?: null
    }

    /**
     * Assigns the field before touching the favourites, so the nested getFavShoppingLists and
     * setFavShoppingLists calls find the entity cached and do not recurse back here. Seeding an
     * empty favourites list means later reads get a list rather than null. The closing
     * getSettingsEntity()!! returns the field set just above. The catch rethrows, so the failure
     * reaches getSettingsEntity, which maps it to null.
     */
    @Synchronized
    private fun initSettingsEntity(): SettingsEntity {
        try {
            settingsEntity = SettingsEntity.create("shoppingList")
            if (getFavShoppingLists() == null) {
                setFavShoppingLists(ArrayList())
            }
        } catch (e: PersistenceException) {
            throw e
        }

        return getSettingsEntity()!!
    }

    /**
     * Replaces the whole favourites list. A null argument leaves the stored list untouched, so
     * this setter cannot clear it; pass an empty list for that.
     */
    fun setFavShoppingLists(favShoppingList: List<String>?) {
        synchronized(FORMATTER_LOCK) {
            try {
                if (favShoppingList != null) {
                    val settingsEntity = getSettingsEntity()
                    val value = settingsEntity?.builder()?.setFavShoppingLists(favShoppingList)?.exit()?.save()
                }
            } catch (e: PersistenceException) {
            }

        }
    }

    /**
     * Adds one id to the expanded set without duplicates. Example: with ["a"] stored, "b" gives
     * ["a","b"], and then "a" again leaves ["a","b"]. Each getSettingsEntity call returns the same
     * cached entity, so the reads after the seeding save see it.
     */
    fun setExpandedCategoryId(categoryId: String?) {
        try {
            // Seeds an empty list first; without it the copy below would be null on the very first
            // call and nothing would be saved.
            if (getExpandedCategories() == null) {
                val settingsEntity = getSettingsEntity()
                settingsEntity?.builder()?.setExpandedCategoryIds(ArrayList())?.exit()?.save()
            }

            val savedExpandedIds = getSettingsEntity()?.expandedCategoryIds?.toMutableList()

            // When the copy is null, contains(...) == false is false, so nothing is added; an id
            // already present is skipped as well.
            if (categoryId != null && savedExpandedIds?.contains(categoryId) == false) {
                savedExpandedIds.add(categoryId)
            }

            // Runs even for a null categoryId, in which case it rewrites the stored list
            // unchanged.
            if (savedExpandedIds != null) {
                val newExpandedIds = savedExpandedIds.toList()

                val settingsEntity = getSettingsEntity()
                settingsEntity?.builder()?.setExpandedCategoryIds(newExpandedIds)?.exit()?.save()
            }
        } catch (e: PersistenceException) {
        }
    }

    fun getExpandedCategories(): List<String>? {
        return getSettingsEntity()?.expandedCategoryIds
    }

    /**
     * runCatching swallows every exception, not only PersistenceException, so a reset never throws
     * to the caller.
     */
    fun resetExpandedCategoryIds() {
        runCatching {
            val settingsEntity = getSettingsEntity()
            settingsEntity?.builder()?.setExpandedCategoryIds(mutableListOf())?.exit()?.save()
        }
    }

    /**
     * A null identifier is ignored, so this setter cannot clear the current list id.
     */
    fun setCurrentShoppingListIdV2(identifier: String?) {
        synchronized(FORMATTER_LOCK) {
            try {
                if (identifier != null) {
                    val settingsEntity = getSettingsEntity()
                    settingsEntity?.builder()?.setCurrentShoppingListIdV2(identifier)?.exit()?.save()
                }
            } catch (e: PersistenceException) {
            }

        }
    }

    /**
     * The id of the current shopping list, as the shopping-list persister names it: kept under
     * currentShoppingListIdV2.
     */
    var shoppingListId: String?
        get() = currentShoppingListIdV2
        set(value) = setCurrentShoppingListIdV2(value)

    /**
     * Three outcomes: the stored id, null when there is no entity or no id, or an empty string
     * when anything throws.
     */
    val currentShoppingListIdV2: String?
        get() {
            try {
                synchronized(FORMATTER_LOCK) {
                    var settingsEntity: SettingsEntity? = null

                    settingsEntity = getSettingsEntity()
                    return settingsEntity?.currentShoppingListIdV2
                }
            } catch (e: Exception) {
                return ""
            }

        }

    /**
     * Stores the date as a formatted string. A null date is ignored, so the last value stays.
     */
    fun setLastHomeSync(identifier: Date?) {
        synchronized(FORMATTER_LOCK) {
            try {
                if (identifier != null) {
                    val settingsEntity = getSettingsEntity()
                    settingsEntity?.builder()?.setLastHomeSync(dateFormatter.format(identifier))?.exit()
                        ?.save()
                }
            } catch (e: PersistenceException) {
            }

        }
    }

    /**
     * An absent value gives null. Any exception, including a stored string the formatter cannot
     * parse, gives the current time instead. The entity is fetched inside the lock, so lookup and
     * parse happen as one step.
     */
    fun getLastHomeSync(): Date? {
        try {
            synchronized(FORMATTER_LOCK) {
                val settingsEntity = getSettingsEntity()
                return if (settingsEntity != null && null != settingsEntity.lastHomeSync)
                    dateFormatter.parse(settingsEntity.lastHomeSync)
                else
                    null
            }
        } catch (e: Exception) {
            return Date()
        }

    }

    /**
     * Follows the same rules as getLastHomeSync: null when absent, the current time on any
     * failure.
     */
    fun getLastMoreContentSync(): Date? {
        try {
            synchronized(FORMATTER_LOCK) {
                val settingsEntity = getSettingsEntity()
                return if (settingsEntity != null && null != settingsEntity.lastMoreContentSync)
                    dateFormatter.parse(settingsEntity.lastMoreContentSync)
                else
                    null
            }
        } catch (e: Exception) {
            return Date()
        }

    }

    /**
     * Follows the same rules as setLastHomeSync: null dates are ignored.
     */
    fun setLastMoreContentSync(identifier: Date?) {
        synchronized(FORMATTER_LOCK) {
            try {
                if (identifier != null) {
                    val settingsEntity = getSettingsEntity()
                    settingsEntity?.builder()?.setLastMoreContentSync(dateFormatter.format(identifier))?.exit()
                        ?.save()
                }
            } catch (e: PersistenceException) {
            }

        }
    }

    /**
     * Parses the stored clean date under the lock; null when absent, the current time on any
     * failure.
     */
    fun getLeafletCachedImagesCleanInterval(): Date? {
        try {
            synchronized(FORMATTER_LOCK) {
                val settingsEntity = getSettingsEntity()
                return if (settingsEntity != null && null != settingsEntity.leafletCachedImagesCleanInterval)
                    dateFormatter.parse(settingsEntity.leafletCachedImagesCleanInterval)
                else
                    null
            }
        } catch (e: Exception) {
            return Date()
        }

    }

    /**
     * Formats and saves the clean date under the lock; a null date is ignored.
     */
    fun setLeafletCachedImagesCleanInterval(identifier: Date?) {
        synchronized(FORMATTER_LOCK) {
            try {
                if (identifier != null) {
                    val settingsEntity = getSettingsEntity()
                    settingsEntity?.builder()
                        ?.setLeafletCachedImagesCleanInterval(dateFormatter.format(identifier))
                        ?.exit()
                        ?.save()
                }
            } catch (e: PersistenceException) {
            }

        }
    }

     /**
      * Non-null property: an absent value and any failure both yield the current time, so callers
      * cannot tell a first run from a recent sync. Only the parse runs under the lock; the entity
      * is fetched before taking it.
      */
     var lastOfferSync: Date
        get() {
            try {
                val settingsEntity = getSettingsEntity()
                if (settingsEntity != null && null != settingsEntity.lastOfferSync) {
                    synchronized(FORMATTER_LOCK) {
                        return dateFormatter.parse(settingsEntity.lastOfferSync)
                    }
                }
            } catch (e: Exception) {
            }

            return Date()
        }
        set(identifier) {
            synchronized(FORMATTER_LOCK) {
                try {
                    val settingsEntity = getSettingsEntity()
                    settingsEntity?.builder()?.setLastOfferSync(dateFormatter.format(identifier))?.exit()?.save()
                } catch (e: PersistenceException) {
                }

            }
        }
    /**
     * Follows the same rules as lastOfferSync: the current time when absent or on failure, and a
     * setter with no null guard.
     */
    var lastLoyaltySync: Date
        get(){
            try {
                val settingsEntity = getSettingsEntity()
                if (settingsEntity != null && null != settingsEntity.lastLoyaltySync) {
                    synchronized(FORMATTER_LOCK) {
                        return dateFormatter.parse(settingsEntity.lastLoyaltySync)
                    }
                }
            } catch (e: Exception) {
            }

            return Date()
        }
        set(value) {
            synchronized(FORMATTER_LOCK) {
                try {
                    val settingsEntity = getSettingsEntity()
                    settingsEntity?.builder()?.setLastLoyaltySync(dateFormatter.format(value))?.exit()?.save()
                } catch (e: PersistenceException) {
                }

            }
        }

    val slCategorizationActive: Boolean?
        get() = getSettingsEntity()?.slCategorizationActive

    /**
     * A null flag is ignored, so the stored value stays as it was.
     */
    fun setSlCategorizationActive(slCategorizationActive: Boolean?) {
        synchronized(FORMATTER_LOCK) {
            try {
                if (slCategorizationActive != null) {
                    val settingsEntity = getSettingsEntity()
                    settingsEntity?.builder()
                        ?.setSlCategorizationActive(slCategorizationActive)
                        ?.exit()
                        ?.save()
                }
            } catch (e: PersistenceException) {
            }

        }
    }

    /**
     * Follows the same rules as getLastHomeSync: null when absent, the current time on any
     * failure.
     */
    fun getLastSLCategoriesSync(): Date? {
        try {
            synchronized(FORMATTER_LOCK) {
                val settingsEntity = getSettingsEntity()
                return if (settingsEntity != null && null != settingsEntity.lastSLCategoriesSync) dateFormatter.parse(
                    settingsEntity.lastSLCategoriesSync
                ) else null
            }
        } catch (e: Exception) {
            return Date()
        }

    }

    /**
     * Formats under the lock like the other date setters; a null date is ignored.
     */
    fun setLastSLCategoriesSync(identifier: Date?) {
        synchronized(FORMATTER_LOCK) {
            try {
                if (identifier != null) {
                    val settingsEntity = getSettingsEntity()
                    settingsEntity?.builder()?.setLastSLCategoriesSync(dateFormatter.format(identifier))
                        ?.exit()?.save()
                }
            } catch (e: PersistenceException) {
            }

        }
    }

    /**
     * Follows the same rules as getLastHomeSync: null when absent, the current time on any
     * failure.
     */
    fun getLastShoppingListV2Sync(): Date? {
        try {
            synchronized(FORMATTER_LOCK) {
                val settingsEntity = getSettingsEntity()
                return if (settingsEntity != null && null != settingsEntity.lastShoppingListV2Sync)
                    dateFormatter.parse(settingsEntity.lastShoppingListV2Sync)
                else
                    null
            }
        } catch (e: Exception) {
            return Date()
        }

    }

    /**
     * Formats under the lock; a null date is ignored.
     */
    fun setLastShoppingListV2Sync(identifier: Date?) {
        synchronized(FORMATTER_LOCK) {
            try {
                if (identifier != null) {
                    val settingsEntity = getSettingsEntity()
                    settingsEntity?.builder()?.setLastShoppingListV2Sync(dateFormatter.format(identifier))?.exit()
                        ?.save()
                }
            } catch (e: PersistenceException) {
            }

        }
    }

    /**
     * Saves on a new CoroutineScope on Dispatchers.Default and returns at once. A read right after
     * this call can still see the old count, and the scope is not tied to any lifecycle. Two quick
     * calls may reach the lock in either order, so the later call's value is not sure to be the
     * one kept.
     */
    fun setInAppReviewTriggerCount(inAppReviewTriggerCount: Int?) {
        CoroutineScope(Dispatchers.Default).launch {
            synchronized(FORMATTER_LOCK) {
            try {
                if (inAppReviewTriggerCount != null) {
                    val settingsEntity = getSettingsEntity()
                    settingsEntity?.builder()?.setInAppReviewTriggerCount(inAppReviewTriggerCount)
                        ?.exit()
                        ?.save()
                }
            } catch (e: PersistenceException) {
            }
            }
        }
    }

    /**
     * Reads the cached entity directly, without FORMATTER_LOCK.
     */
    val inAppReviewTriggerCount: Int?
        get() = getSettingsEntity()?.inAppReviewTriggerCount

    /**
     * Saves under FORMATTER_LOCK; a null count is ignored.
     */
    fun setInAppReviewLaunchCount(inAppReviewLaunchCount: Int?) {
        synchronized(FORMATTER_LOCK) {
        try {
            if (inAppReviewLaunchCount != null) {
                val settingsEntity = getSettingsEntity()
                val value =
                    settingsEntity?.builder()?.setInAppReviewLaunchCount(inAppReviewLaunchCount.toInt())?.exit()
                        ?.save()
            }
        } catch (e: PersistenceException) {
        }

        }
    }

    val inAppReviewLaunchCount: Int?
        get() = getSettingsEntity()?.inAppReviewLaunchCount

    /**
     * Saves without FORMATTER_LOCK; a null count is ignored.
     */
    fun setUmbrellaReviewLaunchCount(umbrellaReviewLaunchCount: Int?) {
        try {
            if (umbrellaReviewLaunchCount != null) {
                val settingsEntity = getSettingsEntity()
                val value =
                    settingsEntity?.builder()?.setUmbrellaReviewLaunchCount(umbrellaReviewLaunchCount)?.exit()
                        ?.save()
            }
        } catch (e: PersistenceException) {
        }

    }

    val umbrellaReviewLaunchCount: Int?
        get() = getSettingsEntity()?.umbrellaReviewLaunchCount

    /**
     * Saves without FORMATTER_LOCK; a null count is ignored.
     */
    fun setCouponsReviewLaunchCount(couponsReviewLaunchCount: Int?) {
        try {
            if (couponsReviewLaunchCount != null) {
                val settingsEntity = getSettingsEntity()
                val value =
                    settingsEntity?.builder()?.setCouponsReviewLaunchCount(couponsReviewLaunchCount)?.exit()
                        ?.save()
            }
        } catch (e: PersistenceException) {
        }

    }

    val couponsReviewLaunchCount: Int?
        get() = getSettingsEntity()?.couponsReviewLaunchCount

    /**
     * Saves under the lock; a null state is ignored.
     */
    fun setInAppReviewShoppingItemsState(inAppReviewShoppingItemsState: Int?) {
        synchronized(FORMATTER_LOCK) {
        try {
            if (inAppReviewShoppingItemsState != null) {
                val settingsEntity = getSettingsEntity()
                val value =
                    settingsEntity?.builder()?.setInAppReviewShoppingItemsState(inAppReviewShoppingItemsState)
                        ?.exit()
                        ?.save()
            }
        } catch (e: PersistenceException) {
        }

        }
    }

    fun getInAppReviewShoppingItemsState(): Int? = getSettingsEntity()?.inAppReviewShoppingItemsState

    fun isInAppReviewCancel(): Boolean? = getSettingsEntity()?.inAppReviewCancel

    /**
     * The explicit entity check has the same effect as the ?. chains elsewhere: with no entity,
     * nothing is written.
     */
    fun setInAppReviewCancel(shouldShow: Boolean) {
        synchronized(FORMATTER_LOCK) {
        try {
            val settingsEntity = getSettingsEntity()
            if (settingsEntity != null) {
                val any = settingsEntity.builder()?.setInAppReviewCancel(shouldShow)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

        }
    }

    fun getInAppReviewFeedback(): String? {
        return getSettingsEntity()?.inAppReviewFeedback
    }

    /**
     * A null feedback string is ignored; an empty string is saved as given.
     */
    fun setInAppReviewFeedback(inAppReviewFeedback: String?) {
        try {
            if (inAppReviewFeedback != null) {
                val settingsEntity = getSettingsEntity()
                val any =
                    settingsEntity?.builder()?.setInAppReviewFeedback(inAppReviewFeedback)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    fun isXtraOnboardingShown(): Boolean? = getSettingsEntity()?.xtraOnboardingShown

    /**
     * The parameter is non-null, so every call writes when an entity exists.
     */
    fun setXtraOnboardingShown(xtraOnboardingShown: Boolean) {
        try {
            getSettingsEntity()?.builder()?.setXtraOnboardingShown(xtraOnboardingShown)?.exit()?.save()
        } catch (ex: PersistenceException) {
        }
    }

    fun isOnboardingShown(): Boolean? = getSettingsEntity()?.onboardingShown

    /**
     * A null argument is ignored.
     */
    fun setOnboardingShown(onBoardingShown: Boolean?) {
        try {
            if (onBoardingShown != null) {
                val settingsEntity = getSettingsEntity()
                val any =
                    settingsEntity?.builder()?.setOnboardingShown(onBoardingShown)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    fun isMergeCardInfoClosed(): Boolean? = getSettingsEntity()?.mergeCardInfoClosed

    fun setMergeCardInfoClosed(closed: Boolean) {
        try {
            val settingsEntity = getSettingsEntity()
            if (settingsEntity != null) {
                val any = settingsEntity.builder()?.setMergeCardInfoClosed(closed)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    /**
     * Backed by the entity's launchCountV2 field.
     */
    val launchCount: Int?
        get() = getSettingsEntity()?.launchCountV2


    /**
     * A null count is ignored; the value is written to launchCountV2.
     */
    fun setLaunchCount(launchCount: Int?) {
        try {
            if (launchCount != null) {
                val settingsEntity = getSettingsEntity()
                val any = settingsEntity?.builder()?.setLaunchCountV2(launchCount.toInt())?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    /**
     * The getter follows the same rules as getLastHomeSync. The setter ignores null, so the stored
     * date cannot be cleared through it.
     */
    var lastStoreSync: Date?
        get() {
            try {
                synchronized(FORMATTER_LOCK) {
                    val settingsEntity = getSettingsEntity()
                    return if (settingsEntity != null && null != settingsEntity.lastStoreSync)
                        dateFormatter.parse(settingsEntity.lastStoreSync)
                    else
                        null
                }
            } catch (e: Exception) {
                return Date()
            }

        }
        set(identifier) {
            synchronized(FORMATTER_LOCK) {
                try {
                    if (identifier != null) {
                        val settingsEntity = getSettingsEntity()
                        settingsEntity?.builder()?.setLastStoreSync(dateFormatter.format(identifier))?.exit()
                            ?.save()
                    }
                } catch (e: PersistenceException) {
                }

            }
        }

    /**
     * Records the date of the last personalised-offer sync, in the format of the other sync dates.
     */
    fun getLastPersonalisedOfferSync(): Date? {
        // An absent value and any failure both give null here, unlike the other sync-date getters,
        // which return the current time on failure. The entity is read outside the lock, and only
        // the parse is locked.
        try {
            val value = getSettingsEntity()?.lastPersonalisedOfferSync ?: return null
            synchronized(FORMATTER_LOCK) {
                return dateFormatter.parse(value)
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Sets the field on the entity itself and then saves, without the builder chain the other
     * setters use. With no entity, both calls are skipped.
     */
    fun setLastPersonalisedOfferSync(date: Date) {
        synchronized(FORMATTER_LOCK) {
            try {
                val settingsEntity = getSettingsEntity()
                settingsEntity?.setLastPersonalisedOfferSync(dateFormatter.format(date))
                settingsEntity?.save()
            } catch (e: PersistenceException) {
            }
        }
    }

    val forceUpdateActive: Boolean?
        get() = getSettingsEntity()?.forceUpdateActive

    /**
     * A null flag is ignored.
     */
    fun setForceUpdateActive(forceUpdateActive: Boolean?) {
        try {
            if (forceUpdateActive != null) {
                val settingsEntity = getSettingsEntity()
                val any =
                    settingsEntity?.builder()?.setForceUpdateActive(forceUpdateActive)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    val recommendUpdateActive: Boolean?
        get() = getSettingsEntity()?.recommendUpdateActive


    /**
     * A null flag is ignored.
     */
    fun setRecommendUpdateActive(recommendUpdateActive: Boolean?) {
        try {
            if (recommendUpdateActive != null) {
                val settingsEntity = getSettingsEntity()
                val any =
                    settingsEntity?.builder()?.setRecommendUpdateActive(recommendUpdateActive)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    /**
     * Backed by the entity's preorgDay field.
     */
    val oldPreReorgDay: Int?
        get() = getSettingsEntity()?.preorgDay


    fun setOldPreReorgDay(value: Int) {
        try {
            val settingsEntity = getSettingsEntity()
            val any = settingsEntity?.builder()?.setPreorgDay(value)?.exit()?.save()
        } catch (ex: PersistenceException) {
        }

    }

    /**
     * Backed by the entity's preorg flag, which setHomeStore sets to true.
     */
    fun showPreReorgaDialog(): Boolean? = getSettingsEntity()?.preorg

    fun setShowPreReorgaDialog(value: Boolean) {
        try {
            val settingsEntity = getSettingsEntity()
            if (settingsEntity != null) {
                val any = settingsEntity.builder()?.setPreorg(value)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    /**
     * Backed by the entity's postreorg flag, which setHomeStore also sets to true.
     */
    fun showPostReorgDialog(): Boolean? = getSettingsEntity()?.postreorg


    fun setShowPostReorgDialog(value: Boolean) {
        try {
            val settingsEntity = getSettingsEntity()
            if (settingsEntity != null) {
                val any = settingsEntity.builder()?.setPostreorg(value)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    /**
     * Saves under the lock; a null flag is ignored.
     */
    fun setAdobeAnalyticsEnabled(isAdobeAnalyticsEnabled: Boolean?) {
        synchronized(FORMATTER_LOCK) {
            try {
                if (isAdobeAnalyticsEnabled != null) {
                    val settingsEntity = getSettingsEntity()
                    val any = settingsEntity?.builder()?.setAdobeAnalyticsEnabled(isAdobeAnalyticsEnabled)?.exit()?.save()
                }
            } catch (ex: PersistenceException) {
            }

        }
    }

    /**
     * Saves under the lock for both true and false.
     */
    fun setTrackingOptInShown(isTrackingOptInShown: Boolean) {
        synchronized(FORMATTER_LOCK) {
            try {
                getSettingsEntity()?.builder()?.setTrackingOptInShown(isTrackingOptInShown)?.exit()?.save()
            } catch (ex: PersistenceException) {
            }
        }
    }

    fun getDevicePushTokenTime(): Long? {
        return getSettingsEntity()?.devicePushTokenTime
    }

    /**
     * A null time is ignored, so the last stored time stays.
     */
    fun setDevicePushTokenTime(time: Long?) {
        try {
            if (time != null) {
                val settingsEntity = getSettingsEntity()
                settingsEntity?.builder()?.setDevicePushTokenTime(time)?.exit()?.save()
            }
        } catch (e: PersistenceException) {
        }

    }

    /**
     * Looks the store up by id and serialises its map with Gson. For a null id, or an id that
     * findById does not resolve, Gson serialises null as the text "null", and that text is what
     * gets stored.
     */
    private fun parseStoreToJson(homeStoreId: String?): String {
        val homeStore = homeStoreId?.let { StoreEntity.findById(it) }
        return Gson().toJson(homeStore?.toMap())
    }

    /**
     * Rebuilds a StoreEntity from the stored JSON map. It returns null when there is no entity, no
     * stored JSON, the fixed placeholder value below, or JSON that parses to null.
     */
    private fun parseStoreEntityFromJson(): StoreEntity? {
        val settingsEntity = getSettingsEntity()
        // A stored value equal to this fixed string gives null without any parsing.
        settingsEntity?.homeStore?.let { json ->
            if (json != "XX0000") {
                // A TypeToken carries the generic Map type past erasure. Gson parses untyped JSON
                // numbers in such a map as Double.
                val type: Type = object : TypeToken<Map<String, Any>>() {}.type
                // The stored text "null" parses to a null map, so the let below is skipped and the
                // method returns null.
                val jsonMap: Map<String, Any>? = Gson().fromJson<Map<String, Any>>(json, type)
                jsonMap?.let {
                    return StoreEntity.create(it.toMutableMap<String, Any?>())
                }
            }

        }
        return null
    }

    /**
     * Parsed again on every access, so each read builds a new StoreEntity from the stored JSON.
     */
    val homeStore: StoreEntity?
        get() = parseStoreEntityFromJson()

    /**
     * Stored apart from the homeStore JSON; setHomeStore writes both.
     */
    val homeStoreId: String?
        get() = getSettingsEntity()?.homeStoreId

    /**
     * Keeps a most-recent-first list of at most four store ids. Example: [A,B,C,D] plus E drops D
     * and gives [E,A,B,C]; [A,B,C,D] plus B first removes B, leaving three, and gives [B,A,C,D].
     */
    fun setLastSelectedStore(storeId: String?) {
        try {
            // Null and empty ids are ignored, which is why the !! below holds.
            if (storeId.isNullOrEmpty()) return

            // Seeds an empty list so the copy below is never null for an existing entity.
            if (getLastSelectedStores() == null) {
                val settingsEntity = getSettingsEntity()
                settingsEntity?.builder()?.setLastSelectedStores(ArrayList())?.exit()?.save()
            }

            val savedLastSelectedStores = getSettingsEntity()?.lastSelectedStores?.toMutableList()
            savedLastSelectedStores?.let { lastSelectedStores ->
                // Keeps the most recent stores first, at most four of them
                lastSelectedStores.remove(storeId)
                if (lastSelectedStores.size == 4) {
                    lastSelectedStores.removeAt(3)
                }
                lastSelectedStores.add(0, storeId!!)

                val settingsEntity = getSettingsEntity()
                settingsEntity?.builder()?.setLastSelectedStores(lastSelectedStores)?.exit()?.save()
            }
        } catch (e: PersistenceException) {
        }
    }

    /**
     * Writes the flag only when an entity exists.
     */
    fun setHomeStoreChanged(changed: Boolean) {
        try {
            val settingsEntity = getSettingsEntity()
            if (settingsEntity != null) {
                val any = settingsEntity.builder()?.setHomeStoreChanged(changed)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    /**
     * The zip is written only through setHomeStore.
     */
    fun getHomeStoreZip(): String? {
        return getSettingsEntity()?.homeStoreZip
    }

    /**
     * Private; in this class only setHomeStore calls it, and only when a zip is given.
     */
    private fun setHomeStoreZip(zip: String) {
        try {
            val settingsEntity = getSettingsEntity()
            if (settingsEntity != null) {
                val any = settingsEntity.builder()?.setHomeStoreZip(zip)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    fun getLastSelectedStores(): List<String>? {
        return getSettingsEntity()?.lastSelectedStores

    }

    fun isV2StoresMigrated(): Boolean? = getSettingsEntity()?.v2StoresMigrated

    /**
     * A null flag is ignored.
     */
    fun setV2StoresMigrated(isV2StoresMigrated: Boolean?) {
        try {
            if (isV2StoresMigrated != null) {
                val settingsEntity = getSettingsEntity()
                val any =
                    settingsEntity?.builder()?.setV2StoresMigrated(isV2StoresMigrated)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    val isSyncOffersMigrated: Boolean?
        get() = getSettingsEntity()?.syncOffersMigrated

    /**
     * Writes only when an entity exists.
     */
    fun setSyncOffersMigrated(isMigrated: Boolean) {
        try {
            val settingsEntity = getSettingsEntity()
            if (settingsEntity != null) {
                val any = settingsEntity.builder()?.setSyncOffersMigrated(isMigrated)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    /**
     * Reads under the lock, unlike most flag getters.
     */
    fun isSLSorted(): Boolean? {
        synchronized(FORMATTER_LOCK) {
            return getSettingsEntity()?.isSLSorted
        }
    }

    /**
     * Saves under the lock for both true and false.
     */
    fun setSLSorted(isSorted: Boolean) {
        synchronized(FORMATTER_LOCK) {
            try {
                getSettingsEntity()?.builder()?.setIsSLSorted(isSorted)?.exit()?.save()
            } catch (e: PersistenceException) {
            }
        }
    }

    fun getSl2CurrentItemsCount(): Int? {
        synchronized(FORMATTER_LOCK) {
            return getSettingsEntity()?.sl2CurrentItemsCount
        }
    }

    /**
     * Saves under the lock; a null count is ignored.
     */
    fun setSl2CurrentItemsCount(sl2CurrentItemsCount: Int?) {
        synchronized(FORMATTER_LOCK) {
            try {
                if (sl2CurrentItemsCount != null) {
                    val settingsEntity = getSettingsEntity()
                    settingsEntity?.builder()?.setSl2CurrentItemsCount(sl2CurrentItemsCount.toInt())
                        ?.exit()
                        ?.save()
                }
            } catch (e: PersistenceException) {
            }

        }
    }

    /**
     * Falls back to the device locale's language when nothing is stored, so the result follows the
     * device setting until a language is saved. It is non-null in every shown case.
     */
    val selectedAppLanguage: String?
        get() {
            val settingsEntity = getSettingsEntity()
            return if (settingsEntity != null && null != settingsEntity.selectedAppLanguage) {
                settingsEntity.selectedAppLanguage
            } else Locale.getDefault().language
        }
    /**
     * A null language is ignored, so the device fallback cannot be restored through this setter.
     */
    fun setSelectedAppLanguage(selectedAppLanguage: String?) {
        try {
            if (selectedAppLanguage != null) {
                val settingsEntity = getSettingsEntity()
                val any = settingsEntity?.builder()?.setSelectedAppLanguage(selectedAppLanguage)
                    ?.exit()
                    ?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    fun getPrivatraRegistrationStatus(): String? {
        return getSettingsEntity()?.privatraRegistrationStatus
    }

    /**
     * A null status is ignored.
     */
    fun setPrivatraRegistrationStatus(status: String?) {
        try {
            if (status != null) {
                val settingsEntity = getSettingsEntity()
                val any =
                    settingsEntity?.builder()?.setPrivatraRegistrationStatus(status)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    fun getMockoonServerIp(): String? {
        return getSettingsEntity()?.mockoonServerIp
    }

    /**
     * A null address is ignored.
     */
    fun setMockoonServerIp(mockoonServerIp: String?) {
        try {
            if (mockoonServerIp != null) {
                val settingsEntity = getSettingsEntity()
                val any =
                    settingsEntity?.builder()?.setMockoonServerIp(mockoonServerIp)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    fun getMockoonServerActive(): Boolean? {
        return getSettingsEntity()?.mockoonServerActive
    }

    /**
     * A null flag is ignored.
     */
    fun setMockoonServerActive(mockoonServerActive: Boolean?) {
        try {
            if (mockoonServerActive != null) {
                val settingsEntity = getSettingsEntity()
                val any =
                    settingsEntity?.builder()?.setMockoonServerActive(mockoonServerActive)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    fun getPrivatraUserId(): String? {
        return getSettingsEntity()?.privatraUserId
    }

    /**
     * A null id is ignored.
     */
    fun setPrivatraUserId(id: String?) {
        try {
            if (id != null) {
                val settingsEntity = getSettingsEntity()
                val any = settingsEntity?.builder()?.setPrivatraUserId(id)?.exit()?.save()
            }
        } catch (ex: PersistenceException) {
        }

    }

    /**
     * Resolves the stored string with valueOf, which matches enum constant names. An absent value
     * falls back to "INITIAL". An unknown name throws, and the catch maps that to INITIAL too.
     */
    val slV2SyncState: Settings.ShoppingListV2SyncState?
        get() {
            try {
                synchronized(FORMATTER_LOCK) {
                    val settingsEntity = getSettingsEntity()
                    return Settings.ShoppingListV2SyncState.valueOf(
                        settingsEntity?.sl2SyncState ?: "INITIAL"
                    )
                }
            } catch (e: Exception) {
                return Settings.ShoppingListV2SyncState.INITIAL
            }

        }

    /**
     * Stores identifier.state. Reading it back through valueOf works only if that state string
     * matches a constant name. A null state is ignored.
     */
    fun setSlV2SyncState(identifier: Settings.ShoppingListV2SyncState?) {
        synchronized(FORMATTER_LOCK) {
            try {
                if (identifier != null) {
                    val settingsEntity = getSettingsEntity()
                    settingsEntity?.builder()?.setSl2SyncState(identifier.state)?.exit()?.save()
                }
            } catch (e: PersistenceException) {
            }

        }
    }

    /**
     * Appends the given page URLs to the cached list without removing duplicates. An empty
     * argument clears the list instead. Example: stored [p1] plus [p2,p1] gives [p1,p2,p1], and
     * plus [] gives [].
     */
    fun addLeafletCachedImages(leafletPages: List<String>) {
        synchronized(FORMATTER_LOCK) {
            try {
                // Seeds an empty list so the copy below exists on first use.
                if (getLeafletCachedImages() == null) {
                    val settingsEntity = getSettingsEntity()
                    settingsEntity?.builder()?.setLeafletCachedImages(ArrayList())?.exit()?.save()
                }
                val leafletCachedImagesList = getSettingsEntity()?.leafletCachedImages?.toMutableList()
                leafletCachedImagesList?.run {
                    // An empty page list clears the cache entries
                    if (leafletPages.isEmpty()) {
                        clear()
                    } else {
                        for (leafletPageUrl in leafletPages)
                            add(leafletPageUrl)
                    }
                    val settingsEntity = getSettingsEntity()
                    settingsEntity?.builder()?.setLeafletCachedImages(this)?.exit()?.save()
                }
            } catch (e: PersistenceException) {
            }
        }
    }

    /**
     * Reads under the same lock that addLeafletCachedImages holds, so it does not read halfway
     * through an add.
     */
    fun getLeafletCachedImages(): List<String>? {
        return synchronized(FORMATTER_LOCK) {
            getSettingsEntity()?.leafletCachedImages
        }
    }

    /**
     * Appends one URL to the shown-leaflets history and allows duplicates. Example: a list that
     * already holds 20 URLs is emptied, then the new URL is added, leaving one entry. With 19
     * entries it grows to 20.
     */
    fun addLeafletToLastShownLeaflets(flyerUrl: String) {
        try {
            // Seeds an empty list so the copy below is not null on first use.
            if (getLastShownLeaflets() == null) {
                val settingsEntity = getSettingsEntity()
                settingsEntity?.builder()?.setLastShownLeaflets(ArrayList())?.exit()?.save()
            }
            val listLastShownLeaflets = getSettingsEntity()?.lastShownLeaflets?.toMutableList()
            listLastShownLeaflets?.run {
                // The history is started over once it holds 20 leaflets
                if (size == 20) {
                    clear()
                }
                add(flyerUrl)

                val settingsEntity = getSettingsEntity()
                settingsEntity?.builder()?.setLastShownLeaflets(this)?.exit()?.save()
            }
        } catch (e: PersistenceException) {
        }
    }

    fun getLastShownLeaflets(): List<String>? {
        return getSettingsEntity()?.lastShownLeaflets
    }

    fun isAdobeAnalyticsEnabled(): Boolean? {
        return getSettingsEntity()?.adobeAnalyticsEnabled
    }

    /**
     * Also called from initSettingsEntity to decide whether the favourites need seeding.
     */
    fun getFavShoppingLists(): List<String>? {
        return synchronized(FORMATTER_LOCK) {
            getSettingsEntity()?.favShoppingLists
        }
    }

    /**
     * Order matters. The reorg flags, zip and onboarding flag are set first, and the previous home
     * store id is read before anything changes it. With a null homeStoreId only those first steps
     * run, and no listener, repository, flow or Crashlytics update happens.
     */
    fun setHomeStore(homeStoreId: String?,zip: String?, shouldRefreshCurrentScreen: Boolean = true) {
        setShowPreReorgaDialog(true)
        setShowPostReorgDialog(true)

        zip?.let { setHomeStoreZip(it) }
        // Captured before the new id is saved, so the listener below receives the old and the new
        // id.
        val lastHomeStoreId = this.homeStoreId

        if (isOnboardingShown() != true) {
            setOnboardingShown(true)
        }

        // Writes the store JSON and the recent-stores entry before the id itself, so homeStore and
        // lastSelectedStores are already updated when homeStoreId changes.
        homeStoreId?.let { storeId ->
            setHomeStore(parseStoreToJson(storeId))
            setLastSelectedStore(storeId)
            try {
                val settingsEntity = getSettingsEntity()
                settingsEntity?.builder()?.setHomeStoreId(storeId)?.exit()?.save()
                // Emitted only after save returned. If the save throws, the flow keeps its old
                // value, but the notification, repository update and Crashlytics key below still
                // run.
                _homeStoreIdState.value = storeId
            } catch (ignored: PersistenceException) {
            }
            // Called even when the id is unchanged, because no comparison is made.
            homeStoreChangeManager.notifyListener(
                lastHomeStoreId,
                storeId
            )

            homeStoreRepository.onStoreUpdate(storeId, shouldRefreshCurrentScreen)
            // Tags later crash reports with the new home store id.
            FirebaseCrashlytics.getInstance().setCustomKey("home_store", storeId)
        }
    }

    /**
     * Private overload that stores the serialised store JSON; the public setHomeStore calls it.
     */
    private fun setHomeStore(homeStoreJson: String) {
        try {
            getSettingsEntity()?.builder()?.setHomeStore(homeStoreJson)?.exit()?.save()
        } catch (ex: PersistenceException) {
        }
    }


    /**
     * Companion members are shared by every instance of the class.
     */
    companion object {
        val TAG: String? = SettingsPersister::class.simpleName
        const val DB_NAME = "klapp_preferences_db"
        /**
         * One lock object for the whole class. Methods that take it and then enter the
         * synchronized initSettingsEntity always acquire this lock before the instance monitor.
         */
        private val FORMATTER_LOCK = Any()
    }
}
