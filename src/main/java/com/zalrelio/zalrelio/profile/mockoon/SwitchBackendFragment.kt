/*
 * Lets the user choose between the regular backend and a Mockoon server at a typed address, and
 * saves the choice through SettingsPersister. onViewCreated loads the saved flag and address into
 * two radio buttons and a text field. The save button writes both values and then navigates back.
 * The binding exists only between onCreateView and onDestroyView. The visible toolbar is the
 * layout's own, and its top padding depends on the profile V2 flag.
 */
package com.zalrelio.zalrelio.profile.mockoon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.FragmentSwitchBackendBinding
import com.zalrelio.zalrelio.view.root.usecase.ProfileV2FeatureManager
import com.zalrelio.ui.toolbar.compose.initToolbar
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SwitchBackendFragment : Hilt_SwitchBackendFragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar {

    private var _binding: FragmentSwitchBackendBinding? = null

    /**
     * The binding is null outside the view lifecycle, so every use goes through a safe call.
     */
    private val binding get() = _binding

    @Inject
    lateinit var settingsPersister: SettingsPersister

    @Inject
    lateinit var profileV2FeatureManager: ProfileV2FeatureManager

    /**
     * Each access builds a new toolbar and hides it with GONE. The visible toolbar is the one in
     * this fragment's layout, set up in onViewCreated.
     */
    override val customToolbar: Toolbar get() {
        val toolbar: Toolbar = Toolbar_.build(context)
        toolbar.visibility = View.GONE
        return toolbar
    }


    override fun getFragmentTag() = SwitchBackendFragment::class.java.simpleName

    override fun getFragment(): Fragment {
        return this
    }

    override fun isAnimated() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSwitchBackendBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super stops the fragment from holding view references once
        // its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Registers listeners and initializes the radio buttons
            val loyaltyBackendRb = radioGroupSwitchBackend.getChildAt(0) as RadioButton
            // The buttons are taken by position: child 0 is the regular backend and child 1 is
            // Mockoon. If the layout is reordered, the mapping changes, and the cast fails if
            // either child is not a RadioButton.
            val mockoonServerRb = radioGroupSwitchBackend.getChildAt(1) as RadioButton

            setRbState(settingsPersister, mockoonServerRb, loyaltyBackendRb)
            settingsPersister.getMockoonServerIp()?.let { ipAddressInput.setText(it) }

            ipAddressInput.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    val imm = ipAddressInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is forced open as soon as the field gains focus.
                    imm.showSoftInput(ipAddressInput, InputMethodManager.SHOW_FORCED)

                }
                // The format hint shows only while the field has focus and is cleared when focus
                // leaves.
                ipAddressInput.hint = if (hasFocus) "[IP-Address]:[Host]" else ""
            }

            // Listener for the save button
            btnSaveConfig.setOnClickListener {
                // Mockoon is marked active only when its button is checked and the trimmed input
                // is not empty. For example, input of only spaces saves the flag as false even if
                // Mockoon is selected.
                settingsPersister.setMockoonServerActive(mockoonServerRb.isChecked && ipAddressInput.text?.trim().isNullOrEmpty().not())
                settingsPersister.setMockoonServerIp(ipAddressInput.text?.trim().toString())

                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }


        // The top padding is 0 dp when V2 is enabled and 48 dp otherwise. Back navigation is
        // handed to the activity's back dispatcher, the same as after saving.
        binding?.toolbar?.let { toolbar ->
            toolbar.initToolbar(
                getString(R.string.switch_backend),
                topPadding = Dp(if (profileV2FeatureManager.isV2Enabled()) 0f else 48f),
                onBackClick = {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            )
        }
    }

    private fun setRbState(
        settingsPersister: SettingsPersister,
        mockoonRb: RadioButton,
        kAppRb: RadioButton
    ) {
        // The persisted flag is nullable, so a null value counts as inactive and selects the
        // regular backend button.
        if (settingsPersister.getMockoonServerActive() == true) {
            mockoonRb.isChecked = true
        } else {
            kAppRb.isChecked = true
        }
    }
}
