/*
 * Drives the product details screen from a product and offer id given to setProduct. Each new id
 * triggers product and recommendation fetches, and a zip code change refetches the product. The
 * product state, recommendations and zip code are merged into a PdpUiState that the UI observes
 * through state. The quantity stepper, add to cart, checkout with login, wishlist toggles and
 * sharing run from the same state and its buy box section. Analytics calls and one-shot UI effects
 * are posted along the way, and recommender impressions are reported once per item index until
 * another product is set.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.GetHomeStoreCountryCodeUseCase
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.cart.domain.AddToCartUseCase
import com.zalrelio.marketplace.cart.domain.Cart
import com.zalrelio.marketplace.cart.domain.GetCartCountUseCase
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.price.domain.Price
import com.zalrelio.marketplace.common.session.domain.IsLoggedInUseCase
import com.zalrelio.marketplace.common.session.domain.LoginUseCase
import com.zalrelio.marketplace.common.zip_code.domain.GetZipCodeUseCase
import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingRepository
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.model.ProductDetails
import com.zalrelio.marketplace.model.product.ProductMapper
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.recommendation.model.RecommendationItem
import com.zalrelio.marketplace.recommendation.usecase.FetchProductRecommendationsUseCase
import com.zalrelio.marketplace.recommendation.usecase.GetProductRecommendationsUseCase
import com.zalrelio.marketplace.ui.pdp.usecase.FetchProductUseCase
import com.zalrelio.marketplace.ui.pdp.usecase.GetProductUseCase
import com.zalrelio.marketplace.util.SharingUtil
import com.zalrelio.marketplace.util.combineLatest
import com.zalrelio.marketplace.wishlist.domain.UpdateWishlistUseCase
import com.zalrelio.ui.imageViewWithBadge.BadgeState
import com.zalrelio.util.EventLiveData
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.flow.onContent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt supplies every dependency; getZipCodeUseCase and getCartCountUseCase are used only while
 * fields are initialised and are not kept as properties.
 */
@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    getZipCodeUseCase: GetZipCodeUseCase,
    private val resources: Resources,
    private val analytics: Analytics,
    private val mabayaTrackingRepository: MabayaTrackingRepository,
    private val analyticsItemMapper: AnalyticsItemMapper,
    private val productMapper: ProductMapper,
    private val sharingUtil: SharingUtil,
    private val fetchProductUseCase: FetchProductUseCase,
    private val getProductUseCase: GetProductUseCase,
    private val fetchProductRecommendationsUseCase: FetchProductRecommendationsUseCase,
    private val getProductRecommendationsUseCase: GetProductRecommendationsUseCase,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val loginUseCase: LoginUseCase,
    private val updateWishlistUseCase: UpdateWishlistUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    getCartCountUseCase: GetCartCountUseCase,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
) : ViewModel() {

    /**
     * Holds the first Buybox section of the latest Success state, or null otherwise. It is written
     * while state is collected, the enable-button mappers write amountSelected into it, and
     * addToCart reads the offer id, quantity and category from it.
     */
    var buyBoxSection: PdpSection.Buybox? = null

    /**
     * Once set, dispatchEvent stops checking recommenders for FBK exposure, so that event is sent
     * at most once per ViewModel; setProduct does not reset it.
     */
    private var trackFBKExposure = false

    /**
     * setProduct compares these values structurally to decide whether the quantity must be reset.
     */
    private data class ProductInfo(
        val productId: String,
        val offerId: String?
    )

    /**
     * Stays null until setProduct. Being a StateFlow, it ignores an emission equal to the current
     * value, so calling setProduct again with the same ids does not trigger another fetch.
     */
    private val productInfo = MutableStateFlow<ProductInfo?>(null)

    private val _isAddToCartLoading = MutableStateFlow(false)
    /**
     * Shows a spinner while an add-to-cart or a login from checkout is running; onResumed clears
     * it.
     */
    val isAddToCartLoading = _isAddToCartLoading.asLiveData(viewModelScope.coroutineContext)

    /**
     * One-shot navigation, error and share events for the screen, posted from both the main thread
     * and coroutines.
     */
    val effects = EventLiveData<ProductDetailsEffect>()
    /**
     * Item indices whose impressions were already reported for non-sponsored lists; keyed by index
     * alone, not by list name.
     */
    private val similarRecIds = mutableSetOf<Int>()
    /**
     * Item indices whose sponsored impressions were already reported, keyed the same way.
     */
    private val sponsoredRecIds = mutableSetOf<Int>()

    /**
     * Its current value seeds the first product fetch, and later changes trigger refetches through
     * observeZipCode.
     */
    private val zipCode: StateFlow<String> = getZipCodeUseCase.invoke()

    /**
     * Begins in Loading with no sections; combineSources and observeProductInfo are the only
     * writers.
     */
    private val _state = MutableStateFlow<PdpUiState>(PdpUiState.Loading())
    /**
     * Latest recommendation contents, refreshed on every combined emission so lookups by list name
     * see the list currently on screen.
     */
    private val _recommendations = MutableStateFlow<List<Recommendation>>(emptyList())

    /**
     * The UI state showing product details (aka PDP).
     */
    val state = _state.onEach {
        /**
         * Any state other than Success clears the section, so quantity and add-to-cart data never
         * outlive their product.
         */
        buyBoxSection = (it as? PdpUiState.Success)?.pdpSections?.filterIsInstance<PdpSection.Buybox>()?.firstOrNull()
        /**
         * A null value here disables the increase button, because a missing amount counts as 0
         * below.
         */
        amountAvailable.postValue(buyBoxSection?.amountAvailable)
    }.asLiveData()

    /**
     * The amount of products selected
     */
    private val _productAmountSelected = MutableLiveData(PRODUCT_AMOUNT_MIN)
    /**
     * Starts at 1 and returns to 1 whenever a different product or offer is set.
     */
    val productAmountSelected: LiveData<Int> = _productAmountSelected

    /**
     * Uses 99 until the first state emission provides the buy box amount.
     */
    private val amountAvailable = MutableLiveData(PRODUCT_AMOUNT_MAX)
    /**
     * Also copies the selected quantity into buyBoxSection, so addToCart sends whatever the
     * stepper shows.
     */
    val enableIncreaseAmountButton: LiveData<Boolean> = combineLatest(productAmountSelected, amountAvailable) { selected, available ->
        buyBoxSection?.amountSelected = selected
        // Example: selected 3 with 3 available gives false and greys out the plus button; with 5
        // available it gives true.
        selected < (available ?: 0)
    }
    /**
     * Disables the minus button at the minimum: selected 1 gives false, selected 2 gives true. It
     * also writes the quantity into the buy box.
     */
    val enableDecreaseAmountButton: LiveData<Boolean> = productAmountSelected.map { selected ->
        buyBoxSection?.amountSelected = selected
        selected > PRODUCT_AMOUNT_MIN
    }

    /**
     * Collected eagerly so the cart badge has a count of 0 before the first cart count arrives.
     */
    val badgeState: StateFlow<BadgeState> =
        getCartCountUseCase.invoke()
            .map { cartCount -> BadgeState(cartCount) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, BadgeState(0))

    /**
     * Both pipelines start here so that a later setProduct or zip code change is picked up at
     * once.
     */
    init {
        observeProductInfo()
        combineSources()
    }

    /**
     * Called on every setProduct, so impressions for the new product's recommenders are reported
     * again.
     */
    private fun clearRecommenderIds() {
        similarRecIds.clear()
        sponsoredRecIds.clear()
    }

    /**
     * Emits nothing until all three sources have produced a value, then re-maps the screen on any
     * change. Product fetching is started elsewhere; this only turns results into UI state.
     */
    private fun combineSources() {
        combine(
            observeProductData(),
            getProductRecommendationsUseCase.invoke(),
            observeZipCode()
        ) { productState, recommendationState, zipCode ->
            val recommendations = recommendationState.mapNotNull { it.contentOrNull }

            // Emitted before the product state is mapped, so recommendation lookups match the
            // sections being built.
            _recommendations.emit(recommendations)
            // Recommendations are passed to the mapper in their raw state list; only the product
            // state picks the UI state type.
            return@combine when (productState) {
                is RepositoryState.Uninitialized -> PdpUiState.Loading()
                is RepositoryState.Loading -> {
                    // While reloading, any cached product is still mapped, so the screen can keep
                    // showing old sections; with no cache the Loading state is empty.
                    val sections =
                        productState.contentOrNull?.raw?.let {
                            productMapper.toPdpSection(it, zipCode, recommendationState, getHomeStoreCountryCodeUseCase())
                        } ?: emptyList()
                    PdpUiState.Loading(sections)
                }
                is RepositoryState.Content -> {
                    // Each content emission re-maps all sections with the current zip code and
                    // home store country.
                    PdpUiState.Success(
                        productMapper.toPdpSection(
                            productState.content.raw,
                            zipCode,
                            recommendationState,
                            getHomeStoreCountryCodeUseCase()
                        )
                    )
                }
                is RepositoryState.Error -> PdpUiState.Error()
            }
        }
            .onEach {
                // Can overwrite the Empty state set by observeProductInfo for a blank id, and vice
                // versa; whichever emits last wins.
                _state.emit(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns the first recommendation with that list name, or null when none matches.
     */
    private fun findRecommendationByListName(listName: String): Recommendation? = _recommendations.value.find { rec -> rec.listName == listName }

    /**
     * Reads the LiveData value, so it is null unless the latest observed state is Success.
     */
    private fun getHeaderSection() = (state.value as? PdpUiState.Success)?.pdpSections?.filterIsInstance<PdpSection.Header>()?.firstOrNull()

    /**
     * Used only once the user is logged in; proceedToCheckOut makes that check.
     */
    private fun initCheckout() {
        effects.postEvent(ProductDetailsEffect.ProceedToCheckOut)
        analytics.trackCheckout(ADD_TO_CART_OVERLAY)
    }

    private fun navigateToAgeCheckDialog() {
        val text = resources.getString(R.string.mp_age_verification_dialog_text)
        effects.postEvent(ProductDetailsEffect.NavigateToAgeCheckDialog(text))
    }

    /**
     * A blank product id yields Empty without any fetch. Otherwise recommendations are requested
     * and the product is fetched with the zip code current at that moment. Collection waits for
     * each fetch, so ids set in the meantime are conflated to the latest.
     */
    private fun observeProductInfo() {
        productInfo
            .filterNotNull()
            .onEach {
                if (it.productId.isBlank()) {
                    _state.value = PdpUiState.Empty
                } else {
                    fetchProductRecommendationsUseCase(it.productId)
                    fetchProduct(it, zipCode.value)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * A Result is either a success or a failure, so exactly one of the two effects is posted.
     */
    private fun onAddToCartResult(result: Result<Cart>) {
        if (result.isSuccess) {
            effects.postEvent(ProductDetailsEffect.ShowAddToCartOverlay)
        }
        if (result.exceptionOrNull() != null) {
            effects.postEvent(ProductDetailsEffect.ShowError(R.string.mp_add_to_cart_error))
        }
    }

    /**
     * Ignored unless the state is Success, the buy box has a non-blank offer id and an analytics
     * item can be built; the location reported is "pdp header".
     */
    private fun onProductWishlistClicked(event: ProductDetailsViewEvent.OnProductWishlistClicked) {
        val productState = (state.value as? PdpUiState.Success) ?: return
        val offerId = productState.pdpSections?.filterIsInstance<PdpSection.Buybox>()?.firstOrNull()?.offerId ?: return
        if (offerId.isNotBlank()) {
            val analyticsItem = analyticsItemMapper.toAnalyticsItem(productState) ?: return
            persistWishlist(event.checked, "pdp header", offerId, analyticsItem)
        }
    }

    /**
     * The click info already carries the list name, offer and analytics item, so nothing is read
     * from state.
     */
    private fun onRecommendationWishlistClicked(event: ProductDetailsViewEvent.OnRecommendationWishlistClicked) {
        with(event.onWishlistClickInfo) {
            persistWishlist(isChecked, listName, offerId, analyticsItem)
        }
    }

    /**
     * Posts the navigation effect before tracking, the same order as initCheckout.
     */
    private fun proceedToCart() {
        effects.postEvent(ProductDetailsEffect.ProceedToCart)
        analytics.trackClickedOnCart(ADD_TO_CART_OVERLAY)
    }

    /**
     * After a successful login it calls itself again, so the logged-in check runs a second time
     * before checkout. The loading flag stays on only for the duration of the login call.
     */
    private fun proceedToCheckOut() {
        if (isLoggedInUseCase()) {
            initCheckout()
        } else {
            viewModelScope.launch {
                _isAddToCartLoading.emit(true)
                val isSuccess = loginUseCase()
                _isAddToCartLoading.emit(false)
                if (isSuccess) {
                    proceedToCheckOut()
                } else {
                    effects.postEvent(ProductDetailsEffect.ShowError(R.string.mp_error_dialog_message))
                }
            }
        }
    }

    /**
     * Maps sections with two Uninitialized recommendation states, so only product data feeds the
     * analytics item. The flag passed is true only when the fetched zip code equals the one in the
     * current Success buy box; before the first Success it is false.
     */
    private fun trackItemView(productDetails: ProductDetails, zipCode: String) {
        val currentZipCode = (state.value as? PdpUiState.Success)?.pdpSections?.filterIsInstance<PdpSection.Buybox>()?.firstOrNull()?.zipCode
        val pdpSection = productMapper.toPdpSection(
            productDetails.raw,
            zipCode,
            listOf(RepositoryState.Uninitialized(), RepositoryState.Uninitialized()),
            getHomeStoreCountryCodeUseCase()
        )
        analyticsItemMapper.toAnalyticsItem(pdpSection, zipCode == currentZipCode)?.let {
            analytics.trackItemView(it)
            // isFBKOffer may be null, and null counts as not FBK.
            if (it.isFBKOffer == true) analytics.trackFBKExposure(PDP_LOCATION)
        }
    }

    /**
     * Sends the product id under the "item_id" key.
     */
    private fun trackNavigateToOffers(itemId: String) {
        analytics.trackCustomEvent(
            Analytics.Event.OPENED_ADDITIONAL_OFFERS,
            mapOf("item_id" to itemId)
        )
    }

    /**
     * Fires when any visible index maps to an item whose fbkType is not NONE. An unknown list name
     * does nothing.
     */
    private fun trackRecommendationsFBKExposure(event: ProductDetailsViewEvent.OnRecommendationItemsVisible) {
        val recommendation = findRecommendationByListName(event.onItemsVisibleInfo.listName)
        if (recommendation != null && event.onItemsVisibleInfo.list.any {
            // A missing item, such as an out-of-range index, does not count as exposure.
            recommendation.items?.getOrNull(it)?.let { item -> item.fbkType != FbkType.NONE } ?: false
        }
        ) {
            analytics.trackFBKExposure(EXPOSURE_LOCATION)
            trackFBKExposure = true
        }
    }

    /**
     * Sponsored items are reported one by one, each with a promotion view and an impression call.
     * Other items are batched into one item-list call. Example: non-sponsored indices [0, 1, 2]
     * with 1 already seen add items 0 and 2 and send one call.
     */
    private fun trackRecommendersVisible(event: ProductDetailsViewEvent.OnRecommendationItemsVisible) {
        val items = mutableListOf<AnalyticsEventControllerFacade.Item>()
        val recommendation = findRecommendationByListName(event.onItemsVisibleInfo.listName)

        event.onItemsVisibleInfo.list.forEach { index ->
            recommendation?.items?.getOrNull(index)?.let { recommendationItem: RecommendationItem ->
                if (event.onItemsVisibleInfo.listType == Recommendation.Type.SPONSORED && !sponsoredRecIds.contains(index)) {
                    analytics.trackViewPromotion(recommendationItem.analyticsItem)
                    viewModelScope.launch {
                        mabayaTrackingRepository.trackImpression(recommendationItem.mabayaTrackingData)
                    }
                    sponsoredRecIds.add(index)
                } else {
                    if (event.onItemsVisibleInfo.listType != Recommendation.Type.SPONSORED && !similarRecIds.contains(index)) {
                        items.add(recommendationItem.analyticsItem)
                        similarRecIds.add(index)
                    }
                }
            }
        }

        if (items.isNotEmpty()) {
            analytics.trackItemList(
                event.onItemsVisibleInfo.listName,
                event.onItemsVisibleInfo.label,
                items,
                "onlineshop"
            )
        }
    }

    /**
     * Sponsored clicks go to promotion tracking plus a click call; all other list types go to
     * selected-item tracking with list name and label.
     */
    private fun trackSelectedRecommender(event: ProductDetailsViewEvent.OnRecommendationClicked) {
        val recommendationClickInfo = event.onItemClickInfo
        if (recommendationClickInfo.listType == Recommendation.Type.SPONSORED) {
            analytics.trackSelectPromotion(recommendationClickInfo.analyticsItem)
            viewModelScope.launch {
                mabayaTrackingRepository.trackClick(recommendationClickInfo.mabayaTrackingData)
            }
        } else {
            analytics.trackSelectedItem(
                recommendationClickInfo.listName,
                recommendationClickInfo.analyticsItem,
                recommendationClickInfo.label
            )
        }
    }

    /**
     * Does nothing before setProduct, since no product id exists yet.
     */
    private fun trackSubScreen(screenName: String) {
        productInfo.value?.productId?.let {
            analytics.trackScreen(Screen.ShopItem(it, screenName))
        }
    }

    /**
     * The add-to-cart analytics event is sent up front, and only for a Success state with a
     * mappable item. A request is made only if the buy box and its offer id exist; the A/B event
     * and loading reset run either way.
     */
    fun addToCart(@Suppress("UNUSED_PARAMETER") view: View) {

        (state.value as? PdpUiState.Success)?.let { productUIState ->
            analyticsItemMapper.toAnalyticsItem(productUIState)?.let {
                analytics.trackAddToCart(it)
            }
        }

        viewModelScope.launch {
            _isAddToCartLoading.emit(true)
            // buyBoxSection is read twice; both reads see the same value only if no state emission
            // happens in between.
            buyBoxSection?.offerId?.let { offerId ->
                buyBoxSection?.let { section ->
                    onAddToCartResult(
                        addToCartUseCase(
                            offerId,
                            section.amountSelected,
                            section.lastCategoryId
                        )
                    )
                }
            }
            analytics.trackAbEvent(Analytics.AbEvent.ADD_TO_CART_OVERLAY_ABTEST)
            _isAddToCartLoading.emit(false)
        }
    }

    /**
     * Routes every view event. OnOfferSelected keeps the current product id, or uses an empty one,
     * which observeProductInfo turns into the Empty state.
     */
    fun dispatchEvent(event: ProductDetailsViewEvent) {
        when (event) {
            is ProductDetailsViewEvent.OnRecommendationItemsVisible -> {
                trackRecommendersVisible(event)
                if (!trackFBKExposure) {
                    trackRecommendationsFBKExposure(event)
                }
            }
            is ProductDetailsViewEvent.OnRecommendationClicked -> trackSelectedRecommender(event)
            is ProductDetailsViewEvent.OnProductWishlistClicked -> onProductWishlistClicked(event)
            is ProductDetailsViewEvent.OnRecommendationWishlistClicked -> onRecommendationWishlistClicked(event)
            is ProductDetailsViewEvent.OnOfferSelected -> setProduct(
                productInfo.value?.productId ?: "",
                event.offerId
            )
            is ProductDetailsViewEvent.OnTrackNavigateToOffers -> {
                trackNavigateToOffers(event.productId)
            }

            ProductDetailsViewEvent.OnAgeCheckTextClicked -> navigateToAgeCheckDialog()
            is ProductDetailsViewEvent.OnTrackSubScreen -> trackSubScreen(event.screenName)
            is ProductDetailsViewEvent.OnNavigateToExpressDelivery -> trackZipCodeBoxOpened(event.zipCode)
            is ProductDetailsViewEvent.OnGoToCheckOutClicked -> proceedToCheckOut()
            is ProductDetailsViewEvent.OnGoToCartClicked -> proceedToCart()
            ProductDetailsViewEvent.OnResume -> onResumed()
            ProductDetailsViewEvent.OnCartClicked -> onCartClicked()
        }
    }

    /**
     * Posts a share effect only when the Success state's header has a frontend URL.
     */
    fun onSharedClicked() {
        val pdpHeaderSection = getHeaderSection()
        if (pdpHeaderSection?.frontendUrl != null) {
            sharingUtil.getShareUrlIntent(pdpHeaderSection.frontendUrl, pdpHeaderSection.title).let {
                effects.postEvent(ProductDetailsEffect.OnSharedClicked(it))
            }
        }
    }

    /**
     * Quantity resets only when the product or offer actually changes. Recommender ids are cleared
     * even when the info is unchanged, though no refetch happens then.
     */
    fun setProduct(productId: String, offerId: String?) {
        viewModelScope.launch {
            val info = ProductInfo(productId, offerId)
            if (productInfo.value != info) _productAmountSelected.value = PRODUCT_AMOUNT_MIN
            productInfo.emit(info)
            clearRecommenderIds()
        }
    }

    /**
     * A null zip code is passed through to the use case unchanged.
     */
    private suspend fun fetchProduct(productInfo: ProductInfo, zipCode: String?) = fetchProductUseCase(
        productId = productInfo.productId,
        offerId = productInfo.offerId,
        zipCode = zipCode
    )

    /**
     * Each content emission tracks the screen, an A/B event and an item view. A missing offer
     * price falls back to a default Price.
     */
    private fun observeProductData(): Flow<RepositoryState<ProductDetails>> = getProductUseCase()
        .onContent { details ->
            val price = details.raw.offer?.price ?: Price()
            analytics.trackScreen(
                Screen.PDP(
                    details.productId,
                    details.productName,
                    price.amount,
                    price.currency,
                    details.brandName ?: ""
                )
            )
            analytics.trackAbEvent(Analytics.AbEvent.FIRST_LEVEL_ENGAGEMENT_MP)
            trackItemView(details, details.zipCode)
        }

    /**
     * Refetches the current product on every zip code value. At init productInfo is still null, so
     * the first value does not fetch.
     */
    private fun observeZipCode(): Flow<String> = zipCode.onEach { zipCode ->
        productInfo.value?.let { productInfo -> fetchProduct(productInfo, zipCode) }
    }

    private fun onCartClicked() {
        analytics.trackClickedOnCart("header")
    }

    /**
     * Clears a spinner that may be left on if the screen was left while a request was running.
     */
    private fun onResumed() {
        viewModelScope.launch {
            _isAddToCartLoading.emit(false)
        }
    }

    /**
     * All wishlist updates use the "onlineshop" label. The trailing lambda posts the wishlist
     * error effect.
     */
    private fun persistWishlist(
        isChecked: Boolean,
        location: String,
        offerId: String,
        analyticsItem: AnalyticsEventControllerFacade.Item
    ) {
        viewModelScope.launch {
            updateWishlistUseCase(
                isChecked = isChecked,
                offerId = offerId,
                analyticsItem = analyticsItem,
                listName = location,
                label = "onlineshop"
            ) {
                // The error text is specific to the wishlist, unlike the generic login error.
                effects.postEvent(ProductDetailsEffect.ShowError(R.string.mp_add_to_wishlist_error))
            }
        }
    }

    private fun trackZipCodeBoxOpened(zipCode: String) {
        analytics.trackZipCodeEvent("zip_code_box_opened", zipCode)
    }

    /**
     * Returns true if [setProduct] was called and its product info has been stored. False otherwise.
     */
    fun hasProduct() = productInfo.value != null

    /**
     * Does not clamp; the minus button's enable state is the only guard shown. Example: 2 becomes
     * 1, and null becomes 1.
     */
    fun onClickLess() {
        _productAmountSelected.apply { value = value?.minus(1) ?: PRODUCT_AMOUNT_MIN }
    }

    /**
     * Does not clamp; the plus button's enable state limits it to the available amount. Null
     * becomes 1.
     */
    fun onClickMore() {
        _productAmountSelected.apply { value = value?.plus(1) ?: PRODUCT_AMOUNT_MIN }
    }

    companion object {
        private const val ADD_TO_CART_OVERLAY = "add to cart overlay"
        private const val PDP_LOCATION = "pdp"
        private const val EXPOSURE_LOCATION = "recommenders"

        /**
         * Default available amount used before any buy box has been seen.
         */
        private const val PRODUCT_AMOUNT_MAX = 99
        private const val PRODUCT_AMOUNT_MIN = 1
    }
}
