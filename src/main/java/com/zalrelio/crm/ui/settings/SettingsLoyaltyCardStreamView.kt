/*
 * A FrameLayout that shows the customer's loyalty cards in a ViewPager2, with neighbouring cards
 * peeking in from the sides, and handles deleting a card. bind() fills the pager from the injected
 * adapter and stores its arguments so a successful delete can rebuild the pager with the same page
 * and flag. Deletion and the loading indicator both go through a ViewModel taken from the view
 * tree, and their flows are collected only while the lifecycle owner is at least STARTED. Calls
 * that go through the ViewModel do nothing when no ViewModelStoreOwner is found.
 */
package com.zalrelio.crm.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.databinding.SettingsLoyaltyCardStreamPagerBinding
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.util.DisplayUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@StabilityInferred(parameters = 0)
@EViewGroup
class SettingsLoyaltyCardStreamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    @Bean
    protected lateinit var klLoadingAnimation: KLLoadingAnimation
    @Bean
    protected lateinit var kSnackbarManager: KSnackbarManager
    @Bean
    protected lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer
    @Bean
    protected lateinit var loyaltyCustomerManager: LoyaltyCustomerManager
    @Bean
    protected lateinit var settingsLoyaltyCardAdapter: SettingsLoyaltyCardAdapter

    private lateinit var binding: SettingsLoyaltyCardStreamPagerBinding
    @JvmField
    final var instanceStatePageIndex: Int = 0
    /**
     * Kept so the rebind after a delete reuses the last Xtra flag.
     */
    private var instanceStateXtraEnabled: Boolean = false
    /**
     * The running deletedCard collector, so that only one collector at a time reports delete
     * results.
     */
    private var deletedCardJob: Job? = null

    /**
     * Null when the view tree has no ViewModelStoreOwner.
     */
    protected val settingsLoyaltyCardStreamViewModel by lazy(LazyThreadSafetyMode.NONE) {
        findViewTreeViewModelStoreOwner()?.let {
            ViewModelProvider(it).get(SettingsLoyaltyCardStreamViewModel::class.java)
        }
    }

    init {
        binding = SettingsLoyaltyCardStreamPagerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Both values are stored before the customer check, so even a bind that returns early updates
     * what a later rebind will use.
     */
    fun bind(startPageIndex: Int, isXtraEnabled: Boolean = false) {
        instanceStatePageIndex = startPageIndex
        instanceStateXtraEnabled = isXtraEnabled

        if (loyaltyCustomerManager.loyaltyCustomer == null) {
            return
        }

        settingsLoyaltyCardAdapter.setIsXtraEnabled(isXtraEnabled)
        binding.viewPager.adapter = this.settingsLoyaltyCardAdapter
        binding.viewPager.setCurrentItem(startPageIndex)

        // A dismiss that has no extended card number is ignored.
        settingsLoyaltyCardAdapter.setOnDismissListener { position, extendedCardNumber ->
            extendedCardNumber?.let {
                deleteCard(position, extendedCardNumber)
            }
        }

        val cardMarginLeft = ViewUtil.dpToPx(26)
        val cardMarginRight = ViewUtil.dpToPx(16)
        val offsetPx = cardMarginLeft + cardMarginRight

        val screenWidth = DisplayUtils.getScreenWidth(context)

        // Example: with a 1080 px wide screen and dpToPx(100) returning 300, this gives 240. If
        // offsetPx is 126, the page at position 1 moves 366 px to the left.
        val offsetPx2: Int = (screenWidth / 2) - ViewUtil.dpToPx(100)


        // Keeps three pages on each side laid out, so the shifted neighbours are actually drawn.
        binding.viewPager.offscreenPageLimit = 3
        // Shift pages horizontally so the neighbouring cards stay partly visible
        binding.viewPager.setPageTransformer { page, position -> page.translationX = -(offsetPx2 + offsetPx) * position }

        loyaltyButtonRenderer.shrinkExtendKCardButtonListener?. onShrinkExtendKCardButton(0, 0, -1, -1)
    }

    private fun deleteCard(position: Int, extendedCardNumber: String) {
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        // removeCard runs on every dismiss, even when a collector is already running.
        lifecycleOwner.lifecycleScope.launch {
            settingsLoyaltyCardStreamViewModel?.removeCard(position, extendedCardNumber)
            // If an earlier collector is still active, it reports this result too, which avoids a
            // duplicate snackbar.
            if (deletedCardJob?.isActive == true) return@launch
            // This is the Job of the coroutine launched here.
            deletedCardJob = coroutineContext[Job]
            // Suspends until the owner is destroyed, and restarts the collection each time the
            // owner reaches STARTED again.
            this@SettingsLoyaltyCardStreamView.findViewTreeLifecycleOwner()?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                settingsLoyaltyCardStreamViewModel?.deletedCard?.collect {
                    if (it) {
                        kSnackbarManager.showInfoSnackbar(R.string.card_sucessful_deleted)
                        // Rebinds the adapter with the stored page index and flag.
                        bind(instanceStatePageIndex, instanceStateXtraEnabled)
                    } else {
                        kSnackbarManager.showGenericErrorSnackbar()
                    }
                }
            }
        }
    }

    fun getViewPager(): ViewPager2? {
        return if (::binding.isInitialized) binding.viewPager else null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A new collector starts on each attach. It ends when the owner's lifecycle is destroyed.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            this@SettingsLoyaltyCardStreamView.findViewTreeLifecycleOwner()?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                settingsLoyaltyCardStreamViewModel?.loadingFlow?.collect {
                    if (it) {
                        klLoadingAnimation.show()
                    } else {
                        klLoadingAnimation.dismiss()
                    }
                }
            }
        }
    }
}
