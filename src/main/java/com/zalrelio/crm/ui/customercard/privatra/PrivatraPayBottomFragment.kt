/*
 * Shows the PrivaTra payment screen: a customer info box on top and a child fragment, built by the
 * injected factory, below it in fragment_container. newInstance stores the entry point as a string
 * argument. onViewCreated calls init, which shows the info box and then adds the child fragment,
 * turning that string back into the enum. The KCard V2 flag picks the info box: with it on, a
 * Compose view reads the activity-scoped CustomerCardViewModel; with it off, the classic view is
 * bound from LoyaltyCustomerManager and a clipboard listener shows a toast on copy between
 * onResume and onPause.
 */
package com.zalrelio.crm.ui.customercard.privatra

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.KCardFeaturesManager
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.databinding.FragmentPrivatraBottomBinding
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragmentsFactory
import com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.views.components.PrivaTraXtraCustomerInfoBoxView
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.navigation.ViewManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.AnalyticsEventController

@AndroidEntryPoint
class PrivatraPayBottomFragment : Hilt_PrivatraPayBottomFragment(R.layout.fragment_privatra_bottom) {

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var analyticsEventController: AnalyticsEventController

    @Inject
    lateinit var customerCardFragmentsFactory: CustomerCardFragmentsFactory

    @Inject
    lateinit var kCardFeaturesManager: KCardFeaturesManager

    @Inject
    lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Inject
    lateinit var featuresManager: FeaturesManager

    private val binding by viewBinding(FragmentPrivatraBottomBinding::bind)

    /**
     * Scoped to the activity, so the Compose info box shares one CustomerCardViewModel instance
     * with other fragments of the same activity.
     */
    private val customerCardViewModel: CustomerCardViewModel by activityViewModels()

    /**
     * Built lazily on first use, after the fragment is attached, so the same listener instance
     * goes to both add and remove and the removal matches the registration.
     */
    private val onPrimaryClipChangedListener by lazy {
        val inflater: View = layoutInflater.inflate(R.layout.copy_toast_layout, null)
        val copyToast = Toast(context).apply {
            view = inflater
            // Puts the toast at the top of the screen, 100 pixels down, with no horizontal offset.
            setGravity(Gravity.TOP, 0, 100)
        }
        ClipboardManager.OnPrimaryClipChangedListener {
            copyToast.show()
        }
    }

    companion object {

        /**
         * @param openedFrom where the PrivaTra screen has been opened from
         */
        fun newInstance(openedFrom: PrivatraOpenedFromEnum? = null): PrivatraPayBottomFragment {
            // The enum is stored as a string made by privaTraOpenedFromToString, and init converts
            // it back with stringToPrivaTraOpenedFrom.
            val args = bundleOf(
                OPENED_FROM to PrivatraOpenedFromEnum.privaTraOpenedFromToString(openedFrom)
            )

            val fragment = PrivatraPayBottomFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onResume() {
        if (!kCardFeaturesManager.isKCardV2Enabled()) {
            (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                ?.addPrimaryClipChangedListener(onPrimaryClipChangedListener)
        }
        super.onResume()
    }

    override fun onPause() {
        if (!kCardFeaturesManager.isKCardV2Enabled()) {
            (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                ?.removePrimaryClipChangedListener(onPrimaryClipChangedListener)
        }
        super.onPause()
    }

    /**
     * Read from the arguments on each access; it is null when the fragment has no arguments or no
     * value under OPENED_FROM.
     */
    private val openedFrom: String?
        get() = arguments?.getString(OPENED_FROM)

    fun init() {
        showCustomerInfoBox()
        val fragmentManager: FragmentManager = childFragmentManager
        // After the fragment is recreated, the child fragment manager restores the child on its
        // own, so adding another would stack a second copy in the container.
        if (fragmentManager.findFragmentById(R.id.fragment_container) != null) return
        fragmentManager.beginTransaction().apply {
            with(customerCardFragmentsFactory.createCustomerCardBottomFragment(
                openedFrom = PrivatraOpenedFromEnum.stringToPrivaTraOpenedFrom(openedFrom)
            )) {
                // Runs only while fragment_container holds no fragment, placing the bottom fragment
                // in fragment_container under the tag the factory supplies.
                add(R.id.fragment_container, getFragment(), getFragmentTag())
                commit()
            }
        }

    }

    private fun showCustomerInfoBox() {
        if (kCardFeaturesManager.isKCardV2Enabled()) {
            with(binding.customerInfoBox) {
                gone()
            }
            with(binding.customerInfoBoxV2) {
                visible()

                // Disposes the composition when the view tree's lifecycle is destroyed, so the
                // content is released together with the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    PrivaTraXtraCustomerInfoBoxView(customerCardViewModel)
                }
            }
        } else {
            val loyaltyCustomer = loyaltyCustomerManager.loyaltyCustomer

            // Builds the display name: firstname "Ana" and lastname "Ro" give "Ana Ro"; firstname
            // only gives "Ana " with a trailing space; with neither, or with no customer, it stays
            // empty.
            var username = ""
            loyaltyCustomer?.firstname?.let {
                username = "$it "
            }
            loyaltyCustomer?.lastname?.let {
                username += it
            }

            with(binding.customerInfoBoxV2) {
                gone()
            }
            with(binding.customerInfoBox) {
                visible()
                // With no loyalty customer, the card number is null and points fall back to 0.
                bind(
                    cardNumber = loyaltyCustomer?.extendedCardNumber,
                    fullName = username,
                    points = loyaltyCustomer?.points ?: 0
                )
            }
        }
    }
}

/**
 * Argument key shared by newInstance, which writes it, and the openedFrom getter, which reads it.
 */
private const val OPENED_FROM = "opened from"
