/*
 * Shows the detail page for one product offer passed in through the fragment arguments. It binds
 * the offer's prices, labels, images, logos and disclaimer into a data-bound layout, with a
 * Compose toolbar that offers a share action. onCreate reads the serialized product and tracking
 * values, onViewCreated binds the views once a product is present, and onResume asks for any offer
 * alarm when the user is logged in. The alarm and add-to-shopping-list buttons appear only when
 * the showActionButtons argument allows them. The fragment listens to the offer cycle cache from
 * onResume to onStop so that cache changes refresh the disclaimer.
 */
package com.zalrelio.zalrelio.offer.fragments

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zalrelio.assets.Product as AssetProduct
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.common.cache.CacheNotification
import com.zalrelio.common.cache.OfferCycleCache
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.common.model.Product
import com.zalrelio.common.model.offer.Offer
import com.zalrelio.common.model.offer.OfferEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.ProductDetailBinding
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.offer.detail.adapters.ImageAdapter
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager
import com.zalrelio.zalrelio.offer.utils.ShareSelectionReceiver
import com.zalrelio.zalrelio.offeralarm.OfferAlarmViewModel
import com.zalrelio.zalrelio.offeralarm.analytics.OfferAlarmAnalyticsManager
import com.zalrelio.zalrelio.utils.inappsurvey.InAppReviewer
import com.zalrelio.migration.toAssetProduct
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.shoppinglist.utils.AddToSLHandlerV2AnimatorView
import com.zalrelio.ui.control.GridImageControl
import com.zalrelio.ui.offerbase.AddToShoppingListListener
import com.zalrelio.ui.offerbase.valuemappers.details.ProductDetailsValueMapper
import com.zalrelio.ui.offerbase.views.details.base.BindableView
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.util.SL2ProductData
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.showSuccessNotification
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.util.findNavControllerSafely
import com.zalrelio.util.isReadyForInvocation
import com.zalrelio.util.shareDeepLink
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.annotation.Addition as TrackAddition
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle
import zalrelio.com.analytics.analytics.annotation.RuntimeVar as TrackRuntimeVar
import zalrelio.com.analytics.analytics.annotation.TrackState
import zalrelio.com.analytics.analytics.annotation.StateKey as TrackStateMapper
import kotlinx.coroutines.launch

/**
 * The names in braces in these annotations match the keys given to the TrackRuntimeVar fields
 * below: type, category, detailId and productName. If one side is renamed without the other, the
 * placeholder no longer matches any field.
 */
@TrackState(pageType = "Product Detail", pageName = "{type}:{category}::::{detailId}:{productName}", featureType = "Offers", additions = [TrackAddition(key = "digitalData.page.category.primaryCategory", value = "{type}"), TrackAddition(key = "digitalData.page.category.subCategory1", value = "{category}")])
@AndroidEntryPoint
@TrackDependOnLifecycle(delayed = true)
@TrackStateMapper(runTimeVar = "{category}")
class ProductDetailFragment : Hilt_ProductDetailFragment(), KlFragment, CacheNotification, AddToShoppingListListener, BNoBottomBar, LoyaltyButtonRenderer.NoLoyaltyCardButton {

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = ProductDetailFragment::class.java.simpleName

    @Inject
    lateinit var inAppReviewer: InAppReviewer

    @Inject
    lateinit var analyticsEventController: AnalyticsEventController

    @Inject
    lateinit var offerDataCache: OfferCycleCache

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var loginNotificationProvider: LoginNotificationProvider

    @Inject
    lateinit var addToSLHandlerV2AnimatorView: AddToSLHandlerV2AnimatorView

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var offersAnalyticsManager: OffersAnalyticsManager

    @Inject
    lateinit var coreConfig: CoreConfig

    /**
     * shareOffer tracks share-button clicks through this field.
     */
    @Inject
    lateinit var offerAnalyticsUtil: OffersAnalyticsManager

    @Inject
    lateinit var productDetailsValueMapper: ProductDetailsValueMapper

    @Inject
    lateinit var xtraFeaturesManagerImpl: XtraFeaturesManagerImpl

    @Inject
    lateinit var featuresManager: FeaturesManager
    /**
     * Set in onCreateView and cleared in onDestroyView. Observers and coroutines can run when no
     * view exists, so every later use goes through a null-safe call.
     */
    private var binding: ProductDetailBinding? = null

    /**
     * Read from the arguments in onCreate, and also passed into the shopping-list data built in
     * handleAddToListClick.
     */
    @TrackRuntimeVar("type")
    private var offerCycleType: String? = null

    /**
     * Read from the arguments in onCreate. It is also sent with add-to-list clicks, both inside
     * SL2ProductData and as a separate argument.
     */
    @TrackRuntimeVar("category")
    private var categoryName: String? = null
    /**
     * Holds the pager page last selected in the upper view, and bindDetailUpperView passes it back
     * as the start page. For example, if the user is on page 2 when updateProductData rebinds, the
     * pager reopens on page 2. The value lives only in this instance and is not saved to state.
     */
    private var lastPageIndex = 0

    /**
     * Set from the product's klNr in onViewCreated. onCacheChanged uses it to look up the linked
     * offer again.
     */
    @TrackRuntimeVar("detailId")
    private var detailId: String? = null
    /**
     * Null until onCreate reads it from the arguments. While it is null, onViewCreated binds
     * nothing and onResume does not load alarms. updateProductData can replace it later.
     */
    private var productOffer: Product? = null
    /**
     * Null means the product has no alarm, and a value means an alarm exists. configureAlarm and
     * modifyAlarmButton both branch on this. An empty string makes configureAlarm do nothing.
     */
    private var offerAlarmId: String? = null
    /**
     * Keeps the last disclaimer read from the cache so that setupDisclaimerText can put it back
     * when the views are rebound.
     */
    private var disclaimer: String? = null

    @TrackRuntimeVar("productName")
    private var productName: String? = null

    private val offerAlarmViewModel: OfferAlarmViewModel by viewModels()

    /**
     * Returns true when there are no arguments or when the key is missing. Only an explicit false,
     * as newInstance stores it, hides both the alarm button and the add-to-list button.
     */
    private val showActionButtons: Boolean
        get() {
            val bundle: Bundle? = this.arguments
            return if (bundle != null) {
                val show = bundle.getBoolean(ARG_SHOW_ACTION_BUTTONS, true)
                show
            } else true
        }

    /**
     * Elapsed-realtime timestamp of the last share that was accepted. It starts at 0, so the first
     * tap is compared against the time since boot.
     */
    private var lastShareClickTime: Long = 0

    /**
     * Builds three characters from code points outside the Basic Multilingual Plane.
     * Character.toChars returns a surrogate pair for each one, so the string holds six UTF-16
     * chars. shareOffer places it between the intro text and the link.
     */
    private val shareIcons: String
      get() = (String(Character.toChars(0x1F6CD)) + String(Character.toChars(0x1F50E))
            + String(Character.toChars(0x1F642)))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The product is read only if none is set yet, so a product already assigned on this
        // instance is kept.
        if (productOffer == null) {
            val arguments = arguments

            if (arguments != null) {
                // If the value is missing or is not a Product, the type check falls through and
                // productOffer stays null.
                val productObjectExtra = arguments.getSerializable(ARG_PRODUCT_OFFER)
                productOffer = if (productObjectExtra is Product) {
                    productObjectExtra
                } else {
                    null
                }
            }
        }
        // Tracking values are read on every onCreate. A missing key gives null, because
        // newInstance leaves out null values.
        arguments?.let {
            offerCycleType = it.getString(ARG_OFFER_CYCLE_TYPE)
            categoryName = it.getString(ARG_CATEGORY_NAME)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductDetailBinding.inflate(LayoutInflater.from(requireActivity()))
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so the binding reference is dropped here.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with removal in onStop, so onCacheChanged runs only between
        // onResume and onStop.
        offerDataCache.addNotification(this)
        // This runs on every resume, so coming back from the registration screen reloads the alarm
        // state once the user is logged in.
        if (productOffer != null && authController.isLoggedIn()) {
            observeAlarmByKlNr()
        }
    }

    override fun onStop() {
        offerDataCache.removeNotification(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root by the top system-bar inset and then consumes the insets, so child views
        // do not apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            WindowInsetsCompat.CONSUMED
        }
        // Without a product, only the inset listener is installed and all binding is skipped.
        if (productOffer == null) {
            return
        }

        binding?.let {
            it.setProduct(productOffer)
            it.setValueMapper(productDetailsValueMapper)
            // The value mapper gets the product converted to an asset product, read back from the
            // binding's product variable set just above.
            it.valueMapper?.setData(it.product?.toAssetProduct())
            bindViews(it.loyaltyPriceLabelView, it.priceLabelView, it.infoViewDetails, it.productLabelView)
            // Disposes the composition when the view's lifecycle owner is destroyed, which ties it
            // to the view and not to the fragment.
            it.toolbarDetail.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.toolbarDetail.setContent {
                ComposableToolbar(
                    toolbarData = ComposableToolbarData(
                        toolbarText = stringResource(R.string.offer),
                    ),
                    onBackClick = {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    },
                    actions = {
                        IconButton(
                            onClick = { shareOffer() },
                            content = { Icon(Icons.Filled.Share, contentDescription = null) },
                        )
                    }
                )

            }
             // setupDisclaimerText runs before any cache lookup, so the text is empty at first.
             // readDisclaimerText fills it in further down when the linked offer has a cycle type.
             bindDetailUpperView(it)
            setUpAddToListButton(it)
            setupDisclaimerText(it)
            setupLogoControls(it)
            setupAlarmButton(it)

            // Gives the layout the view lifecycle, so LiveData bound in the layout stops updating
            // once the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
        }

        detailId = productOffer?.klNr
        // The branches are checked in order, so a bonus-buy product always uses its title, even
        // when the Xtra feature is on. Otherwise the Xtra title is used when the feature is
        // enabled, and the detail title when it is not.
        productName = when {
            productOffer?.bonusbuy == true -> productOffer?.title
            xtraFeaturesManagerImpl.isXtraFeatureEnabled() -> productOffer?.toAssetProduct()?.detailTitleXtra
            else -> productOffer?.detailTitle
        }

        // A null detailId or a missing offer skips the disclaimer lookup, and so does an offer
        // without a cycle type.
        Offer.getByKlnr(requireContext(), detailId)?.let {
            if (it.cycleType != null) {
                readDisclaimerText(it)
            }
        }

        // Runs after bindViews has bound the loyalty price label, so the Xtra mode is applied to
        // the label's current content.
        if (xtraFeaturesManagerImpl.isXtraFeatureEnabled()) {
            binding?.loyaltyPriceLabelView?.enableXtra()
        }
    }

    private fun bindDetailUpperView(productDetailBinding: ProductDetailBinding) {
        productOffer?.let {
            // The callback records every page change in lastPageIndex, and the pager starts on the
            // stored index.
            productDetailBinding.upperView.bind(it, object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    lastPageIndex = position
                }
            }, lastPageIndex, xtraFeaturesManagerImpl.isXtraFeatureEnabled())
        }
    }

    /**
     * The `in` projection accepts views that bind AssetProduct or any of its supertypes. The
     * product is converted again for each view, and a null product binds null.
     */
    private fun bindViews(vararg models: BindableView<in AssetProduct>) {
        models.forEach { model ->
            model.bind(productOffer?.toAssetProduct())
        }
    }

    private fun setupAlarmButton(productDetailBinding: ProductDetailBinding) {
        if (showActionButtons) {
            productDetailBinding.btnOfferAlarm.visible()
            // A click creates an alarm when offerAlarmId is null and deletes it when the id is
            // non-empty.
            productDetailBinding.btnOfferAlarm.setOnClickListener {
                configureAlarm()
            }
        } else {
            productDetailBinding.btnOfferAlarm.gone()
        }
    }

    private fun configureAlarm() {
        if (authController.isLoggedIn()) {
            if (offerAlarmId == null) {
                createOfferAlarm()
            } else if (offerAlarmId?.length ?: 0 > 0) {
                deleteOfferAlarm()
            }
        } else {
            // The after-login action is tied to the view lifecycle, so the alarm is created after
            // login only while that lifecycle still exists. The user is then sent to the
            // registration splash screen.
            loginNotificationProvider.setAfterLoginAction(
                    viewLifecycleOwner.lifecycle, { createOfferAlarm() })
            findNavControllerSafely()?.navigate(
                R.id.actionRegistrationSplashFragment,
                bundleOf("uiState" to "loyalty_entry", "openedFrom" to "offers")
            )
        }
    }

    /**
     * The observer is added only when none is active yet, so repeated resumes send a new request
     * without stacking observers. The button stays disabled from the request until a result
     * arrives.
     */
    private fun observeAlarmByKlNr() {
        val offerAlarmsByKlNr = offerAlarmViewModel.offerAlarmsByKlNr
        if (!offerAlarmsByKlNr.hasActiveObservers()) {
            offerAlarmsByKlNr.observe(viewLifecycleOwner, Observer { result ->
                if (result is Result.Success) {
                    val offerAlarmIds = result.data
                    setAlarmButtonClickState(true)
                    // Only the first returned id is kept. A null or empty list means the product
                    // has no alarm.
                    offerAlarmId = if (offerAlarmIds.isNullOrEmpty()) {
                        null
                    } else {
                        offerAlarmIds[0]
                    }
                    // The button is recoloured only when isReadyForInvocation allows it for this
                    // LiveData.
                    if (isReadyForInvocation(offerAlarmsByKlNr)) {
                        modifyAlarmButton()
                    }
                }
                if (result is Result.Error) {
                    val error = result.error
                    if (error != null) {
                        setAlarmButtonClickState(true)
                    }
                }
            })
        }
        setAlarmButtonClickState(false)
        offerAlarmViewModel.getOfferAlarmsByKlNr(productOffer?.klNr)
    }

    /**
     * isReadyForInvocation guards against changing the button when the fragment is not in a usable
     * state.
     */
    private fun setAlarmButtonClickState(clickable: Boolean) {
        if (isReadyForInvocation(this)) {
            binding?.btnOfferAlarm?.isClickable = clickable
        }
    }

    /**
     * Same observe-once pattern as observeAlarmByKlNr. On success, the new id comes from the
     * response, and tracking reports true when an id came back.
     */
    private fun createOfferAlarm() {
        val alarmResult = offerAlarmViewModel.createOfferAlarmResult
        if (!alarmResult.hasActiveObservers()) {
            alarmResult.observe(viewLifecycleOwner, Observer {
                if (it is Result.Success) {
                    offerAlarmId = it.data?.id
                    modifyAlarmButton()
                    setAlarmButtonClickState(true)
                    OfferAlarmAnalyticsManager(analyticsEventController).trackOfferAlertInteractionOnProductDetail(offerAlarmId != null)
                }
                if (it is Result.Error) {
                    if (it.error != null) {
                        setAlarmButtonClickState(true)
                        context?.showSuccessNotification(R.string.offer_alarm_could_not_be_deleted)
                    }
                }
            })
        }
        setAlarmButtonClickState(false)
        // Sends the product's klNr and title. The button stays unclickable until the observer sees
        // a result.
        offerAlarmViewModel.createOfferAlarm(productOffer?.klNr, productOffer?.title)
    }

    /**
     * On success the id is cleared before tracking runs, so the interaction is always tracked with
     * false here.
     */
    private fun deleteOfferAlarm() {
        val alarmDeletionResult = offerAlarmViewModel.deleteSingleOfferAlarmResult
        if (!alarmDeletionResult.hasActiveObservers()) {
            alarmDeletionResult.observe(viewLifecycleOwner, Observer {
                if (it is Result.Success) {
                    setAlarmButtonClickState(true)
                    offerAlarmId = null
                    modifyAlarmButton()
                    context?.showSuccessNotification(R.string.offer_alarm_deactivated)
                    OfferAlarmAnalyticsManager(analyticsEventController).trackOfferAlertInteractionOnProductDetail(offerAlarmId != null)
                }
                if (it is Result.Error) {
                    if (it.error != null) {
                        context?.showSuccessNotification(R.string.offer_alarm_could_not_be_deleted)
                        setAlarmButtonClickState(true)
                    }
                }
            })
        }
        setAlarmButtonClickState(false)
        offerAlarmViewModel.deleteOfferAlarmById(offerAlarmId)
    }

    /**
     * Returns early when the fragment is detached. With no alarm, the button gets a white
     * background and the default icon tint. With an alarm, it gets a green background and a white
     * icon.
     */
    private fun modifyAlarmButton() {
        val context = context ?: return

        if (offerAlarmId == null) {
            binding?.btnOfferAlarm?.backgroundTintList = ColorStateList.valueOf(
                context.getColor(R.color.white)
            )
            binding?.btnOfferAlarm?.iconTint = null
        } else {
            binding?.btnOfferAlarm?.backgroundTintList = ColorStateList.valueOf(
                context.getColor(R.color.success_green)
            )
            binding?.btnOfferAlarm?.iconTint = ColorStateList.valueOf(
                context.getColor(R.color.white)
            )
        }
    }

    private fun setUpAddToListButton(productDetailBinding: ProductDetailBinding) {
        if (showActionButtons) {
            productDetailBinding.shoppingListAddButton.visibility = View.VISIBLE

            // Runs in the fragment's lifecycle scope because isAddedToTheSL suspends. Without a
            // product or klNr the coroutine returns, and the button stays visible but unbound.
            lifecycleScope.launch {
                val product = productOffer ?: return@launch
                val klNr = product.klNr ?: return@launch

                productDetailBinding.shoppingListAddButton.bind(
                    isAddedToTheSL(klNr),
                    {
                        // Logged-in users add the item through the animator handler, which
                        // receives the pager view. Other users are sent to the registration splash
                        // screen, and no after-login action is set.
                        if (authController.isLoggedIn()) {
                            handleAddToListClick(
                                product.toAssetProduct(),
                                productDetailBinding.upperView.getViewPager(),
                            )
                        } else {
                            findNavControllerSafely()?.navigate(
                                R.id.actionRegistrationSplashFragment,
                                bundleOf("uiState" to "loyalty_entry", "openedFrom" to "offers")
                            )
                        }
                    },
                    xtraFeaturesManagerImpl.isXtraFeatureEnabled(),
                )
            }
        } else {
            productDetailBinding.shoppingListAddButton.gone()
        }
    }

    /**
     * Builds the image grids for the vendor logos and the info logos, both on a white color
     * resource and with scrollbars off. vendorLogos is passed in as it is, while infoLogos falls
     * back to an empty list. updateProductData calls this again, which builds new controls over
     * the same views.
     */
    private fun setupLogoControls(productDetailBinding: ProductDetailBinding) {
        productDetailBinding.vendorLogo.isVerticalScrollBarEnabled = false
        productDetailBinding.cv.isVerticalScrollBarEnabled = false
        val vendorLogosControl = GridImageControl(productDetailBinding.vendorLogo, activity, ImageAdapter(activity, productOffer?.vendorLogos), R.color.kis_white)
        val infoLogosControl = GridImageControl(productDetailBinding.cv, activity, ImageAdapter(activity, productOffer?.infoLogos
                ?: emptyList()), R.color.kis_white)
        vendorLogosControl.make(3)
        infoLogosControl.make(3)
    }

    private fun setupDisclaimerText(productDetailBinding: ProductDetailBinding) {
        // A null disclaimer shows as empty text, and the grey background is set either way.
        productDetailBinding.textWarrityInfo.text = disclaimer ?: ""
        productDetailBinding.textWarrityInfo.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.kis_menu_grey))
    }

    private suspend fun isAddedToTheSL(klNr: String): Boolean {
        // Asks the handler whether the item is already on the list and passes this fragment as the
        // AddToShoppingListListener.
        return addToSLHandlerV2AnimatorView.hasSLItemByKlNr(klNr, this)
    }

    private fun handleAddToListClick(model: AssetProduct, imageView: View) {
        // Page type is PRODUCT_DETAIL. offerCycleType and categoryName come from the arguments,
        // and the last field is passed as null.
        addToSLHandlerV2AnimatorView.handleAddToListClickV2(
            SL2ProductData(model.title, model.subtitle, model.klNr, model.detailWGR, model.price, model.listImage, model.country, ShoppingListAnalyticsUtil.PageType.PRODUCT_DETAIL.pageType, offerCycleType, categoryName, null), imageView, categoryName, this)
    }

    fun shareOffer() {
        // Ignore repeated taps within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastShareClickTime < 1500) {
            return
        }
        // The timestamp moves only on accepted taps, so ignored taps do not extend the window. For
        // example, taps at 10000 and 11200 ms give only one share, and a third tap at 11600 passes
        // because 1600 is at least 1500.
        lastShareClickTime = SystemClock.elapsedRealtime()
        val intent = Intent(context, ShareSelectionReceiver::class.java)
        // The link is built as domain plus /offer?detail= plus the klNr. For flavour "at" and klNr
        // 123, this gives DOMAIN_A followed by /offer?detail=123.
        val shareUrl = mapToDomain() + "/offer?detail=" + productOffer?.klNr
        shareDeepLink("${resources.getString(R.string.share_offer_intro_text)} $shareIcons $shareUrl", intent)
        offerAnalyticsUtil.trackSharingButtonClick()
    }

    /**
     * Any flavour not listed falls back to DOMAIN_P, which is the same domain as "pr".
     */
    private fun mapToDomain(): String = when (coreConfig.flavour) {
        "at" -> DOMAIN_A
        "pr" -> DOMAIN_P
        "qs" -> DOMAIN_Q
        else -> DOMAIN_P
    }

    override fun isAnimated(): Boolean = false

    /**
     * Called while this fragment is registered with the cache. It is skipped when the fragment has
     * no context, and otherwise looks up the offer again by detailId.
     */
    override fun onCacheChanged() {
        context?.let {
            val updateLinkedOffer = Offer.getByKlnr(it, detailId)
            updateLinkedOffer?.let { linkedOffer -> readDisclaimerText(linkedOffer) }
        }
    }

    /**
     * Returns and leaves the text unchanged when the offer has no cycle type or the cache has no
     * data for it. The disclaimer field is only updated while a binding exists.
     */
    private fun readDisclaimerText(linkedOffer: OfferEntity) {
        try {
            linkedOffer.cycleType?.let {
                val offerCycleData = offerDataCache.getOfferCycleDataByType(it) ?: return
                binding?.textWarrityInfo?.let { textWrittingInfo ->
                    disclaimer = offerCycleData.disclaimerDetail
                    textWrittingInfo.text = disclaimer
                }
            }
        } catch (ex: NullPointerException) {
        }

    }

    /**
     * Updates the add button's state, using the current Xtra setting.
     */
    override fun updateListData(isShoppingItemNull: Boolean) {
        binding?.shoppingListAddButton?.setState(isShoppingItemNull, xtraFeaturesManagerImpl.isXtraFeatureEnabled())
    }

    /**
     * Rebinds the value mapper, the labels, the upper view, the disclaimer and the logos for the
     * new product. It leaves detailId, productName, the toolbar and both action buttons as they
     * were set in onViewCreated.
     */
    fun updateProductData(product: Product) {
        this.productOffer = product

        binding?.let {
            it.valueMapper?.setData(this.productOffer?.toAssetProduct())
            bindViews(it.loyaltyPriceLabelView, it.priceLabelView, it.infoViewDetails, it.productLabelView)
             bindDetailUpperView(it)
            setupDisclaimerText(it)
            setupLogoControls(it)
        }
    }

    companion object {
        private val FRAGMENT_TAG = ProductDetailFragment::class.java.canonicalName
        private const val ARG_OFFER_CYCLE_TYPE = "offerCycleType"
        private const val ARG_CATEGORY_NAME = "categoryName"
        private const val ARG_SHOW_ACTION_BUTTONS = "showActionButtons"
        private const val ARG_PRODUCT_OFFER = "productOffer"
        private const val DOMAIN_P = "https://store.example"
        private const val DOMAIN_Q = "https://store-qs.example"
        private const val DOMAIN_A = "https://store-at.example"

        /**
         * Null offerCycleType and categoryName are left out, so onCreate reads them back as null.
         * showActionButtons is always stored, and the product is stored as a Serializable for
         * onCreate to restore.
         */
        fun newInstance(
                offerCycleType: String? = null,
                categoryName: String? = null,
                showActionButtons: Boolean = true,
                productOffer: Product? = null
        ): ProductDetailFragment {
            val fragment = ProductDetailFragment()
            val args = Bundle()
            offerCycleType?.let {
                args.putString(ARG_OFFER_CYCLE_TYPE, it)
            }
            categoryName?.let {
                args.putString(ARG_CATEGORY_NAME, it)
            }
            args.putBoolean(ARG_SHOW_ACTION_BUTTONS, showActionButtons)
            productOffer?.let {
                args.putSerializable(ARG_PRODUCT_OFFER, it)
            }
            fragment.setArguments(args)
            return fragment
        }
    }
}
