/*
 * Creates the customer card fragments, choosing between the V2 classes and the original ones
 * according to the KCard V2 feature flag. Each create method asks kCardFeaturesManager at call
 * time, so a flag change affects later calls without building a new factory. The bottom and main
 * card fragments get an argument bundle, and the bottom fragment's keys differ by variant. The top
 * fragment is returned without arguments.
 */
package com.zalrelio.crm.ui.customercard.qr

import android.os.Bundle
import androidx.core.os.bundleOf

import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.featureflags.KCardFeaturesManager
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.CustomerCardBottomFragmentV2
import com.zalrelio.crm.ui.customercard.qr.v2.customercardfragment.CustomerCardFragmentV2
import com.zalrelio.crm.ui.customercard.qr.v2.topfragment.CustomerCardTopFragmentV2
import com.zalrelio.uicore.baseview.KlFragment
import javax.inject.Inject

class CustomerCardFragmentsFactory @Inject constructor(
    private val kCardFeaturesManager: KCardFeaturesManager,
) {
    fun createCustomerCardBottomFragment(
        openedFrom: PrivatraOpenedFromEnum? = null,
        isOpenedFromSliderOrTeaser: Boolean = false,
        isOpenedFromRetentionDialog: Boolean = false,
        showSavePaperToggleOffToast: Boolean = false,
        showSavePaperToggleOnToast: Boolean = false,
    ): KlFragment {
        val fragment: KlFragment
        // The flag is queried on every call rather than stored in the factory, and `fragment` is
        // assigned inside the same branch so the fragment class and bundle always match.
        val bundle = if (kCardFeaturesManager.isKCardV2Enabled()) {
            fragment = CustomerCardBottomFragmentV2()
            // V2 gets openedFrom, which defaults to null and is then stored as a null entry under
            // its key. The slider/teaser and retention-dialog parameters are ignored in this
            // branch.
            bundleOf(
                "opened from" to openedFrom,
                "save paper toggle off toast" to showSavePaperToggleOffToast,
                "save paper toggle on toast" to showSavePaperToggleOnToast,
            )
        } else {
            fragment = CustomerCardBottomFragment()
            // The original variant drops openedFrom and passes the slider/teaser and retention
            // flags instead. The two toast keys use the same strings as in the V2 branch.
            bundleOf(
                "open_from_slider_or_teaser" to isOpenedFromSliderOrTeaser,
                "RETENTION_DIALOG" to isOpenedFromRetentionDialog,
                "save paper toggle off toast" to showSavePaperToggleOffToast,
                "save paper toggle on toast" to showSavePaperToggleOnToast,
            )
        }
        // Arguments are set on the new fragment before it is returned, so callers receive it ready
        // to add.
        fragment.arguments = bundle
        return fragment
    }

    fun createCustomerCardTopFragment(): KlFragment {
        return if (kCardFeaturesManager.isKCardV2Enabled()) {
            CustomerCardTopFragmentV2()
        } else {
            // Neither top variant gets arguments, so this method takes no parameters.
            CustomerCardTopFragment()
        }
    }

    fun createCustomerCardFragment(isOpenedFromSliderOrTeaser: Boolean = false): KlFragment {
        val fragment: KlFragment
        val bundle: Bundle
        if (kCardFeaturesManager.isKCardV2Enabled()) {
            fragment = CustomerCardFragmentV2()
            // Both branches build an identical bundle, and only the fragment class differs between
            // them.
            bundle = bundleOf(
                "open_from_slider_or_teaser" to isOpenedFromSliderOrTeaser,
            )
        } else {
            fragment = CustomerCardFragment()
            bundle = bundleOf(
                "open_from_slider_or_teaser" to isOpenedFromSliderOrTeaser,
            )
        }
        fragment.arguments = bundle
        return fragment
    }
}
