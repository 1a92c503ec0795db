/*
 * Singleton that holds the app's shared collaborators and the home store id. Feature code assigns
 * the nullable facades and Delegate call factories, and readers must handle null. A store id flows
 * from updateStoreId into the _homeStoreId event stream. storeIdLiveDataMediator relays each
 * event's content, and on first access it is seeded with the persisted home store id.
 */
package com.zalrelio.common.facade

import com.zalrelio.common.cbl.CblCookie

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import com.zalrelio.common.account.UserInfoApi
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.facade.loyalty.LoyaltyInfoRepositoryFacade
import com.zalrelio.common.facade.mpay.MPayDataFacade
import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import com.zalrelio.common.model.offer.OfferJoinEntity
import com.zalrelio.common.model.pushnotification.DeviceRegistrationRequestBody
import com.zalrelio.common.model.pushnotification.PushEventRequestBody
import com.zalrelio.util.EventLiveData
import com.zalrelio.util.facade.SettingsPersisterFacade
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * AndroidAnnotations generates CoreFacade_ with one shared instance and injects its root context.
 * settingsPersisterFacade and the mediator getter both read that context.
 */
@EBean(scope = EBean.Scope.Singleton)
open class CoreFacade {

    @RootContext
    lateinit var context: Context

    var privacySettingsManager: PrivacySettingsManagerFacade? = null

    var analyticsEventControllerFacade: AnalyticsEventControllerFacade? = null

    var countryConfigManagerFacade: CountryConfigManagerFacade? = null

    var optimizelyTrackingFacade: OptimizelyTrackingFacade? = null

    var mPayDataFacade: MPayDataFacade? = null

    var userInfoApiProvider: (() -> UserInfoApi)? = null

    var loyaltyInfoRepositoryFacade: LoyaltyInfoRepositoryFacade? = null

    /**
     * In each Delegate the first type is the request and the second is the response. Any marks a
     * side without a specific type.
     */
    var deviceRegistrationCall: Delegate<DeviceRegistrationRequestBody, Any>? = null

    var pushEventCall: Delegate<PushEventRequestBody, Any>? = null

    var getOffersCall: Delegate<Any, OfferJoinEntity>? = null

    var countryConfigCall: Delegate<Any, CountryConfigResultEntity>? = null

    /** Fetches the session cookie of the document sync (null: no sync). */
    var cblSyncCall: Delegate<Any, CblCookie>? = null

    /** Fetches the stores of the home store's country. */
    var getStoresCall: Delegate<Any, Any>? = null

    var loyaltyImagesHolderFacade: LoyaltyImagesHolderFacade? = null

    var loyaltyButtonRendererFacadeFacade: LoyaltyButtonRendererFacade? = null

    var loyaltyCustomerManagerFacade: LoyaltyCustomerManagerFacade? = null

    var snackBarManagerFacade: SnackBarManagerFacade? = null

    var appShortcutFacade: AppShortcutFacade? = null

    /** The settings store, as the util layer is handed it. */
    val settingsPersisterFacade: SettingsPersisterFacade
        get() = SettingsPersister_.getInstance_(context)

    var appBuildFlavor: String = ""

    // Reading the lateinit context fails early when the bean has not been set up yet
    private val _homeStoreId: EventLiveData<String> = EventLiveData()
        get() {
            if (context == null) {
                return field
            }
            return field
        }

    val storeIdLiveDataMediator: MediatorLiveData<String> = MediatorLiveData()
        get() {
            if (context == null) {
                return field
            }
            // Setup runs only while the value is null. The persisted home store id seeds it, and
            // if that id is also null the block runs again on the next access.
            if (field.value == null) {
                field.apply {
                    value = SettingsPersister_.getInstance_(context).homeStoreId
                    // Removing the source first stops a repeated setup from registering storeId
                    // twice, which MediatorLiveData rejects when the observer differs.
                    removeSource(storeId)
                    addSource(storeId) {
                        // Each event's content becomes the mediator's value, so it follows every
                        // id posted to storeId.
                        value = it.peekContent()
                    }
                }
            }
            return field
        }

    val storeId: EventLiveData<String>
        get() = _homeStoreId

    /**
     * Posts the id as a new event. The mediator picks it up only after its getter has registered
     * storeId as a source.
     */
    fun updateStoreId(storeId: String) {
        this._homeStoreId.postEvent(storeId)
    }
}
