/*
 * A ConstraintLayout that inflates its binding, gives its recycler view a ProfileAdapter with a
 * divider decoration, and fills that adapter from a list of MainItem. buildItems stores the list
 * in items, clears the adapter, then calls the section builders in a fixed order: my account, my
 * store, marketplace, app settings. Each builder adds a MainHeaderItem and then the items of its
 * section, so a header shows even for a section with no items. The marketplace section is left out
 * entirely when the use case reports it disabled.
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

class MainAreaView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
  private var binding = ProfileMainAreaBinding.inflate(LayoutInflater.from(context), this, true)
  private val profileAdapter by lazy { ProfileAdapter() }
  private var items: List<MainItem>? = null
  private val getMarketplaceEnabledUseCase by lazy { GetMarketplaceEnabledUseCase.getInstance() }

  init {
    binding.moreMainRecyclerView.initialize(
      profileAdapter,
      dividerItemDecorator = ProfileDividerItemDecorator(
        AppCompatResources.getDrawable(context, R.drawable.recyclerview_divider)
      )
    )
  }

  private fun buildAppSettings(adapter: ProfileAdapter) {
    adapter.addItem(MainHeaderItem(R.string.more_oax_app_settings_section))
    items?.filter {
      it.mainItemSection == MainItemSection.APP_SETTINGS
    }?.sortedBy { it.ordinal }?.forEach {
      adapter.addItem(it)
    }
  }

  private fun buildMarketPlaceSection(adapter: ProfileAdapter) {
    if (getMarketplaceEnabledUseCase()) {
      adapter.addItem(MainHeaderItem(R.string.oax_online_marketplace))
      // Marketplace items keep their input order because this section has no sort.
      items?.filter {
        it.mainItemSection == MainItemSection.MARKETPLACE
      }?.forEach {
        adapter.addItem(it)
      }
    }
  }

  private fun buildMyAccountSection(adapter: ProfileAdapter) {
    adapter.addItem(MainHeaderItem(R.string.profile_my_account))
    // Items are sorted by ordinal, so two account items with ordinals 3 and 1 are added as 1 then
    // 3.
    items?.filter {
      it.mainItemSection == MainItemSection.MY_ACCOUNT
    }?.sortedBy { it.ordinal }?.forEach {
      adapter.addItem(it)
    }
  }

  private fun buildMyStoreSection(adapter: ProfileAdapter) {
    adapter.addItem(MainHeaderItem(R.string.more_oax_my_store_section))
    items?.filter {
      it.mainItemSection == MainItemSection.MY_STORE
    }?.sortedBy { it.ordinal }?.forEach {
      adapter.addItem(it)
    }
  }

  fun buildItems(mainItems: List<MainItem>?) {
    // A null list leaves both the stored items and the current rows as they are.
    if (mainItems != null) {
      items = mainItems
      // Clearing first makes a repeated call replace the rows instead of appending a second copy
      // of every section.
      profileAdapter.clearItems()
      buildMyAccountSection(profileAdapter)
      buildMyStoreSection(profileAdapter)
      buildMarketPlaceSection(profileAdapter)
      buildAppSettings(profileAdapter)
    }
  }
}
