package com.zalrelio.zalrelio.concessionaire.fragments

import android.content.Intent
import android.net.MailTo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zalrelio.common.extensions.BrowserExtensions
import com.zalrelio.common.model.store.ConcessionaireImprintWrapper
import com.zalrelio.common.sync.service.OpeningHourService
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.concessionaire.ConcessionaireViewModel
import com.zalrelio.zalrelio.concessionaire.adapter.ConcessionaireServicesAdapter
import com.zalrelio.zalrelio.concessionaire.analytics.ConcessionaireAnalyticsUtil
import com.zalrelio.zalrelio.concessionaire.model.ConcessionaireService
import com.zalrelio.zalrelio.concessionaire.model.ServiceType
import com.zalrelio.zalrelio.concessionaire.model.StoreConcessionaire
import com.zalrelio.zalrelio.concessionaire.views.ConcessionaireRatingDialog
import com.zalrelio.zalrelio.databinding.FragmentConcessionaireDetailBinding
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.ui.baserecyclerview.BaseDividerItemDecorator
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.image.ImageLoader
import com.zalrelio.ui.util.NotificationView
import com.zalrelio.ui.util.SystemUtil
import com.zalrelio.ui.util.initText
import com.zalrelio.ui.util.initTextRes
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle
import zalrelio.com.analytics.analytics.annotation.RuntimeVar
import zalrelio.com.analytics.analytics.annotation.TrackState
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@TrackDependOnLifecycle(delayed = true)
@TrackState(
    featureType = "Stores",
    pageType = "Concessionaire Detail",
    pageName = "{storeId}:{storeLocation}:{concessionaireName}"
)
@EFragment
open class ConcessionaireDetailFragment : Fragment(), KlFragment,
    BNoBottomBar,
    ToolbarModification.TText, ToolbarModification.TNavigationIcon {

    companion object {
        private const val EMAIL = "mailto:"
    }

    private val openingHourService by lazy { OpeningHourService() }

    /**
     * The AndroidAnnotations builder fills this from the fragment arguments. It may be null, so
     * every use goes through a safe call.
     */
    @FragmentArg
    @JvmField
    protected var concessionaire: StoreConcessionaire? = null

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var imageLoader: ImageLoader

    @Bean
    protected lateinit var concessionaireAnalyticsUtil: ConcessionaireAnalyticsUtil

    @RuntimeVar("storeId")
    @JvmField
    var storeId: String? = null

    @RuntimeVar("storeLocation")
    @JvmField
    var storeLocation: String? = null

    @RuntimeVar("concessionaireName")
    @JvmField
    var concessionaireName: String? = null

    private val concessionaireViewModel: ConcessionaireViewModel by viewModels()
    private var _binding: FragmentConcessionaireDetailBinding? = null
    private val binding: FragmentConcessionaireDetailBinding? get() = _binding

    /**
     * All shown content comes from the concessionaire argument, so there is nothing to load here.
     */
    override fun loadData() {}

    override val backButton: Int
        get() {
        return R.drawable.ic_arrow_back_black_24dp
    }

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener?
        get() {
        return null
    }

    override fun isAnimated(): Boolean {
        return false
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragmentTag(): String {
        return ConcessionaireDetailFragment::class.java.simpleName
    }

    override val toolbarText: String
        get() {
        return getString(R.string.concessionaire_detail_toolbar_title)
    }

    override val toolbarTextColor: Int
        get() {
        return R.color.kis_secondary_dark_grey
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without a parent, so the root's own layout_ attributes are not
        // resolved against the container.
        _binding = FragmentConcessionaireDetailBinding.inflate(inflater, null, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view. Clearing the binding drops the old hierarchy, and
        // every later binding?. call becomes a no-op.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = concessionaire
        binding?.setConcessionaire(item)

        // The analytics fields are filled only when a concessionaire argument exists. Otherwise
        // they stay null.
        if (item != null) {
            storeId = item.linkedStoreId
            storeLocation = item.linkedCity
            concessionaireName = item.name
            concessionaireAnalyticsUtil.setConcessionaireAnalyticsInfo(storeId, storeLocation, concessionaireName)
        }


        // Without a context none of this runs, so no listeners are set and the services list stays
        // unfilled.
        context?.let { context ->
            binding?.apply {

                imageLoader.loadImageUrlIntoImageView(item?.links?.logo, ivConcessionaire, null, false, 4)

                val openingHoursString = OpeningHourService().parseOpeningHour(item?.openingHours, null, context)
                openingHours.setOpeningHourText(openingHoursString)

                openingHourService.configureOpeningTextView(context, concessionaireOpeningStatus = concessionaireOpeningStatus, openingTime = item?.openingHours)

                concessionaireServicesDivider.textCategoryName.initTextRes(R.string.store_detail_services)
                concessionaireInfoDivider.textCategoryName.initTextRes(R.string.concessionaire_detail_information_label)
                concessionaireKeywordsDivider.textCategoryName.initTextRes(R.string.concessionaire_detail_keywords_label)
                concessionairePaymentsDivider.textCategoryName.initTextRes(R.string.concessionaire_detail_payment_options_label)
                concessionaireSocialDivider.textCategoryName.initTextRes(R.string.concessionaire_detail_social_label)

                // For example, ["Pizza", "Pasta"] is shown as "Pizza, Pasta". A null list leaves
                // the view as it was.
                item?.keyWords?.let { tvKeywords.initText(it.joinToString(", ")) }
                item?.paymentOptions?.let { tvPaymentOptions.initText(it.joinToString(", ")) }

                btnCall.setOnClickListener {
                    concessionaireAnalyticsUtil.trackConcessionaireInteraction(ConcessionaireAnalyticsUtil.InterActionType.PHONE)
                    // A null phone still builds the dial intent, using an empty number.
                    context.startActivity(SystemUtil.newRawPhoneIntent(item?.phone.orEmpty()))
                }
                btnEmail.setOnClickListener {
                    concessionaireAnalyticsUtil.trackConcessionaireInteraction(ConcessionaireAnalyticsUtil.InterActionType.EMAIL)
                    context.startActivity(SystemUtil.newEmailIntent(MailTo.parse(EMAIL + item?.email.orEmpty()).to))
                }
                ivSocialInstagram.setOnClickListener {
                    concessionaireAnalyticsUtil.trackConcessionaireInteraction(ConcessionaireAnalyticsUtil.InterActionType.SHARE, "Instagram")
                    BrowserExtensions.openUrlIntent(item?.links?.instagram, context)
                }
                ivSocialFacebook.setOnClickListener {
                    concessionaireAnalyticsUtil.trackConcessionaireInteraction(ConcessionaireAnalyticsUtil.InterActionType.SHARE, "Facebook")
                    BrowserExtensions.openUrlIntent(item?.links?.facebook, context)
                }
                val adapterServices = ConcessionaireServicesAdapter {
                    when (it.serviceType) {
                        // Both types open the same web view with the service link. They differ
                        // only in the tracked interaction type.
                        ServiceType.WEBSITE, ServiceType.CLICK_COLLECT -> {
                            if(it.serviceType == ServiceType.WEBSITE) {
                              concessionaireAnalyticsUtil.trackConcessionaireInteraction(ConcessionaireAnalyticsUtil.InterActionType.WEBSITE)
                            } else {
                                concessionaireAnalyticsUtil.trackConcessionaireInteraction(ConcessionaireAnalyticsUtil.InterActionType.CLICK_AND_COLLECT)
                            }
                            viewManager.showOnTop(
                                ConcessionaireWebViewFragment_.builder().serviceLink(it.link).build()
                            )
                        }
                        ServiceType.MENU -> {
                            concessionaireAnalyticsUtil.trackConcessionaireInteraction(ConcessionaireAnalyticsUtil.InterActionType.MENU)
                            SystemUtil.startPdfChooserByUrl(
                                Intent(), it.link, this@ConcessionaireDetailFragment.context
                            )
                        }
                        ServiceType.IMPRINT -> {
                            concessionaireAnalyticsUtil.trackConcessionaireInteraction(ConcessionaireAnalyticsUtil.InterActionType.IMPRINT)
                            viewManager.showOnTop(
                                ConcessionaireImprintFragment_.builder()
                                    .concessionaireImprint(it.imprint).build()
                            )
                        }
                    }
                }
                rvConcessionaireServices.adapter = adapterServices
                rvConcessionaireServices.context?.let {
                    val drawable =
                        AppCompatResources.getDrawable(it, R.drawable.recyclerview_divider)
                    rvConcessionaireServices.addItemDecoration(
                        BaseDividerItemDecorator(
                            divider = drawable
                        )
                    )
                }
                val list = prepareConcessionaireServices(item)
                adapterServices.refreshItems(list)
                // The whole services section is hidden when no entry qualifies.
                llServicesContainer.isVisible = list.isNotEmpty()

                // The rating tap is tracked even when there is no concessionaire to check.
                btnRateConcessionaire.setOnClickListener {
                    concessionaireAnalyticsUtil.trackConcessionaireInteraction(ConcessionaireAnalyticsUtil.InterActionType.RATING)
                    item?.let {
                        // The answer arrives later through ratingUnlocked, handled in
                        // observeRatingStatus.
                        concessionaireViewModel.isRatingUnlocked(it)
                    }
                }
            }
        }
        // Both observers use viewLifecycleOwner. They detach in onDestroyView and are registered
        // once per new view, never twice.
        observeRatingResult()
        observeRatingStatus()
    }

    fun observeRatingResult() {
        concessionaireViewModel.rateConcessionaireResult.observe(viewLifecycleOwner, {
            when (it) {
                is Result.Error -> context?.let { context ->
                    it.error?.let {
                        NotificationView.showUnSuccessNotification(context, R.string.concessionaire_detail_rating_fail)
                    }
                }
                is Result.Success -> context?.let { context ->
                    NotificationView.showSuccessNotification(context, R.string.concessionaire_detail_rating_success)
                }
            }
        })
    }

    fun observeRatingStatus() {
        concessionaireViewModel.ratingUnlocked.observe(viewLifecycleOwner, {
            // true opens the rating dialog, which passes the chosen rating to rateConcessionaire.
            // false only explains that rating is locked.
            if (it) {
                ConcessionaireRatingDialog { rating ->
                    rateConcessionaire(rating)
                }.safeShow(childFragmentManager, tag)
            } else {
                InfoDialog.createDialog(
                    title = getString(R.string.concessionaire_detail_rating_locked_title),
                    message = getString(R.string.concessionaire_detail_rating_locked_message),
                    btnText = getString(R.string.ok),
                    R.drawable.ic_info
                ).safeShow(childFragmentManager, tag)
            }
        })
    }

    /**
     * Entries appear in a fixed order: website, menu, click and collect, imprint. Each is added
     * only when its value is non-null. A null concessionaire gives an empty list.
     */
    private fun prepareConcessionaireServices(concessionaireItem: StoreConcessionaire?): List<ConcessionaireService> {
        val services = mutableListOf<ConcessionaireService>()
        concessionaireItem?.let { item ->

            item.links?.let {
                it.concessionaire?.let { services.add(ConcessionaireService(R.drawable.ic_concessionaire_website, R.string.concessionaire_detail_service_website, it, ServiceType.WEBSITE)) }
                it.menu?.let { services.add(ConcessionaireService(R.drawable.ic_concessionaire_menu, R.string.concessionaire_detail_service_menu, it, ServiceType.MENU)) }
                it.clickAndCollect?.let { services.add(ConcessionaireService(R.drawable.ic_concessionaire_click_collect, R.string.concessionaire_detail_service_click_collect, it, ServiceType.CLICK_COLLECT)) }
            }

            item.imprint?.let {
                if (isImprintValid(it)) services.add(ConcessionaireService(R.drawable.ic_concessionaire_imprint, R.string.concessionaire_detail_service_imprint, imprint = it, serviceType = ServiceType.IMPRINT))
            }
        }

        return services
    }

    /**
     * An imprint counts as valid when at least one field has non-blank text. If every field is
     * null or blank, the imprint entry is left out.
     */
    private fun isImprintValid(imprint: ConcessionaireImprintWrapper): Boolean {
        return listOf(
            imprint.name,
            imprint.street,
            imprint.city,
            imprint.corporateEmail,
            imprint.corporatePhone,
            imprint.countryOfAcquisition,
            imprint.moreInfo,
            imprint.nameOfRegister,
            imprint.organizationName,
            imprint.supervisionInfo,
            imprint.referenceOfRegulations,
            imprint.taxId,
            imprint.numberOfRegister,
            imprint.zipCode
        ).any { !it.isNullOrBlank() }
    }

    /**
     * This reads the fragment argument again rather than a captured item. It does nothing when the
     * argument is null.
     */
    fun rateConcessionaire(assessment: Int) {
        concessionaire?.let {
            concessionaireViewModel.rateConcessionaire(it, assessment)
        }
    }

}
