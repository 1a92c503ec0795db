/*
 * Shows a store's concessionaires and its services in one list under two tabs. `bind` builds
 * `filterItems` from the `StoreEntity` with the `prepare*` functions, writes the counts into the
 * tab titles, creates a fresh adapter and shows the subset for the current tab. The tab listener
 * added in `init` switches between the subsets later. `bind` only does anything once `init` has
 * inflated `binding`. `recyclerViewHeightMeasured` collects reported list heights and fixes the
 * list to the tallest one.
 */
package com.zalrelio.zalrelio.concessionaire.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.tabs.TabLayout
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.ConcessionairesAndServicesViewBinding
import com.zalrelio.zalrelio.concessionaire.adapter.ConcessionairesAndServicesAdapter
import com.zalrelio.zalrelio.concessionaire.fragments.ConcessionaireDetailFragment_
import com.zalrelio.zalrelio.concessionaire.model.BaseStoreServices
import com.zalrelio.zalrelio.concessionaire.model.StoreConcessionaire
import com.zalrelio.zalrelio.concessionaire.model.StoreCounter
import com.zalrelio.zalrelio.concessionaire.model.StoreService
import com.zalrelio.zalrelio.concessionaire.model.prepareConcessionaires
import com.zalrelio.zalrelio.concessionaire.model.prepareCounters
import com.zalrelio.zalrelio.concessionaire.model.prepareServices
import com.zalrelio.ui.baserecyclerview.BaseDividerItemDecorator
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager
import zalrelio.com.analytics.analytics.AnalyticsEventController
import java.util.Locale
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class ConcessionairesAndServicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CustomRecyclerViewListener {

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var storeDataCache: StoreDataCache

    @Bean
    protected lateinit var analyticsEventController: AnalyticsEventController

    @Bean
    protected lateinit var offersAnalyticsManager: OffersAnalyticsManager

    /**
     * Created in `init` and used only through safe calls, so `bind` before `init` updates nothing
     * on screen.
     */
    private var binding: ConcessionairesAndServicesViewBinding? = null

    private var concessionairesAndServicesAdapter: ConcessionairesAndServicesAdapter? = null

    /**
     * Combined items from the last `bind`; both show functions filter this list again, and it
     * stays empty until `bind` runs.
     */
    private var filterItems: List<BaseStoreServices> = listOf()
    private var countStores: Int? = null
    private var countServices: Int? = null

    /**
     * A set, so the same height reported twice counts once; its size is compared with the tab
     * count.
     */
    private var rvHeightSizes: MutableSet<Int> = mutableSetOf()
    /**
     * Becomes true only inside the posted block, after the height is applied; it stops any later
     * resize.
     */
    private var rvHeightSet = false

    private fun refreshItems(list: List<BaseStoreServices>) {
        concessionairesAndServicesAdapter?.refreshItems(list)
    }

    private fun showConcessionaires() {
        // Sorting uses lowercase with `Locale.ROOT`, so order ignores case and the device locale;
        // items with a null name sort first.
        val concessionaires = filterItems.filterIsInstance(StoreConcessionaire::class.java)
        refreshItems(concessionaires.sortedBy { it.name?.lowercase(Locale.ROOT) })
    }

    private fun showServices() {
        // Counters and services share one list sorted by category name; entries whose raw value
        // had no mapping have a null name and sort first.
        val serviceCounters = filterItems.filter { it is StoreCounter || it is StoreService }
        refreshItems(serviceCounters.sortedBy { it.mappedCategoryName?.lowercase(Locale.ROOT) })
    }

    @SuppressLint("StringFormatMatches")
    fun bind(storeEntity: StoreEntity) {
        // Order here is concessionaires, services, counters, but neither show function keeps it
        // because both sort.
        filterItems = storeEntity
            .prepareConcessionaires(context) + storeEntity.prepareServices(context) + storeEntity.prepareCounters(
            context
        )

        // With 3 concessionaires, tab 0's title is the stores tab string formatted with "3";
        // positions 0 and 1 must match the listener in `setUpTabLayout`.
        countStores = filterItems.filterIsInstance(StoreConcessionaire::class.java).size
        binding?.tlStoresAndServices?.getTabAt(0)?.text =
            resources.getString(R.string.store_details_stores_tab, countStores.toString())

        countServices = filterItems.filter { it is StoreCounter || it is StoreService }.size
        binding?.tlStoresAndServices?.getTabAt(1)?.text =
            resources.getString(R.string.store_details_services_tab, countServices.toString())

        // Each `bind` replaces the adapter; a click opens the detail fragment for the clicked
        // concessionaire on top, and a missing country code becomes an empty string.
        concessionairesAndServicesAdapter = ConcessionairesAndServicesAdapter(context, storeDataCache.homeStoreCountryCode.orEmpty()) {
            viewManager.showOnTop(ConcessionaireDetailFragment_.builder().concessionaire(it).build())
        }

        binding?.rvConcessionaires?.apply {
            setListener(this@ConcessionairesAndServicesView)
            adapter = concessionairesAndServicesAdapter
            // Without this check every `bind` would stack another divider decoration on the list.
            if (itemDecorationCount == 0) context?.let {
                addItemDecoration(
                    BaseDividerItemDecorator(
                        divider = AppCompatResources.getDrawable(it, R.drawable.recyclerview_divider)
                    )
                )
            }
        }

        //Check here whether to show card with tabs, or just services
        if (countStores == 0) {
            // With no concessionaires the tab card is hidden and only the services container and
            // list are shown.
            binding?.llTabContainer?.gone()
            binding?.llServicesContainer?.visible()
            showServices()
        } else {
            // Rebinding keeps the tab the user had selected instead of resetting to the stores
            // list.
            val showServicesTab = binding?.tlStoresAndServices?.selectedTabPosition == 1
            if (showServicesTab) {
                showServices()
            } else {
                showConcessionaires()
            }
        }
    }

    @AfterViews
    fun init() {
        // The check keeps a second `init` call from inflating another copy of the layout into this
        // view; the layout is attached as a child here.
        if (binding == null) {
            binding =
                ConcessionairesAndServicesViewBinding.inflate(LayoutInflater.from(context), this, true)
        }
        binding?.rvConcessionaires?.isNestedScrollingEnabled = false

        setUpTabLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The field is not cleared, so `init` will not inflate again if the view is reattached.
        binding?.unbind()
    }

    /**
     * Example: with 2 tabs, heights 400 and 650 make the set size 2, so the list is fixed at 650.
     * The new params are applied in a posted block, after the immediate `notifyDataSetChanged`.
     */
    override fun recyclerViewHeightMeasured(height: Int) {
        rvHeightSizes.add(height)
        val sizesCount = rvHeightSizes.size

        if (binding?.tlStoresAndServices?.tabCount == sizesCount && !rvHeightSet) {
            binding?.rvConcessionaires?.let { rv ->
                val maxRVheight = rvHeightSizes.maxOrNull() ?: return
                rv.post {
                    rv.layoutParams =
                        LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, maxRVheight)
                    rvHeightSet = true
                }
                rv.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Adds a listener on each call; `init` calls it once. Position 0 shows concessionaires, and
     * any other position, or a null tab, shows services.
     */
    fun setUpTabLayout() {
        binding?.tlStoresAndServices?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    showConcessionaires()
                } else {
                    showServices()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
}
