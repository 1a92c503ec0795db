/*
 * Holds the home screen's state as flows: the teaser list, home store data, customer toolbar data,
 * leaflets, the deep-link scroll target, one-shot dialogs on a buffered channel and effects on a
 * shared flow. Construction starts the combined state collection, the leaflet fetch, PrivaTra
 * initialisation and a listener for Xtra intro events. configVisibleTeasers builds the teaser
 * order from the teaser use cases, an optional dynamic order and the native leaflet config.
 * Analytics positions are 1-based indexes into the current teaser list. Impression tracking is
 * debounced by three seconds and only fires while the fragment is marked visible by
 * onHomeFragmentPaused and onHomeFragmentResumed.
 */
package com.zalrelio.zalrelio.homescreen

import android.app.Activity
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.facade.privatra.usecases.PrivaTraRetentionFlowManager
import com.zalrelio.common.facade.privatra.usecases.InitializePrivaTraUseCase
import com.zalrelio.common.facade.loyalty.GetSmpEnabledUseCase
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.LocalConfigKeys
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.pushnotification.KlPushManager
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.StoreRepository
import com.zalrelio.common.sync.service.OpeningHourService
import com.zalrelio.contentpartnership.domain.SubscriptionStatus
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRepository
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.smp.SMPRepository
import com.zalrelio.crm.ui.marketingdialog.usecase.savepaperdialog.PersistSavePaperMarketingDialogWasShownUseCase
import com.zalrelio.crm.ui.marketingdialog.usecase.savepaperdialog.ShouldShowSavePaperMarketingDialogUseCase
import com.zalrelio.crm.ui.marketingdialog.usecase.versatiledialog.PersistMarketingDialogWasShownUseCase
import com.zalrelio.crm.ui.marketingdialog.usecase.versatiledialog.ShouldShowVersatileMarketingDialogUseCase
import com.zalrelio.echarge.EMobilityWrapper
import com.zalrelio.echarge.usecase.EMobilityEffect
import com.zalrelio.echarge.usecase.EMobilityEligibilityUseCase
import com.zalrelio.zalrelio.home.domain.GetCouponSliderVisibilityUseCase
import com.zalrelio.zalrelio.homescreen.intro.XtraDeepLinkEventBus
import com.zalrelio.zalrelio.homescreen.model.CustomerToolbarData
import com.zalrelio.zalrelio.homescreen.model.HomeEffect
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.GetTeaserUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaser
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserEnum
import com.zalrelio.zalrelio.homescreen.ui.homeStoreInformation.HomeStoreData
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil
import com.zalrelio.zalrelio.homescreen.util.LeafletMapper
import com.zalrelio.zalrelio.pushnotification.DynamicLinksHandler
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.tip.leaflet.model.Leaflet
import com.zalrelio.zalrelio.tip.leaflet.repository.LeafletRepositoryImpl
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase
import com.zalrelio.zalrelio.tip.magazine.data.GetMagazinesAvailabilityUseCase
import com.zalrelio.marketplace.api.blackweek.IsBlackWeekEnabledUseCase
import com.zalrelio.shoppinghistory.business.summary.PurchaseSummaryRepository
import com.zalrelio.storifyme.stories.data.GetSocialStoriesAvailabilityUseCase
import com.zalrelio.ui.facade.CidaasClientIDType
import com.zalrelio.ui.facade.LoginCallback
import com.zalrelio.ui.facade.UseCase
import com.zalrelio.util.flow.DefaultDispatcher
import com.zalrelio.util.flow.IoDispatcher
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import zalrelio.com.accountkit.oauth.AuthController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects every dependency. The members marked internal can be reached from code in the same
 * module, such as the combine helper that initState hands this instance to.
 */
@HiltViewModel
class HomeViewModel @Inject
constructor(
    private val homeRepository: HomeRepository,
    internal val getSmpEnabledUseCase: GetSmpEnabledUseCase,
    internal val getCouponSliderVisibilityUseCase: GetCouponSliderVisibilityUseCase,
    internal val getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
    internal val isBlackWeekEnabledUseCase: IsBlackWeekEnabledUseCase,
    private val homeAnalyticsUtil: HomeAnalyticsUtil,
    private val loyaltyCustomerRepository: LoyaltyCustomerRepository,
    private val dynamicLinksHandler: DynamicLinksHandler,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    internal val authController: AuthController,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    private val accountData: AccountData,
    internal val openingHourService: OpeningHourService,
    private val initializePrivaTraUseCase: InitializePrivaTraUseCase,
    private val privaTraRetentionFlowManager: PrivaTraRetentionFlowManager,
    private val shouldShowSavePaperMarketingDialogUseCase: ShouldShowSavePaperMarketingDialogUseCase,
    private val persistSavePaperMarketingDialogWasShownUseCase: PersistSavePaperMarketingDialogWasShownUseCase,
    private val shouldShowVersatileMarketingDialogUseCase: ShouldShowVersatileMarketingDialogUseCase,
    private val persistMarketingDialogWasShownUseCase: PersistMarketingDialogWasShownUseCase,
    private val disneyPlusRepository: DisneyPlusRepository,
    private val storeInfoRepository: StoreRepository,
    internal val purchaseSummaryRepository: PurchaseSummaryRepository,
    internal val getMagazinesAvailabilityUseCase: GetMagazinesAvailabilityUseCase,
    internal val getNativeLeafletAvailabilityUseCase: GetNativeLeafletAvailabilityUseCase,
    internal val xtraFeaturesManagerImpl: XtraFeaturesManagerImpl,
    private val leafletRepositoryImpl: LeafletRepositoryImpl,
    private val leafletMapper: LeafletMapper,
    private val featuresManager: FeaturesManager,
    private val storeDataCache: StoreDataCache,
    @DefaultDispatcher private val impressionDispatcher: CoroutineDispatcher,
    private val settingsPersister: SettingsPersister,
    private val klPushManager: KlPushManager?,
    private val eMobilityEligibilityUseCase: EMobilityEligibilityUseCase,
    private val loginHandler: LoginHandler,
    private val emobilityWrapper: EMobilityWrapper,
    private val xtraDeepLinkEventBus: XtraDeepLinkEventBus,
    private val smpRepository: SMPRepository,
    internal val getSocialStoriesAvailabilityUseCase: GetSocialStoriesAvailabilityUseCase,
) : ViewModel() {
    // Pending impression-tracking job. Each trackTeaserImpression call cancels it and starts a new
    // one, so only the last call within the debounce interval reaches analytics.
    private var debounceJob: Job? = null
    // Starts with an empty list, so until it is filled every position lookup gives indexOf -1 + 1
    // = 0.
    internal val _homeActiveTeaser = MutableStateFlow(HomeV2State(emptyList()))
    val homeActiveTeaser: StateFlow<HomeV2State> = _homeActiveTeaser.asStateFlow()

    // Starts true. The pause and resume callbacks toggle it. It is read only when a debounced
    // impression fires, so a pause during the delay drops that impression.
    private val _isHomeFragmentVisible = MutableStateFlow(true)
    // Seeded from the local BANNERS_AUTO_SCROLL flag. stopAutoScroll forces it to false, and
    // updateAutoScroll restores the flag's current value.
    private val _isAutoscrollEnabled: MutableStateFlow<Boolean> =
        MutableStateFlow(
            featuresManager.isFeatureEnabled(LocalConfigKeys.BANNERS_AUTO_SCROLL),
        )
    val autoscrollEnabled: StateFlow<Boolean> = _isAutoscrollEnabled.asStateFlow()

    // A non-empty list means social stories are available. The list is also passed along with each
    // impression event.
    private val _storiesSubTeaserState = MutableStateFlow<List<String>>(emptyList())
    val storiesSubTeaserState = _storiesSubTeaserState.asStateFlow()

    // Null until the repository's first emission, so "not loaded yet" stays distinct from an empty
    // leaflet list.
    private val _leaflets = MutableStateFlow<List<Leaflet>?>(null)
    val leaflets = _leaflets.asStateFlow()

    // A StateFlow skips a value equal to the current one. onDeepLinkScrolled resets this to null,
    // so the same teaser tag can trigger a scroll again later.
    private val _scrollToTeaser = MutableStateFlow<String?>(null)
    val scrollToTeaser = _scrollToTeaser.asStateFlow()

    // Placeholder with empty city and street and both flags false, until fetchStoreInfo or the
    // combined state replaces it.
    internal val _homeStoreData =
        MutableStateFlow(
            HomeStoreData("", "", false, false),
        )
    val homeStoreData: StateFlow<HomeStoreData> = _homeStoreData.asStateFlow()

    // Null until loaded. emitStoriesSubTeaserData keeps it null in that case, because it copies
    // with a safe call.
    internal val _customerToolbarData: MutableStateFlow<CustomerToolbarData?> = MutableStateFlow(null)
    val customerToolbarData = _customerToolbarData.asStateFlow()

    // Each dialog state goes to a single collector. States sent while nobody is collecting wait in
    // the buffer, so a dialog request is not lost across a brief gap in collection.
    private val _dialogState = Channel<DialogState>(Channel.BUFFERED)
    val dialogState = _dialogState.receiveAsFlow()

    // No replay and no extra buffer. An effect emitted while no one collects is dropped, and with
    // a collector the emit suspends until it is taken.
    private val _effects = MutableSharedFlow<HomeEffect>()
    val effects = _effects.asSharedFlow()

    // Debounce delay in milliseconds for impression tracking.
    private val DEBOUNCE_INTERVAL_MS = 3000L

    // These calls start at construction and run until viewModelScope is cleared. The flows above
    // are declared earlier in the class, so they are already initialised when these coroutines
    // touch them.
    init {
        initState()
        fetchLeaflets()
        viewModelScope.launch {
            initializePrivaTraUseCase()
        }
        viewModelScope.launch {
            // Every intro event becomes a navigation effect. collectLatest cancels a
            // still-suspended emit when a newer event arrives.
            xtraDeepLinkEventBus.introEventFlow.collectLatest {
                _effects.emit(HomeEffect.NavigateToXtraOnboarding)
            }
        }
    }

    // Each list the repository emits replaces the whole leaflet state after mapping. The returned
    // Job is not kept.
    private fun fetchLeaflets() =
        viewModelScope.launch(ioDispatcher) {
            leafletRepositoryImpl.getLeaflets().collect { leaflets ->
                _leaflets.emit(leaflets.map { leafletMapper.toLeaflet(it) })
            }
        }

    // Example with Xtra off, leaflet v2 on and order ["A","Leaflet Carousel","B"]: the map gets
    // {0:A, 2:B} and the carousel is held aside. The sorted result [A,B] then has the carousel
    // inserted by reorderLeafletTeaserPosForAbTesting. With Xtra on, or no order given, enabled
    // teasers are sorted by ordinal instead.
    internal fun configVisibleTeasers(
        getTeaserUseCaseConfigs: List<GetTeaserUseCase>,
        dynamicTeaserOrder: List<String>? = listOf(),
    ): List<HomeTeaserEnum> {
        // Invokes every use case, merges their lists and drops teasers whose enabled flag is
        // false.
        val teasers = getTeaserUseCaseConfigs.map { uc: GetTeaserUseCase -> uc() }.flatten().filter { it.enabled }
        val teaserDict = mutableMapOf<Int, HomeTeaserEnum?>()
        // Only the NATIVE_NEW_POS leaflet config counts as v2. Any other value keeps the carousel
        // in its normal slot.
        val isLeafletV2 = getNativeLeafletAvailabilityUseCase.invoke() == GetNativeLeafletAvailabilityUseCase.LeafletConfig.NATIVE_NEW_POS
        var index = 0
        var leafletTeaser: HomeTeaser? = null

        if (!xtraFeaturesManagerImpl.isXtraFeatureEnabled() && !dynamicTeaserOrder.isNullOrEmpty()) {
            // Order teasers by the given dynamic teaser order
            dynamicTeaserOrder.forEach { teaser ->
                val match =
                    teasers.find { it.homeTeaserEnum.teaserTag == teaser }

                // In v2 the carousel is kept out of its dynamic slot. The index still advances, so
                // the other teasers keep their order.
                if (isLeafletV2) {
                    if (match?.homeTeaserEnum?.teaserTag != "Leaflet Carousel") {
                        teaserDict[index] = match?.homeTeaserEnum
                    } else {
                        leafletTeaser = match
                    }
                } else {
                    // An order tag with no enabled teaser stores null here. The entry still makes
                    // the map non-empty, so the ordinal fallback below is skipped.
                    teaserDict[index] = match?.homeTeaserEnum
                }
                index++
            }
        }
        if (teaserDict.isNotEmpty()) {
            // Sorting by key restores the dynamic order, and filterNotNull drops tags that matched
            // nothing.
            val orderedTeaser = teaserDict.entries.sortedBy { it.key }.map { it.value }.filterNotNull()
            return if (isLeafletV2) {
                reorderLeafletTeaserPosForAbTesting(orderedTeaser.toMutableList(), leafletTeaser)
            } else {
                orderedTeaser
            }
        } else {
            if (isLeafletV2) {
                // The carousel is searched among all enabled teasers and removed from the ordinal
                // list, so it appears only where the reorder step puts it.
                leafletTeaser = teasers.find { it.homeTeaserEnum.teaserTag == "Leaflet Carousel" }
                val orderedTeaser =
                    teasers.sortedBy { it.ordinal }.map { it.homeTeaserEnum }.toMutableList().filter {
                        it.teaserTag != "Leaflet Carousel"
                    }
                return reorderLeafletTeaserPosForAbTesting(orderedTeaser.toMutableList(), leafletTeaser)
            } else {
                return teasers.sortedBy { it.ordinal }.map { it.homeTeaserEnum }
            }
        }
    }

    // Same 1-based position as getTeaserPosition, read from the backing flow. It returns 0 when
    // the teaser is absent.
    private fun HomeTeaserEnum.getPosition(): Int = _homeActiveTeaser.value.homeTeaser.indexOf(this) + 1

    private fun initState() {
        viewModelScope.launch(ioDispatcher) {
            // Each combined value updates the toolbar, home store and teaser state (the combine's
            // own class) while the view model lives. The empty catch blocks stop an error in four
            // of them from ending it. Errors from storeEntityInfo and purchaseSummaryCache are not
            // caught.
            HomeViewModelInitStateCombine(
                arrayOf(
                    homeRepository.getLoyaltyCustomer().catch { },
                    storeInfoRepository.storeEntityInfo,
                    homeRepository.getActiveFeatureFlags().catch { },
                    homeRepository.getCountryConfigs().catch { },
                    homeRepository.getHomeStoreInfo().catch { },
                    smpRepository.adBanners.catch { },
                    purchaseSummaryRepository.getPurchaseSummaryCache(),
                ),
                this@HomeViewModel,
            ).collectLatest { }
        }
    }

    // The callback passed to the e-mobility re-authentication login. It supplies no request code.
    private fun loginCallback() =
        object : LoginCallback {
            override fun getRequestCode(): Int? = null

            override fun setResult(result: LoginCallback.Result?) {
                // Only a result code of RESULT_OK starts e-mobility. A null result or any other code does
                // nothing.
                if (result?.resultCode == Activity.RESULT_OK) {
                    emobilityWrapper.startEMobility()
                }
            }
        }

    // Launching lets non-suspending callers queue a dialog. send suspends only if the buffer is
    // full.
    fun emitDialogState(state: DialogState) {
        viewModelScope.launch {
            _dialogState.send(state)
        }
    }

    // Publishes the story list, mirrors its non-emptiness into the toolbar's stories flag, then
    // schedules a debounced impression.
    internal fun emitStoriesSubTeaserData(data: List<String>) {
        viewModelScope.launch {
            _storiesSubTeaserState.emit(data)
            val hasSocialStories = data.isNotEmpty()
            val currentCustomerToolbarData = _customerToolbarData.value

            val updatedToolbarData = currentCustomerToolbarData?.copy(isKStoriesEnabled = hasSocialStories)
            _customerToolbarData.emit(updatedToolbarData)

            // Track impressions only once stories are available
            if (storiesSubTeaserState.value.isNotEmpty()) {
                trackTeaserImpression()
            }
        }
    }

    fun fetchLoyaltyCustomer() {
        viewModelScope.launch(ioDispatcher) {
            loyaltyCustomerRepository.fetchCustomerFromHome()
        }
    }

    // Takes a snapshot of the current store entity rather than collecting it. A null store gives
    // null city and street, false for early opening, and passes null to isOpen.
    fun fetchStoreInfo() {
        viewModelScope.launch(ioDispatcher) {
            val homeStore = storeInfoRepository.storeEntityInfo.value
            _homeStoreData.emit(
                HomeStoreData(
                    homeStore?.city,
                    homeStore?.street,
                    openingHourService.isOpen(homeStore),
                    homeStore?.isStoreEarlyOpen() ?: false,
                ),
            )
        }
    }

    // Returns the centre of the element in window coordinates. The width and height halves use
    // integer division, so position (100,200) with size 50x31 gives (125,215).
    fun getCoordinatesAsArray(layoutCoordinates: LayoutCoordinates): FloatArray =
        floatArrayOf(
            layoutCoordinates.positionInWindow().x + layoutCoordinates.size.width.div(2),
            layoutCoordinates.positionInWindow().y + layoutCoordinates.size.height.div(2),
        )

    // 1-based position in the current teaser list, or 0 if the teaser is not shown. Example: the
    // third teaser gives 3.
    internal fun getTeaserPosition(homeTeaserEnum: HomeTeaserEnum): Int = homeActiveTeaser.value.homeTeaser.indexOf(homeTeaserEnum) + 1

    // Compares the lowercased store country with the codes as they stand. Listed countries use the
    // loyalty first name, falling back to the cidaas first name. Czechia prefers the vocative
    // form. A null or unlisted country gives an empty name.
    internal fun getUserName(homeStore: StoreEntity): String {
        var customerName = loyaltyCustomerManager.loyaltyCustomerFirstName
        val countryCodeLower = homeStore.country?.lowercase()
        when {
            countryCodeLower in
                listOf(
                    CountryCode.ROMANIA.code,
                    CountryCode.MOLDOVA.code,
                    CountryCode.POLAND.code,
                    CountryCode.GERMANY.code,
                    CountryCode.BULGARIA.code,
                    CountryCode.CROATIA.code,
                ) -> {
                customerName = customerName ?: accountData.cidaasFirstName
            }

            countryCodeLower == CountryCode.CZECHIA.code -> {
                // Czech greetings use the vocative form of the first name when available
                customerName =
                    loyaltyCustomerManager.loyaltyCustomer?.firstnameVocative ?: customerName
                        ?: ""
            }

            else -> {
                customerName = ""
            }
        }
        // orEmpty turns a name that stayed null in the listed-country branch into an empty string.
        return customerName.orEmpty()
    }

    fun handleDeepLink(teaserTag: String) {
        _scrollToTeaser.value = teaserTag
    }

    // The manager receives viewModelScope and reports back through the lambda. The emit is
    // launched in a new coroutine so it can suspend inside that callback.
    fun initPrivaTraRetentionFlow() {
        viewModelScope.launch {
            privaTraRetentionFlowManager.shouldInitRetentionFlow(viewModelScope) { shouldInit ->
                viewModelScope.launch {
                    _effects.emit(HomeEffect.RetentionFlow(shouldInit))
                }
            }
        }
    }

    fun isLoyaltyCustomer(): Boolean = storeDataCache.hasLoyaltyCustomer()

    // Null or empty links return false without parsing. Any other link is parsed into notification
    // data and checked by the dynamic links handler.
    fun isValidDeepLink(url: String?): Boolean {
        if (!url.isNullOrEmpty()) {
            val deepLinkModel = NotificationUserData.parseFromLink(url)
            return dynamicLinksHandler.isDataMatches(deepLinkModel)
        } else {
            return false
        }
    }

    fun onDeepLinkScrolled() {
        _scrollToTeaser.value = null
    }

    // The eligibility result picks one of three paths. Re-auth opens login with the e-mobility
    // client ID and starts e-mobility only on a RESULT_OK callback. Start launches it directly.
    // Invalid credentials queues a dialog.
    fun onEMobilityClick() {
        viewModelScope.launch {
            when (eMobilityEligibilityUseCase()) {
                EMobilityEffect.ReAuthEmobility -> {
                    loginHandler.launchInitialUrl(
                        useCase = UseCase.CHANGE_CLIENT_ID,
                        callback = loginCallback(),
                        clientIDType = CidaasClientIDType.EmobilityClientID,
                    )
                }

                EMobilityEffect.StartEmobility -> {
                    emobilityWrapper.startEMobility()
                }

                EMobilityEffect.InvalidCredentialsEmobility -> {
                    _dialogState.send(DialogState.EMobilityInvalidCredentialsDialog)
                }
            }
        }
    }

    // Marks the fragment hidden so debounced impressions are skipped.
    internal fun onHomeFragmentPaused() {
        _isHomeFragmentVisible.value = false
    }

    internal fun onHomeFragmentResumed() {
        _isHomeFragmentVisible.value = true
    }

    // Only the first subscription is checked. A missing partnership, an empty subscription list,
    // NONE or DIRECT_CANCELED all count as not subscribed, and only then is the new status marked
    // as clicked.
    fun onMyMediaClicked() {
        val disneyPlusUserSubscription =
            disneyPlusRepository.disneyPlusState.value.contentPartnership
                ?.subscriptions
                ?.firstOrNull()
        val disneyPlusUserPurchaseStatus = disneyPlusUserSubscription?.status
        val isUserNotSubscribed =
            disneyPlusUserPurchaseStatus == SubscriptionStatus.NONE ||
                disneyPlusUserPurchaseStatus == null ||
                disneyPlusUserPurchaseStatus == SubscriptionStatus.DIRECT_CANCELED
        if (isUserNotSubscribed) {
            viewModelScope.launch {
                disneyPlusRepository.setNewStatusClicked()
            }
        }
    }

    // Compares whole days since the epoch. With now at day 20000 and the token at day 19993, the
    // difference is 7 > 6, so push is configured, while day 19994 gives 6 and does nothing. A
    // missing token time counts as 0, so any logged-in user qualifies. A null push manager skips
    // the step.
    internal fun registerDevicePushToken(currentTime: Long) {
        viewModelScope.launch(ioDispatcher) {
            val isLoggedIn = authController.isLoggedIn()
            val cidaasTimeUntilNow = TimeUnit.MILLISECONDS.toDays(currentTime)
            val devicePushTokenTime = settingsPersister.getDevicePushTokenTime() ?: 0L
            val registeredMoreThanSixDaysAgo =
                cidaasTimeUntilNow - TimeUnit.MILLISECONDS.toDays(devicePushTokenTime) > 6
            if (isLoggedIn && registeredMoreThanSixDaysAgo) {
                klPushManager?.configPush()
            }
        }
    }

    // Removes only the first equal entry, publishes a copy of the state, then re-tracks
    // impressions for the shorter list.
    fun removeTeaser(homeTeaserEnum: HomeTeaserEnum) {
        viewModelScope.launch {
            val teaserList = homeActiveTeaser.value.homeTeaser.toMutableList()
            teaserList.remove(homeTeaserEnum)
            val newState = homeActiveTeaser.value.copy(homeTeaser = teaserList)
            _homeActiveTeaser.emit(newState)
            trackTeaserImpression()
        }
    }

    // Mutates and returns the given list. The carousel goes after Daily Surprises, else after
    // Loyalty Content, else at index 0 (-1 + 1).
    fun reorderLeafletTeaserPosForAbTesting(
        list: MutableList<HomeTeaserEnum>,
        leafletHomeTeaser: HomeTeaser?,
    ): List<HomeTeaserEnum> {
        var teaserIndex = list.indexOfFirst { it.teaserTag == "Daily Surprises Teaser" }

        if (teaserIndex == -1) {
            teaserIndex = list.indexOfFirst { it.teaserTag == "Loyalty Content Teaser" }
        }

        // The elvis return runs before add, so a null leaflet teaser returns the list unchanged.
        list.add(teaserIndex + 1, leafletHomeTeaser?.homeTeaserEnum ?: return list)
        return list
    }

    // Shopping list without login becomes login with a shopping-list origin. KScan without an
    // active loyalty customer becomes login with an mss origin. Every other direction passes
    // through unchanged.
    fun sanitiseLegacyNavDirection(legacyNavDirection: LegacyNavigationDirections): LegacyNavigationDirections {
        // Redirect to login where the target needs a logged-in user or an active loyalty customer
        var addLoginToBackStack = legacyNavDirection
        if (legacyNavDirection is LegacyNavigationDirections.ShoppingList && !authController.isLoggedIn()) {
            addLoginToBackStack =
                LegacyNavigationDirections.Login("called_from_shopping_list")
        } else if (legacyNavDirection is LegacyNavigationDirections.KScan && !loyaltyCustomerManager.isLoyaltyCustomerActive()) {
            addLoginToBackStack = LegacyNavigationDirections.Login("called_from_mss")
        }
        return addLoginToBackStack
    }

    // At most one marketing dialog per call. The versatile dialog wins, and the save-paper dialog
    // is checked only when it is not due. Each is marked as shown on the IO dispatcher after it is
    // queued.
    fun shouldShowMarketingDialogs() {
        viewModelScope.launch {
            val shouldShowVersatileDialog = shouldShowVersatileMarketingDialogUseCase()

            if (shouldShowVersatileDialog) {
                _dialogState.send(DialogState.MarketingVersatileDialog)
                withContext(ioDispatcher) {
                    persistMarketingDialogWasShownUseCase()
                }
            } else {
                val shouldShowSavePaperDialog = shouldShowSavePaperMarketingDialogUseCase()
                if (shouldShowSavePaperDialog) {
                    _dialogState.send(DialogState.SaveThePaperDialog)
                    withContext(ioDispatcher) { persistSavePaperMarketingDialogWasShownUseCase() }
                }
            }
        }
    }

    // Turns autoscroll off until updateAutoScroll is called.
    fun stopAutoScroll() {
        viewModelScope.launch {
            _isAutoscrollEnabled.emit(false)
        }
    }

    // Sends the label ">position>tag" and a 1-based tab. Example: the third teaser with swipePos 1
    // gives ">3>tag" and "Tab 2". A null swipePos gives "Tab 0".
    internal fun trackCarouselClick(
        homeTeaserEnum: HomeTeaserEnum,
        carouselType: HomeAnalyticsUtil.CarouselType,
        swipePos: Int? = null,
    ) {
        viewModelScope.launch(ioDispatcher) {
            val teaserPos = getTeaserPosition(homeTeaserEnum)
            homeAnalyticsUtil.trackCarouselClick(
                ">$teaserPos>${homeTeaserEnum.teaserTag}",
                carouselType,
                "Tab ${swipePos?.plus(1) ?: 0}",
            )
        }
    }

    // Converts the 0-based swipe index to a 1-based tab label, so 0 becomes "Tab 1".
    internal fun trackCarouselSwipe(
        swipePos: Int,
        carouselType: HomeAnalyticsUtil.CarouselType,
    ) {
        viewModelScope.launch(ioDispatcher) {
            homeAnalyticsUtil.trackCarouselSwipe(
                "Tab ${swipePos + 1}",
                carouselType,
            )
        }
    }

    // Sends the teaser's 1-based position, or 0 if it is not in the list.
    internal fun trackLeafletPosWithOptimizely(homeTeaserEnum: HomeTeaserEnum) {
        viewModelScope.launch(ioDispatcher) {
            val position = homeTeaserEnum.getPosition()
            homeAnalyticsUtil.trackLeafletPosWithOptimizely(position)
        }
    }

    internal fun trackOfferTeaserClickItemWithOptimizely() {
        viewModelScope.launch(ioDispatcher) {
            homeAnalyticsUtil.trackOfferTeaserClickItemWithOptimizely()
        }
    }

    // Unlike the other tracking calls, this runs on the caller's thread without launching a
    // coroutine.
    internal fun trackOfferTeaserShowAll(
        conversionDetail: String,
        teaserInfo: String,
    ) {
        homeAnalyticsUtil.trackOfferTeaserShowAll(conversionDetail, teaserInfo)
    }

    internal fun trackTeaserClick(homeTeaserEnum: HomeTeaserEnum) {
        viewModelScope.launch(ioDispatcher) {
            val teaserPos = getTeaserPosition(homeTeaserEnum)
            homeAnalyticsUtil.trackTeaserClick(">$teaserPos>${homeTeaserEnum.teaserTag}")
        }
    }

    // Example: teasers [A, Toolbar, B] become [Toolbar, A, B] and are sent as "1>toolbar tag",
    // "2>A tag", "3>B tag". The toolbar is always placed first, even when the state lacks it.
    internal fun trackTeaserImpression() {
        debounceJob?.cancel()
        debounceJob =
            viewModelScope.launch(impressionDispatcher) {
                delay(DEBOUNCE_INTERVAL_MS)
                // Stops here if a newer call cancelled this job after the delay ended.
                ensureActive()

                if (_isHomeFragmentVisible.value) {
                    homeActiveTeaser.value.homeTeaser
                        .filter { it.teaserTag != ReTeaserEnum.HomeToolbar.teaserTag }
                        .toMutableList()
                        .apply { add(0, ReTeaserEnum.HomeToolbar) }
                        .mapIndexed { index, homeTeaser -> "${index + 1}>${homeTeaser.teaserTag}" }
                        .let { homeAnalyticsUtil.trackTeaserImpression(it, storiesSubTeaserState.value) }
                }
            }
    }

    // Re-reads the flag, so autoscroll comes back after stopAutoScroll only if the flag is on.
    fun updateAutoScroll() {
        viewModelScope.launch {
            _isAutoscrollEnabled.emit(featuresManager.isFeatureEnabled(LocalConfigKeys.BANNERS_AUTO_SCROLL))
        }
    }
}
