/*
 * Shows a forgot-PIN screen with a close button and a button that deletes the user's stored MPay
 * data so a new PIN can be set. The toolbar text, colour and close icon, and the hidden bottom bar
 * and loyalty button, are declared through the implemented interfaces. Tapping set-new-PIN checks
 * connectivity first. When online, it subscribes to the view model's delete-success flow and then
 * asks the view model to delete; a true result clears card data and the view stack and opens the
 * PIN screen. When offline, it shows a no-internet dialog whose action clears the stack and
 * switches to the profile tab.
 */
package com.zalrelio.mpay.ui.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalrelio.mpay.R
import com.zalrelio.mpay.databinding.FragmentMpayForgotPinBinding
import com.zalrelio.mpay.facade.MPayFacade
import com.zalrelio.mpay.ui.dialogs.MPayNoInternetDialog
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.util.isNetworkConnected
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
open class MPayForgotPinFragment : Fragment(),
    KlFragment,
    BNoBottomBar,
    ToolbarModification.TText,
    ToolbarModification.TNavigationIcon,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    KlCustomBackHandling {

    @Bean
    protected lateinit var mPayFacade: MPayFacade

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var viewModel: MPayUserProfileViewModel

    /**
     * Holds the collector started by the latest set-new-PIN tap, so a later tap can cancel it
     * instead of stacking collectors that would each navigate on success.
     */
    private var profileDeleteJob: Job? = null

    override fun getFragment(): MPayForgotPinFragment {
        return this
    }

    override val backButton: Int get() {
        return R.drawable.ic_close_black_24dp
    }

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? get() {
        return null
    }

    override fun getFragmentTag(): String {
        return MPayForgotPinFragment::class.java.simpleName
    }

    override val toolbarText: String get() {
        return getString(R.string.mpay_forgot_pin_title)
    }

    override val toolbarTextColor: Int get() {
        return R.color.kis_secondary_dark_grey
    }

    override fun isAnimated(): Boolean {
        return false
    }

    override fun onBack(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super result is ignored; the inflated binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentMpayForgotPinBinding.inflate(inflater, container, false)
        binding.run {
            mpayForgotPinCloseButton.setOnClickListener {
                viewManager.back()
            }
            mpayForgotPinSetNewPinButton.setOnClickListener {
                // If the fragment has no context, for example after detaching, the tap does
                // nothing.
                context?.let {
                    if (it.isNetworkConnected()) {
                        profileDeleteJob?.cancel()
                        // lifecycleScope runs on the main dispatcher immediately, so this
                        // coroutine reaches collect before deleteUserData below is called. The job
                        // is cancelled with the fragment's lifecycle, not its view.
                        profileDeleteJob = lifecycleScope.launch {
                            viewModel.isProfileDeleteSuccess.collect {
                                // False emissions are ignored; only a successful deletion
                                // navigates.
                                if (it) {
                                    viewModel.clearCreditCardLiveData()
                                    // The stack is cleared first, so the PIN screen is shown on an
                                    // emptied stack rather than above this screen.
                                    viewManager.clearViewStack()
                                    viewManager.showOnTop(MPayPinFragment_.builder().build(), true)
                                }
                            }
                        }
                        viewModel.deleteUserData()
                    } else {
                        // Without a fragment manager, no dialog is shown and the tap has no
                        // visible effect.
                        viewManager.contextDependentFragmentManager?.let {
                            MPayNoInternetDialog {
                                viewManager.clearViewStack()
                                // If the facade has no bottom navigation, the stack is still
                                // cleared but no tab switch happens.
                                mPayFacade.bottomNavigation?.goToProfile()
                            }.safeShow(
                                it,
                                MPayNoInternetDialog.TAG
                            )
                        }
                    }
                }
            }
        }
        return binding.root
    }

}
