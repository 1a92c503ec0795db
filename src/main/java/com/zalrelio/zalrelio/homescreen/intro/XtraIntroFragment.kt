/*
 * Shows a sequence of intro pages in Compose and leaves the screen when the view model asks for
 * it. The injected fields feed a hand-built view model factory and a lazily built labels
 * repository. onViewCreated starts a label fetch on that same repository and turns the
 * NavigateToHome effect into a back navigation. All page movement happens in the view model; the
 * UI only renders currentPosition and forwards the two buttons.
 */
package com.zalrelio.zalrelio.homescreen.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.dao.CountryConfigDao
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.zalrelio.imprint.fragments.ImprintModule
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The Xtra introduction: the pages of [XtraIntroViewModel] one at a time with next and back; after the last page
 * (or back from the first) the screen is left.
 */
@AndroidEntryPoint
class XtraIntroFragment : Hilt_XtraIntroFragment() {

    /**
     * XtraIntroFragment_MembersInjector sets these during injection; because they are lateinit,
     * reading one before then throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var settingsPersister: SettingsPersister
    @Inject lateinit var countryConfigDao: CountryConfigDao
    @Inject lateinit var klDataApi: KlDataApi
    @Inject @IoDispatcher lateinit var ioDispatcher: CoroutineDispatcher
    @Inject lateinit var viewManager: ViewManager

    /**
     * Built on first access and then cached, so the view model and the fetch in onViewCreated
     * share one instance; that first access needs an attached fragment, or requireContext throws.
     */
    private val labelsRepository by lazy {
        ImprintModule().provideLabelsRepository(requireContext(), ioDispatcher, klDataApi)
    }

    /**
     * The initializer runs only when this fragment's store has no view model yet, so a retained
     * view model keeps its first dependencies; first access must follow injection because the
     * lambda reads lateinit fields.
     */
    private val viewModel: XtraIntroViewModel by viewModels {
        viewModelFactory {
            initializer {
                // This one value goes both to the view model and to the image use case.
                val countryCode = GetHomeStoreCountryCodeUseCase.getInstance()
                XtraIntroViewModel(
                    settingsPersister,
                    countryCode,
                    labelsRepository,
                    countryConfigDao,
                    FirstOnboardingImageUseCase(countryCode)
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.state.collectAsState()
                // Indexes pages directly, so currentPosition must lie inside pages; an empty list
                // or an out-of-range position throws during composition.
                val page = state.pages[state.currentPosition]
                Column {
                    Image(painterResource(page.image), contentDescription = null)
                    // A null translated title or description falls back to the page's string
                    // resource.
                    Text(page.title ?: stringResource(page.fallbackTitle))
                    Text(page.description ?: stringResource(page.fallbackDescription))
                    Row {
                        TextButton(onClick = viewModel::onPrevious) { Text(stringResource(android.R.string.cancel)) }
                        Button(onClick = viewModel::onNext) {
                            // Shows the platform OK text until the shared button translation is
                            // non-null.
                            Text(state.sharedTranslations.button ?: stringResource(android.R.string.ok))
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle scope, so the fetch is cancelled with the view and starts
        // again for each new view.
        viewLifecycleOwner.lifecycleScope.launch { labelsRepository.fetchLabels() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs alongside the fetch and suspends until the view lifecycle scope is cancelled.
            viewModel.effects.collect { effect ->
                when (effect) {
                    // The home effect is handled as a plain back navigation.
                    XtraIntroEffect.NavigateToHome -> viewManager.back()
                }
            }
        }
    }
}
