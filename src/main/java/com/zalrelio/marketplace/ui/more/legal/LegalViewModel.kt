/*
 * Builds the list of legal menu entries for a legal screen and exposes it as a read-only
 * StateFlow. Each entry pairs a title string resource with navigation directions, either to a web
 * view with a URL or to a native detail screen with localised text. Each URL comes from
 * GetLegalUrlUseCase, which receives the URL from marketplace config (possibly null) and a static
 * URL string resource. The list is built once while the ViewModel is constructed, and
 * dispatchEvent only records analytics.
 */
package com.zalrelio.marketplace.ui.more.legal

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.zalrelio.common.locale.GetLocalisedResourcesUseCase
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.legal.MarketplaceConfigLegalInfoProvider
import com.zalrelio.marketplace.ui.more.legal.usecase.GetLegalUrlUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LegalViewModel @Inject constructor(
    private val analytics: Analytics,
    private val getLegalUrlUseCase: GetLegalUrlUseCase,
    private val getLocalisedResourcesUseCase: GetLocalisedResourcesUseCase,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val marketplaceConfigLegalInfoProvider: MarketplaceConfigLegalInfoProvider,
) : ViewModel() {

    /**
     * Declared above _legalItems on purpose: its lazy delegate must already exist when
     * buildLegalItems runs during construction. Moving it below would leave the delegate
     * uninitialised at that point.
     */
    private val localisedResources: Resources by lazy { getLocalisedResourcesUseCase() }

    /**
     * Built synchronously in the constructor, and never reassigned here, so the list keeps its
     * construction-time config, locale and store.
     */
    private val _legalItems = MutableStateFlow(buildLegalItems())
    val legalItems: StateFlow<List<LegalItem>> = _legalItems.asStateFlow()

    fun dispatchEvent(event: LegalEvent) {
        // Used as an expression, so the when must be exhaustive; a new LegalEvent needs a branch
        // here.
        return when (event) {
            LegalEvent.OnInit -> onInit()
        }
    }

    private fun buildLegalItems(): List<LegalItem> {
        // The six web entries always appear in this order. The list is mutable so optional entries
        // can be appended. The config provider is invoked separately for each entry.
        val items = mutableListOf(
            getWebLegalItem(
                titleRes = R.string.mp_legal_imprint,
                url = getLegalUrlUseCase(
                    dynamicUrl = marketplaceConfigLegalInfoProvider()?.legalNotice?.url,
                    staticUrlRes = R.string.mp_url_imprint,
                )
            ),
            getWebLegalItem(
                titleRes = R.string.mp_data_protection,
                url = getLegalUrlUseCase(
                    dynamicUrl = marketplaceConfigLegalInfoProvider()?.privacyPolicy?.url,
                    staticUrlRes = R.string.mp_url_data_protection,
                )
            ),
            getWebLegalItem(
                titleRes = R.string.mp_terms_condition,
                url = getLegalUrlUseCase(
                    dynamicUrl = marketplaceConfigLegalInfoProvider()?.termsConditions?.url,
                    staticUrlRes = R.string.mp_url_terms_and_conditions,
                )
            ),
            getWebLegalItem(
                titleRes = R.string.mp_compliance,
                url = getLegalUrlUseCase(
                    dynamicUrl = marketplaceConfigLegalInfoProvider()?.compliance?.url,
                    staticUrlRes = R.string.mp_url_compliance,
                )
            ),
            getWebLegalItem(
                titleRes = R.string.mp_Disposal,
                url = getLegalUrlUseCase(
                    dynamicUrl = marketplaceConfigLegalInfoProvider()?.wasteAndEnvironmentPolicy?.url,
                    staticUrlRes = R.string.mp_url_disposal,
                )
            ),
            getWebLegalItem(
                titleRes = R.string.mp_infringement,
                url = getLegalUrlUseCase(
                    dynamicUrl = marketplaceConfigLegalInfoProvider()?.reportInfringement?.url,
                    staticUrlRes = R.string.mp_url_infringement,
                )
            ),
        )

        // accessibility statement link follows infringement, only when configured
        val accessibilityStatementUrl =
            marketplaceConfigLegalInfoProvider()?.accessibilityStatement?.url
        // Added only when the config has a non-null accessibility URL. With that URL and a German
        // store, the list has eight entries; with neither, it has six.
        accessibilityStatementUrl?.let {
            items.add(
                getWebLegalItem(
                    titleRes = R.string.mp_accessibility_statement,
                    url = getLegalUrlUseCase(
                        dynamicUrl = it,
                        staticUrlRes = R.string.mp_url_accessibility_statement,
                    )
                )
            )
        }

        // The German store gets a native reference-price entry, always placed last.
        if (isGermanStoreSelected()) {
            items.add(
                getNativeLegalItem(
                    titleRes = R.string.mp_reference_price_legal_title,
                    textRes = R.string.mp_reference_price_legal_text,
                )
            )
        }

        return items
    }

    private fun getNativeLegalItem(
        @StringRes titleRes: Int,
        @StringRes textRes: Int,
    ): LegalItem {
        val title = localisedResources.getString(titleRes)
        // Both strings are resolved now and passed as navigation arguments, so a later locale
        // change is not reflected.
        val whiteListedText = localisedResources.getString(textRes)
        return LegalItem(
            titleRes = titleRes,
            navDirections = NavGraphDirections.actionLaunchLegalDetailFragment(
                legalDetailTitle = title,
                legalDetailText = whiteListedText,
            )
        )
    }

    private fun getWebLegalItem(
        @StringRes titleRes: Int,
        url: String?,
    ): LegalItem {
        val title = localisedResources.getString(titleRes)
        return LegalItem(
            titleRes = titleRes,
            navDirections = NavGraphDirections.actionLaunchMoreWebViewFragment(
                title = title,
                url = url.orEmpty(),
                shouldOverrideUrl = false,
            )
        )
    }

    private fun isGermanStoreSelected(): Boolean {
        // Evaluated once per build, so a later change of home store does not alter the list.
        return getHomeStoreCountryCodeUseCase() == CountryCode.GERMANY
    }

    private fun onInit() {
        // Tracks the screen on every OnInit dispatch; nothing here guards against repeated
        // dispatches.
        analytics.trackScreen(Screen.Legal)
    }
}
