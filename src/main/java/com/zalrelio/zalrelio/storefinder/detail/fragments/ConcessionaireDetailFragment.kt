/*
 * Shows one store concessionaire's details: logo, opening hours and open status, keyword and
 * payment lists, call and email buttons, and a list of service rows. The concessionaire argument
 * and the two injected beans are filled in by the annotation-generated subclass before
 * onViewCreated binds everything. prepareConcessionaireServices turns the concessionaire's links
 * and imprint into rows. The adapter's click callback then routes each row by service type to a
 * web view screen, a PDF chooser or the imprint screen.
 */
package com.zalrelio.zalrelio.storefinder.detail.fragments

import android.content.Intent
import android.net.MailTo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment

import com.zalrelio.common.sync.service.OpeningHourService
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.FragmentConcessionaireDetailBinding
import com.zalrelio.zalrelio.storefinder.detail.adapters.ConcessionaireServicesAdapter
import com.zalrelio.zalrelio.storefinder.detail.model.ConcessionaireService
import com.zalrelio.zalrelio.storefinder.detail.model.ServiceType
import com.zalrelio.zalrelio.storefinder.detail.model.StoreConcessionaire
import com.zalrelio.ui.baserecyclerview.BaseDividerItemDecorator
import com.zalrelio.ui.image.ImageLoader
import com.zalrelio.ui.util.SystemUtil
import com.zalrelio.ui.util.initText
import com.zalrelio.ui.util.initTextRes
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
class ConcessionaireDetailFragment : Fragment(), KlFragment, BNoBottomBar,
    ToolbarModification.TText,
    ToolbarModification.TNavigationIcon {

    @JvmField
    @FragmentArg
    protected var concessionaire: StoreConcessionaire? = null

    @Bean
    protected lateinit var imageLoader: ImageLoader

    @Bean
    protected lateinit var viewManager: ViewManager

    /**
     * Created on first access, which happens only while the view is being bound; it sets up the
     * open-status text view.
     */
    private val openingHourService: OpeningHourService by lazy { OpeningHourService() }

    override val fragment = this
    override val fragmentTag = ConcessionaireDetailFragment::class.java.simpleName
    override val isAnimated = false

    override fun loadData() {
        // Noop
    }

    override val backButton = R.drawable.ic_arrow_back_black_24dp
    override val backButtonClickListener = null

    override val toolbarText: String
        get() = getString(R.string.concessionaire_detail_toolbar_title)
    override val toolbarTextColor: Int = R.color.kis_secondary_dark_grey

    /**
     * Non-null only between onCreateView and onDestroyView; clearing it there keeps the fragment
     * from holding views after they are gone, and the nullable getter forces every use through a
     * safe call.
     */
    private var _binding: FragmentConcessionaireDetailBinding? = null
    private val binding get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentConcessionaireDetailBinding.inflate(inflater, null, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the argument once into a val gives the click lambdas below a stable value to
        // capture, even if the field is reassigned later.
        val safeConcessionaire = concessionaire
        binding?.concessionaire = safeConcessionaire

        // Without an attached context nothing is bound, and the inflated layout keeps its
        // defaults.
        context?.let { context ->
            binding?.apply {
                val concessionaireLogo = safeConcessionaire?.links?.logo
                imageLoader.loadImageUrlIntoImageView(concessionaireLogo, ivConcessionaire, allowMipMap = false)
                val openingHour = OpeningHourService().parseOpeningHour(safeConcessionaire?.openingHours, openLabel = null, context)
                openingHours.setOpeningHourText(openingHour)
                openingHourService?.configureOpeningTextView(
                    context,
                    textView = concessionaireOpeningStatus,
                    openingHours = safeConcessionaire?.openingHours,
                )

                concessionaireServicesDivider.textCategoryName.initTextRes(R.string.store_detail_services)
                concessionaireInfoDivider.textCategoryName.initTextRes(R.string.concessionaire_detail_information_label)
                concessionaireKeywordsDivider.textCategoryName.initTextRes(R.string.concessionaire_detail_keywords_label)
                concessionairePaymentsDivider.textCategoryName.initTextRes(R.string.concessionaire_detail_payment_options_label)

                // For example ["Pizza", "Pasta"] becomes "Pizza, Pasta"; a null list leaves the
                // text view untouched.
                safeConcessionaire?.keyWords?.let {
                    tvKeywords.initText(it.joinToString(", "))
                }
                safeConcessionaire?.paymentOptions?.let {
                    tvPaymentOptions.initText(it.joinToString(", "))
                }

                // A missing phone number turns into an empty string, so the intent is still built
                // and started.
                btnCall.setOnClickListener { context.startActivity(SystemUtil.newRawPhoneIntent(safeConcessionaire?.phone.orEmpty())) }
                btnEmail.setOnClickListener {
                    // MailTo.parse needs the mailto: scheme, so it is prepended here; the parsed
                    // to field is the recipient handed to the email intent.
                    val email = MailTo.parse(EMAIL + safeConcessionaire?.email.orEmpty()).to
                    context.startActivity(SystemUtil.newEmailIntent(email))
                }

                // The callback routes a tapped row by its type; WEBSITE and CLICK_COLLECT rows
                // both open their link inside ConcessionaireWebViewFragment on top of this screen.
                val concessionaireServicesAdapter =
                    ConcessionaireServicesAdapter { serviceData ->
                        when (serviceData.serviceType) {
                            ServiceType.WEBSITE,
                            ServiceType.CLICK_COLLECT ->
                                viewManager.showOnTop(
                                    ConcessionaireWebViewFragment_.builder()
                                        .serviceLink(serviceData.link)
                                        .build(),
                                )
                            // Menu links go to a PDF chooser, using the fragment's context at the
                            // moment of the tap.
                            ServiceType.MENU ->
                                SystemUtil.startPdfChooserByUrl(
                                    Intent(),
                                    serviceData.link,
                                    context = this@ConcessionaireDetailFragment.context,
                                )
                            // Imprint rows carry the imprint object instead of a link, and that
                            // object is passed to the imprint screen.
                            ServiceType.IMPRINT -> viewManager.showOnTop(
                                ConcessionaireImprintFragment_.builder()
                                    .concessionaireImprint(serviceData.imprint)
                                    .build(),
                            )
                            else -> {
                                // Noop
                            }
                        }
                    }
                rvConcessionaireServices.adapter = concessionaireServicesAdapter
                // The divider drawable needs a context; since every onViewCreated works on a
                // freshly inflated RecyclerView, the decoration is added once per view.
                rvConcessionaireServices.context?.let { context ->
                    val dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.recyclerview_divider)
                    rvConcessionaireServices.addItemDecoration(BaseDividerItemDecorator(dividerDrawable))
                }
                // The rows are computed once per view creation from the same snapshot the click
                // handlers use.
                concessionaireServicesAdapter.refreshItems(prepareConcessionaireServices(safeConcessionaire))
            }
        }
    }

    /**
     * Builds rows in a fixed order (website, menu, click and collect, then imprint), adding a row
     * only when its source is non-null. For example, links with only a menu plus an imprint give
     * [MENU, IMPRINT]. A null concessionaire gives an empty list, while null links still allow the
     * imprint row.
     */
    fun prepareConcessionaireServices(concessionaire: StoreConcessionaire?): List<ConcessionaireService> {
        val services = mutableListOf<ConcessionaireService>()
        concessionaire?.let { storeConcessionaire ->
            storeConcessionaire.links?.let { concessionaireLinks ->
                concessionaireLinks.concessionaire?.let { concessionaireLink ->
                    services.add(ConcessionaireService(R.drawable.ic_concessionaire_website, R.string.concessionaire_detail_service_website, concessionaireLink, ServiceType.WEBSITE))
                }
                concessionaireLinks.menu?.let { menuLink ->
                    services.add(ConcessionaireService(R.drawable.ic_concessionaire_menu, R.string.concessionaire_detail_service_menu, menuLink, ServiceType.MENU))
                }
                concessionaireLinks.clickAndCollect?.let { clickAndCollectLink ->
                    services.add(ConcessionaireService(R.drawable.ic_concessionaire_click_collect, R.string.concessionaire_detail_service_click_collect, clickAndCollectLink, ServiceType.CLICK_COLLECT))
                }
            }
            storeConcessionaire.imprint?.let {
                services.add(ConcessionaireService(R.drawable.ic_concessionaire_imprint, R.string.concessionaire_detail_service_imprint, imprint = it, serviceType = ServiceType.IMPRINT))
            }
        }

        return services
    }

    companion object {
        /**
         * Scheme prefix that the email button handler adds before calling MailTo.parse.
         */
        private const val EMAIL = "mailto:"
    }
}
