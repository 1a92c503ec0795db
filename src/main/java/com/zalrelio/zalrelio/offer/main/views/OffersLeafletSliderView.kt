/*
 * Hosts a Compose leaflet teaser carousel inside a card and wires up its click and scroll
 * callbacks. init inflates the binding once; bind then chooses the leaflets, shows the slider and
 * sets its Compose content. A tapped leaflet opens either a native leaflet screen through the
 * navigation graph or a web catalogue activity, depending on the leaflet config. The tap is then
 * reported to OffersAnalyticsManager, and scrolling the carousel sends a separate analytics event.
 */
package com.zalrelio.zalrelio.offer.main.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.findNavController
import com.google.android.material.card.MaterialCardView
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.OffersLeafletViewComposeBinding
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil
import com.zalrelio.zalrelio.offer.fragments.OfferFragment
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager
import com.zalrelio.zalrelio.tip.TipCatalogueActivity_
import com.zalrelio.zalrelio.tip.leaflet.model.Leaflet
import com.zalrelio.zalrelio.tip.leaflet.ui.OffersLeafletTeaser
import com.zalrelio.zalrelio.tip.leafletv2.LeafletDestination
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase
import com.zalrelio.zalrelio.tip.leafletv2.model.LeafletScreenData
import com.zalrelio.uicore.util.visible
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class OffersLeafletSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Injected by AndroidAnnotations and used only inside the teaser callbacks.
     */
    @Bean
    protected lateinit var offersAnalyticsManager: OffersAnalyticsManager

    /**
     * Null until init runs. bind does nothing while it is null, and it also skips work when the
     * layout has no slider view.
     */
    private var binding: OffersLeafletViewComposeBinding? = null

    fun bind(leaflets: List<Leaflet>?, leafletsWrapper: OfferFragment.LeafletsWrapper?, leafletConfig: GetNativeLeafletAvailabilityUseCase.LeafletConfig) {
        // Leaflets from the wrapper take precedence over the directly passed list. If the result
        // is null or empty, the view is left untouched.
        val items = leafletsWrapper?.leaflets ?: leaflets
        if (items.isNullOrEmpty()) return

        binding?.let { viewBinding ->
            viewBinding.offerLeafletSlider?.let {
                it.visible()
                // Ties disposal of the composition to the destruction of the view tree's lifecycle
                // owner rather than to detachment from the window.
                it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                it.setContent {
                    OffersLeafletTeaser(
                        items,
                        { leaflet ->
                            when (leafletConfig) {
                                // open the leaflet natively
                                GetNativeLeafletAvailabilityUseCase.LeafletConfig.NATIVE_NEW_POS,
                                GetNativeLeafletAvailabilityUseCase.LeafletConfig.NATIVE_DEFAULT_POS -> {
                                    // The native screen receives the leaflet's id, URL, title,
                                    // type, dates and pages, with OFFERS as the destination. They
                                    // are packed as a parcelable under the key
                                    // LEAFLET_SCREEN_DATA.
                                    val leafletScreenData = LeafletScreenData(
                                        leaflet.leafletId,
                                        leaflet.flyerUrl,
                                        leaflet.title,
                                        leaflet.leafletType,
                                        leaflet.offerStartDate,
                                        leaflet.offerEndDate,
                                        leaflet.pages,
                                        LeafletDestination.OFFERS
                                    )
                                    val navigationBundle = Bundle().apply {
                                        putParcelable("LEAFLET_SCREEN_DATA", leafletScreenData)
                                    }

                                    // the destination depends on whether leaflets were passed in directly
                                    if (leaflets.isNullOrEmpty()) {
                                        // A null or empty leaflets argument means the items came
                                        // from the wrapper, so the offer fragment action is used.
                                        // A non-empty leaflets list selects the home fragment
                                        // action, even when the wrapper supplied the items.
                                        it.findNavController().navigate(R.id.action_offerFragment_to_leafletScreen, navigationBundle)
                                    } else {
                                        it.findNavController().navigate(R.id.action_homeFragment_to_leafletScreen, navigationBundle)
                                    }
                                }
                                // open the leaflet website in a WebView
                                GetNativeLeafletAvailabilityUseCase.LeafletConfig.WEBVIEW_DEFAULT_POS -> {
                                    // Web mode starts the catalogue activity with the leaflet's
                                    // start date and flyer URL instead of navigating.
                                    TipCatalogueActivity_.intent(it.context)
                                        .dateFrom(leaflet.offerStartDate)
                                        .tipUrl(leaflet.flyerUrl)
                                        .start()
                                }
                            }

                            // track current selected teaser
                            offersAnalyticsManager.trackLeafletConversionEvent(
                                ">0>" + HomeAnalyticsUtil.ConversionType.LEAFLET_CAROUSEL,
                                OffersAnalyticsManager.Companion.LeafletPage.OFFERS,
                                leaflet
                            )
                        },
                        {
                            // Sent on each scroll of the carousel with no parameters. By contrast,
                            // the click callback logs a conversion for every config after opening
                            // the leaflet, using a conversion type prefixed with a fixed marker.
                            offersAnalyticsManager.trackFirebaseCustomEvent(
                                "scroll_on_leaflet_teaser_offers_stream_abtest",
                                emptyMap()
                            )
                        }
                    )
                }
            }
        }
    }

    @AfterViews
    fun init() {
        // The guard keeps repeated init calls from inflating a second copy of the layout into the
        // card.
        if (binding == null) {
            binding = OffersLeafletViewComposeBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only unbinds; the reference stays non-null, so a later init will not inflate again.
        binding?.unbind()
    }
}
