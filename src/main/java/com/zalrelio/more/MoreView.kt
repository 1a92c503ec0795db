/*
 * Custom FrameLayout that inflates its own layout once, then fills it from a mixed list of items.
 * config splits that list into MainItem, SubItem and CustomItem groups and hands each group to its
 * module. It then sets the version text and picks which account header to show. The
 * isLoyaltyInCidaasEnabled flag chooses between the new and the legacy header in both config and
 * setAccountHeaderClickListener, so the listener reaches the visible header only if both calls see
 * the same flag value. Every step goes through the nullable binding, so calls made before init do
 * nothing.
 */
package com.zalrelio.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.more.custom.CustomItem
import com.zalrelio.more.databinding.MoreViewBinding
import com.zalrelio.more.features.MoreModuleFeaturesManager
import com.zalrelio.more.main.MainItem
import com.zalrelio.more.sub.SubItem
import com.zalrelio.ui.login.AccountHeaderViewLegacy
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import com.zalrelio.common.model.store.Store
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class MoreView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Bean
    protected lateinit var coreConfig: CoreConfig

    @Bean
    protected lateinit var featuresManager: MoreModuleFeaturesManager

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    private var binding: MoreViewBinding? = null

    @AfterViews
    protected fun init() {
        // The guard stops a repeated init from inflating and attaching a second copy of the
        // layout.
        if (binding == null) {
            binding = MoreViewBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    fun config(moreItems: List<MoreItem>) {
        // Items of none of the three types are dropped, and each group keeps the order of the
        // input list.
        val mainItems = moreItems
                .filterIsInstance<MainItem>()
                .toList()

        val subItems = moreItems
                .filterIsInstance<SubItem>()
                .toList()

        val customItems = moreItems
                .filterIsInstance<CustomItem>()
                .toList()

        buildMainModule(mainItems)
        buildSubModule(subItems)
        buildCustomView(customItems)

        // The version text is rebuilt on every config call, so a changed home store shows up on
        // the next call.
        modifyVersionCodeText()

        binding?.let {
            // Afterwards exactly one of the two headers is visible; the legacy one is refreshed
            // with modifyHeader(true), the new one with no argument.
            if (featuresManager.isLoyaltyInCidaasEnabled) {
                it.accountHeaderView.visible()
                it.accountHeaderViewLegacy.gone()
                it.accountHeaderView.modifyHeader()
            } else {
                it.accountHeaderView.gone()
                it.accountHeaderViewLegacy.visible()
                it.accountHeaderViewLegacy.modifyHeader(true)
            }
        }
    }

    /**
     * Call after config; before init the binding is null and the listener is dropped.
     */
    fun setAccountHeaderClickListener(clicked: AccountHeaderViewLegacy.OnLoginClicked?) {
        if (featuresManager.isLoyaltyInCidaasEnabled) {
            binding?.accountHeaderView?.setOnAccountHeaderClickListener(clicked)
        } else {
            binding?.accountHeaderViewLegacy?.setOnAccountHeaderClickListener(clicked)
        }
    }

    private fun buildMainModule(mainItems: List<MainItem>?) {
        binding?.mainModule?.init(mainItems)
    }

    private fun buildSubModule(subItems: List<SubItem>?) {
        binding?.subModule?.init(subItems)
    }

    private fun buildCustomView(customItems: List<CustomItem>?) {
        // Replaces rather than appends: old custom views are removed first, so repeated config
        // calls do not duplicate them.
        binding?.customView?.apply {
            removeAllViews()
            customItems?.let {
                for (item in it) {
                    // addView throws if an item's view already has another parent.
                    addView(item.view)
                }
            }
        }
    }

    private fun modifyVersionCodeText() {
        binding?.textVersioncode?.apply {
            // For example, version name 2.3.1 and code 231 give the text "2.3.1 231".
            text = "${coreConfig.appVersionName} ${coreConfig.appVersionCode}"

            val homeStore: Store? = settingsPersister.homeStore
            // Extra bottom padding is added only when a home store exists and has the loyalty
            // program enabled; otherwise the existing padding is kept, not reset.
            if (homeStore != null) {
                if (homeStore.isLoyaltyProgramEnabled) {
                    // The dimension is converted to whole pixels and keeps start, top and end
                    // padding as they are.
                    val paddingBottom = resources.getDimensionPixelOffset(R.dimen.loyalty_card_button)
                    setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
                }
            }
        }
    }
}
