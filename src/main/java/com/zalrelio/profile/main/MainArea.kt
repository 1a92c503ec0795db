/*
 * Renders the profile main menu as one RecyclerView list grouped into sections. The constructor
 * inflates the layout and attaches the adapter with a divider decoration. buildItems then stores
 * the given items, clears the adapter and appends the my-store, marketplace and app-settings
 * sections in that order, each as a header followed by its matching items. The marketplace section
 * appears only while the marketplace use case reports it enabled.
 */
package com.zalrelio.profile.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.profile.R
import com.zalrelio.profile.data.MainItem
import com.zalrelio.profile.data.MainItemSection
import com.zalrelio.profile.databinding.ProfileMainAreaBinding
import com.zalrelio.profile.profile.ProfileAdapter
import com.zalrelio.profile.profile.ProfileDividerItemDecorator
import com.zalrelio.ui.baserecyclerview.initialize

class MainArea : ConstraintLayout {
    private val profileAdapter: ProfileAdapter by lazy { ProfileAdapter() }
    private val marketplaceEnabledUseCase: GetMarketplaceEnabledUseCase by lazy {
        GetMarketplaceEnabledUseCase.getInstance()
    }
    private lateinit var binding: ProfileMainAreaBinding

    /**
     * Last non-null list passed to buildItems; the section builders filter this field, so it must
     * be set before they run.
     */
    private var items: List<MainItem>? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            ProfileMainAreaBinding.inflate(LayoutInflater.from(context), this, true)
        binding.moreMainRecyclerView.initialize(
            profileAdapter,
            divider = ProfileDividerItemDecorator(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.recyclerview_divider
                )
            )
        )
    }

    private fun buildMarketPlaceSection(adapter: ProfileAdapter) {
        // When disabled, neither the marketplace header nor any marketplace item is added.
        if(marketplaceEnabledUseCase.invoke()) {
            adapter.addItem(MainHeaderItem(R.string.oax_online_marketplace))
            // Unlike the other two sections, marketplace items keep their input order and are not
            // sorted by ordinal.
            items?.filter { it.mainItemSection == MainItemSection.MARKETPLACE }
                ?.forEach {
                    adapter.addItem(it)
                }
        }
    }

    private fun buildMyStoreSection(adapter: ProfileAdapter) {
        adapter.addItem(MainHeaderItem(R.string.more_oax_my_store_section))
        // Items are sorted by ordinal, e.g. ordinals 2, 0, 1 are listed as 0, 1, 2.
        items?.filter { it.mainItemSection == MainItemSection.MY_STORE }?.sortedBy { it.ordinal }?.forEach {
            adapter.addItem(it)
        }
    }

    private fun buildAppSettings(adapter: ProfileAdapter) {
        adapter.addItem(MainHeaderItem(R.string.more_oax_app_settings_section))
        items?.filter { it.mainItemSection == MainItemSection.APP_SETTINGS }?.sortedBy { it.ordinal }?.forEach {
            adapter.addItem(it)
        }
    }

    fun buildItems(items: List<MainItem>?) {
        // A null list leaves both the stored items and the rows already in the adapter unchanged.
        items?.let {
            this.items = it
            val adapter = profileAdapter
            // Clearing first keeps repeated calls from stacking duplicate headers and items.
            adapter.clearItems()
            buildMyStoreSection(adapter)
            buildMarketPlaceSection(adapter)
            buildAppSettings(adapter)
        }
    }
}
