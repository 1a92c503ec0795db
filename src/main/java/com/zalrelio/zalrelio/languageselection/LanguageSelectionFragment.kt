/*
 * Shows the app's languages and applies the one the user taps. In onViewCreated the view model
 * loads the available locales, and its LiveData refills the adapter. A tap stores the locale
 * string and calls onBack, which hands the language and country to Lokalise, saves the string only
 * if that succeeds, and shows a notification either way. onBack then signals the previous screen
 * and pops this one. The binding exists only between onCreateView and onDestroyView.
 */
package com.zalrelio.zalrelio.languageselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.FragmentLanguageSelectionBinding
import com.zalrelio.zalrelio.view.root.usecase.ProfileV2FeatureManager
import com.zalrelio.ui.baserecyclerview.BaseDividerItemDecorator
import com.zalrelio.ui.baserecyclerview.initialize
import com.zalrelio.ui.toolbar.compose.initToolbar
import com.zalrelio.ui.util.showSuccessNotification
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.util.logging.RemoteLogger
import com.lokalise.sdk.Lokalise
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle
import zalrelio.com.analytics.analytics.annotation.TrackState

@AndroidEntryPoint
@TrackState(
    pageType = "Language",
    featureType = "Settings",
    pageName = "",
)
@TrackDependOnLifecycle(delayed = true)
class LanguageSelectionFragment :
    Hilt_LanguageSelectionFragment(),
    KlFragment,
    BNoBottomBar,
    ToolbarModification.TCustomToolbar {

    /**
     * Cleared in onDestroyView so the old view hierarchy is not kept alive, and binding returns
     * null after that, which is why callers use safe calls.
     */
    private var _binding: FragmentLanguageSelectionBinding? = null
    private val binding get() = _binding

    @Inject
    lateinit var settingsPersister: SettingsPersister

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var profileV2FeatureManager: ProfileV2FeatureManager

    @Inject
    lateinit var remoteLogger: RemoteLogger

    /**
     * The factory passes the injected settingsPersister into the view model; viewModels is lazy,
     * so injection has already happened by the first access in onViewCreated.
     */
    private val viewModel by viewModels<LanguageSelectionViewModel> { viewModelFactory { initializer { LanguageSelectionViewModel(settingsPersister) } } }

    /**
     * Set only by an adapter tap; it stays null when the user leaves through the toolbar back
     * button, so onBack then skips the locale change and only signals and pops.
     */
    private var selectedAppLanguage: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the fragment manager attaches the returned root.
        _binding = FragmentLanguageSelectionBinding.inflate(inflater, null, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each access builds a new toolbar hidden with GONE, so the host shows no toolbar and the
     * layout's own toolbar is used.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(context).apply {
            visibility = View.GONE
        }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = LanguageSelectionFragment::class.java.simpleName

    override fun isAnimated(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = LanguageSelectionAdapter { locale ->
            selectedAppLanguage = locale
            onBack()
        }

        binding?.run {
            infoView.bind(getString(R.string.language_selection_info), "", false)

            // Without a context the divider is null and is still passed to the decorator.
            val divider = context?.let { AppCompatResources.getDrawable(it, R.drawable.recyclerview_divider) }
            rvLanguageSelection.initialize(adapter, dividerItemDecorator = BaseDividerItemDecorator(divider))
        }

        binding?.toolbar?.initToolbar(
            title = getString(R.string.language_selection_title),
            topPadding = if (profileV2FeatureManager.isV2Enabled()) 0.dp else 48.dp,
            onBackClick = { onBack() },
        )

        with(viewModel) {
            // Runs on every view creation, including a return from the back stack; observing with
            // viewLifecycleOwner drops the observer when the view is destroyed.
            getAvailableLocales()
            languageSelection.observe(viewLifecycleOwner) { languages ->
                adapter.refreshItems(languages)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun onBack() {
        // Splits at the first "-": "pt-BR" gives "pt" and "BR", and "zh-Hant-TW" gives "zh" and
        // "Hant-TW".
        selectedAppLanguage?.let { localeString ->
            val language = if (localeString.contains("-")) {
                localeString.substring(0, localeString.indexOf("-"))
            } else {
                localeString
            }
            // Without a "-", the whole string is the language and the country is empty: "de" gives
            // "de" and "".
            val country = if (localeString.contains("-")) {
                localeString.substring(localeString.indexOf("-") + 1)
            } else {
                ""
            }

            // Any throwable from setLocale is caught, so a failed switch leaves the stored
            // language unchanged, shows the failure string and logs the exception.
            runCatching {
                Lokalise.setLocale(language, country, context = requireActivity())
            }.onSuccess {
                settingsPersister.setSelectedAppLanguage(localeString)
                activity?.let {
                    it.showSuccessNotification(R.string.language_selection_success)
                }
            }.onFailure { exception ->
                activity?.let {
                    it.showSuccessNotification(R.string.language_selection_failure)
                }
                remoteLogger.logException(exception)
            }
        }

        // Runs whether or not a language was chosen, so the previous screen always gets the
        // "LanguageSelection" key.
        if (profileV2FeatureManager.isV2Enabled()) {
            findNavController().previousBackStackEntry
                ?.savedStateHandle?.set("LanguageSelection", Bundle().apply { putBoolean("LANGUAGE_SELECTED", true) })
        } else {
            viewManager.getContextDependentFragmentManager()?.setFragmentResult("LanguageSelection", Bundle())
        }
        // Popping through the dispatcher lets registered back callbacks run.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
