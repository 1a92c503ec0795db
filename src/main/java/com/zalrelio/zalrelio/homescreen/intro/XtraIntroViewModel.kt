/*
 * Drives a paged intro screen: a StateFlow holds the pages, the current position, translated texts
 * and legal URLs, while a SharedFlow carries one-off navigation effects. On creation the state is
 * built from fallback resources, then a collector on the labels repository swaps in translations
 * for the home store's country whenever labels change. onNext and onPrevious move the position one
 * page at a time. Stepping past either end emits NavigateToHome, and only finishing forward also
 * persists that the onboarding was shown.
 */
package com.zalrelio.zalrelio.homescreen.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.label.TranslationsItem
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.dao.CountryConfigDao
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.imprint.fragments.ILabelsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

class XtraIntroViewModel(
    private val settingsPersister: SettingsPersister,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val labelsRepository: ILabelsRepository,
    private val countryConfigDao: CountryConfigDao,
    private val firstOnboardingImageUseCase: FirstOnboardingImageUseCase
) : ViewModel() {
    /**
     * The xtra intro state data
     */
    private val _state: MutableStateFlow<XtraIntroState> = MutableStateFlow(initialXtraIntroState())
    val state: StateFlow<XtraIntroState> = _state.asStateFlow()

    /**
     * The xtra intro effects data
     */
    private val _effects = MutableSharedFlow<XtraIntroEffect>()
    val effects: SharedFlow<XtraIntroEffect> = _effects.asSharedFlow()

    /**
     * Runs for the lifetime of viewModelScope. Because of collectLatest, a newer labels emission
     * cancels the handling of an older one that is still in progress.
     */
    init {
        viewModelScope.launch {
            labelsRepository.labels.collectLatest { xtraOnboardingTranslationState ->
                // translations of the label whose country matches the home store's country code
                val translations =
                    xtraOnboardingTranslationState.contentOrNull?.find {
                        // Both sides must match exactly after uppercasing with Locale.ROOT, so a
                        // home store code of "de" matches a label country of "DE". If no item
                        // matches, or the content is not available, translations is null and every
                        // page falls back to its string resources.
                        it.country == getHomeStoreCountryCodeUseCase().code.uppercase(Locale.ROOT)
                    }?.translations

                // The copy keeps currentPosition, animateForward and the URLs and replaces only
                // the pages and texts. The page count depends on the country, not on the labels,
                // so the current position stays within range.
                _state.emit(
                    _state.value.copy(
                        pages = createIntroPages(translations),
                        sharedTranslations = SharedTranslations(
                            button = translations?.xtraOnboardingButton,
                            termsAndConditionsStart = translations?.xtraTermsAndConditionsStart,
                            termsAndConditionsTerms = translations?.xtraTermsAndConditionsTerms,
                            termsAndConditionsMid = translations?.xtraTermsAndConditionsMid,
                            termsAndConditionsPrivacy = translations?.xtraTermsAndConditionsPrivacy,
                            raffleEnd = translations?.xtraRaffleEnd,
                            raffleTerms = translations?.xtraRaffleTerms,
                            raffleStart = translations?.xtraRaffleStart,
                        )
                    )
                )
            }
        }
    }

    /**
     * Builds three pages, or four when the home store is Germany. The fourth page is flagged as
     * the raffle page, and listOfNotNull drops the null entry for every other country. With the
     * default null translations, each title and description is null, so the fallback resources are
     * used.
     */
    private fun createIntroPages(translations: TranslationsItem? = null): List<IntroPage> {
        val listPages = listOfNotNull(
            // Page 1
            IntroPage(
                image = firstOnboardingImageUseCase.invoke(),
                title = translations?.xtraOnboardingTitle1,
                description = translations?.xtraOnboardingSubtitle1,
                fallbackTitle = R.string.xtra_intro_title_1,
                fallbackDescription = R.string.xtra_intro_description_1
            ),
            // Page 2
            IntroPage(
                R.drawable.xtra_onboarding_2,
                translations?.xtraOnboardingTitle2,
                translations?.xtraOnboardingSubtitle2,
                R.string.xtra_intro_title_2,
                R.string.xtra_intro_description_2
            ),
            // Page 3
            IntroPage(
                R.drawable.xtra_onboarding_3,
                translations?.xtraOnboardingTitle3,
                translations?.xtraOnboardingSubtitle3,
                R.string.xtra_intro_title_3,
                R.string.xtra_intro_description_3
            ),
            // Page 4
            if (getHomeStoreCountryCodeUseCase() == CountryCode.GERMANY) {
                IntroPage(
                    R.drawable.xtra_onboarding_4,
                    translations?.xtraOnboardingTitle4,
                    translations?.xtraOnboardingSubtitle4,
                    R.string.xtra_intro_title_4,
                    R.string.xtra_intro_description_4,
                    rafflePage = true
                )
            } else {
                null
            }

        )
        return listPages
    }

    private fun initialXtraIntroState(): XtraIntroState {
        // The state starts at position 0 with no translated texts. Each URL becomes an empty
        // string when the country config or any step of its chain is missing.
        return XtraIntroState(
            createIntroPages(),
            0,
            termsAndConditionsUrl = countryConfigDao.countryConfigForHomeStore?.loyalty?.termsAndConditions?.url
                ?: "",
            privacyPolicyUrl = countryConfigDao.countryConfigForHomeStore?.loyalty?.dataProtection?.url
                ?: "",
            sharedTranslations = SharedTranslations(
                button = null,
                termsAndConditionsStart = null,
                termsAndConditionsTerms = null,
                termsAndConditionsMid = null,
                termsAndConditionsPrivacy = null,
                raffleEnd = null,
                raffleStart = null,
                raffleTerms = null
            ),
            raffleUrl = countryConfigDao.countryConfigForHomeStore
                ?.legalInformation?.raffleTermsAndConditions?.url ?: ""
        )
    }

    /**
     * should be called when on the bottom the next button is clicked
     */
    fun onNext() {
        // Example with four pages: from position 2, nextPos is 3, which is less than 4, so the
        // screen moves forward. From position 3, nextPos is 4, so the flow finishes instead.
        val nextPos = _state.value.currentPosition + 1
        if (nextPos < _state.value.pages.size) {
            viewModelScope.launch {
                _state.emit(_state.value.copy(currentPosition = nextPos, animateForward = true))
            }
        } else {
            viewModelScope.launch {
                // The flag is set before the effect is emitted, and
                // XtraOnboardingAvailabilityUseCase checks it to decide whether the onboarding is
                // offered again.
                settingsPersister.setXtraOnboardingShown(true)
                // The effects flow is created with no replay or buffer, so an effect emitted while
                // nothing is collecting is dropped rather than delivered later.
                _effects.emit(XtraIntroEffect.NavigateToHome)
            }
        }
    }

    /**
     * should be called when on the bottom the previous button is clicked
     */
    fun onPrevious() {
        val currentPos = _state.value.currentPosition
        // Going back from the first page leaves the onboarding without setting the shown flag, so
        // it can be offered again.
        if (currentPos == 0) {
            viewModelScope.launch {
                _effects.emit(XtraIntroEffect.NavigateToHome)
            }
        } else {
            viewModelScope.launch {
                // animateForward is false here so that the page transition runs in the backward
                // direction.
                _state.emit(_state.value.copy(currentPosition = currentPos - 1, animateForward = false))
            }
        }
    }
}
