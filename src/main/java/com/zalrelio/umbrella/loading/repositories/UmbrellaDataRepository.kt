/*
 * Keeps one shared state flow of the umbrella profile, fed from two paths: a database observer
 * started in init, and network calls made by fetch, updateAlertAndFetchProfile and delete. fetch
 * first publishes Loading, then on a background scope calls the profile API, stores or wipes local
 * data depending on the result, updates badge and onboarding preferences, and emits Content or
 * Error. delete returns its own cold flow and mirrors its outcome into the shared state. Badge
 * flags are set from the count of unfinished leak items and cleared on failures.
 */
package com.zalrelio.umbrella.loading.repositories

import com.zalrelio.umbrella.entities.UmbrellaProfile
import com.zalrelio.umbrella.entities.UmbrellaProfileItem
import com.zalrelio.umbrella.entities.UmbrellaProfileState
import com.zalrelio.umbrella.loading.datasources.database.UmbrellaDBService
import com.zalrelio.umbrella.loading.datasources.database.UmbrellaProfileFetcher
import com.zalrelio.umbrella.loading.datasources.database.toUmbrellaProfileItem
import com.zalrelio.umbrella.loading.datasources.network.UmbrellaProfileApi
import com.zalrelio.umbrella.loading.datasources.network.toResult
import com.zalrelio.umbrella.loading.datasources.network.toUmbrellaProfileDeletedResult
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.Locale

class UmbrellaDataRepository(
    private val umbrellaProfileDataSource: Lazy<UmbrellaProfileApi>,
    private val umbrellaDBService: UmbrellaDBService,
    private val umbrellaProfileFetcher: UmbrellaProfileFetcher,
    private val umbrellaPreferencesRepository: UmbrellaPreferencesRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others or the init collector.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * Written by the init collector, fetch, updateAlertAndFetchProfile and delete; exposed
     * read-only by getProfileFlow.
     */
    private val profileStatusFlow: MutableStateFlow<RepositoryState<UmbrellaProfileState>> = RepositoryFlow<UmbrellaProfileState>()

    init {
        scope.launch {
            // distinctUntilChanged skips repeated equal lists, and collectLatest abandons work on
            // an older list when a newer one arrives; an empty list leaves the current state
            // untouched.
            umbrellaProfileFetcher.executeAsFlow()
                .distinctUntilChanged()
                .collectLatest { umbrellaProfileDBEntities ->
                    if (umbrellaProfileDBEntities.isNotEmpty()) {
                        // Rows whose conversion returns null are dropped, so the profile can hold
                        // fewer items than there are rows.
                        val newProfileItems = umbrellaProfileDBEntities.mapNotNull { entity ->
                            entity.toUmbrellaProfileItem()
                        }

                        val umbrellaProfile = UmbrellaProfile(newProfileItems)
                        val umbrellaProfileState = UmbrellaProfileState.LeakContent(umbrellaProfile)
                        profileStatusFlow.emit(RepositoryState.Content(umbrellaProfileState))
                    }
                }
        }
    }

    fun getProfileFlow(): StateFlow<RepositoryState<UmbrellaProfileState>> = profileStatusFlow.asStateFlow()

    /**
     * A null alertId is passed to the API unchanged; only a successful update triggers a full
     * fetch.
     */
    fun updateAlertAndFetchProfile(alertId: String?) {
        scope.launch {
            runCatching {
                umbrellaProfileDataSource.value.updateProfileAlert(alertId)
            }.onSuccess {
                fetch()
            }.onFailure {
                // The Error keeps the last content so observers can still show it.
                profileStatusFlow.emit(RepositoryState.Error(profileStatusFlow.value.contentOrNull, it))
            }
        }
    }

    /**
     * Cold flow: nothing runs until it is collected, and each collection sends a new delete
     * request, emitting Loading first.
     */
    fun delete(): Flow<RepositoryState<UmbrellaProfileState>> = flow {
        emit(RepositoryState.Loading())

        runCatching {
            umbrellaProfileDataSource.value.deleteProfile().toUmbrellaProfileDeletedResult(
                profileStatusFlow.value.contentOrNull,
            )
        }.onSuccess { result ->
            when (result) {
                is UmbrellaProfileState.Uninitialized -> {
                    // Preferences and database are cleared before Uninitialized is published;
                    // because the observer ignores empty lists, the emptied table does not replace
                    // this state.
                    umbrellaPreferencesRepository.resetUmbrella()
                    umbrellaDBService.deleteDatabase()
                    profileStatusFlow.emit(RepositoryState.Content(UmbrellaProfileState.Uninitialized))
                    emit(RepositoryState.Content(UmbrellaProfileState.Uninitialized))
                    // Passing true sets the new-badge flag rather than the leak-badge flag.
                    updateBadgeVisibility(true)
                }
                is UmbrellaProfileState.ProfileError -> {
                    // The shared state keeps its last content, while the returned flow reports an
                    // error with none.
                    profileStatusFlow.emit(RepositoryState.Error(profileStatusFlow.value.contentOrNull, Throwable()))
                    emit(RepositoryState.Error(null, Throwable()))
                }
                else -> {
                    // nothing is emitted for other states
                }
            }
        }.onFailure {
            // A thrown failure also clears both badge flags.
            emit(RepositoryState.Error(null, Throwable()))
            clearUmbrellaBadgeVisibility()
        }
    }

    fun fetch() {
        // Runs synchronously before the launch, so observers see Loading with the previous content
        // as soon as fetch is called.
        updateStateToLoading()
        scope.launch {
            runCatching {
                // Any language other than German maps to English, e.g. "fr" becomes "en" and "de"
                // stays "de".
                val languageCode = Locale.getDefault().language.let {
                    if (it != "de") "en" else it
                }

                umbrellaProfileDataSource.value.getProfile(languageCode).toResult()
            }.onSuccess { umbrellaProfileStatus ->
                if (umbrellaProfileStatus is UmbrellaProfileState.LeakContent) {
                    umbrellaDBService.saveProfileItems(umbrellaProfileStatus.umbrellaProfile.profileItems)
                    // With three items of which one is done, the new-leak count is 2 and the leak
                    // badge is set.
                    val newLeaks = umbrellaProfileStatus.umbrellaProfile.profileItems.filter { !it.done }
                    updateNewLeaksStatus(newLeaks)
                }

                // A changed profile wipes the stored preferences and items.
                if (umbrellaProfileStatus is UmbrellaProfileState.ProfileChanged) {
                    umbrellaPreferencesRepository.resetUmbrella()
                    umbrellaDBService.deleteDatabase()
                }

                // Any result other than ProfileError marks onboarding complete and records a
                // refresh date.
                if (umbrellaProfileStatus !is UmbrellaProfileState.ProfileError) {
                    // After getting successful response from profile api, mark that umbrella onboarding is completed
                    umbrellaPreferencesRepository.updateOnboardingCompleted(true)
                    umbrellaPreferencesRepository.updateUmbrellaRefreshDate()
                }

                // Emitted only after all side effects above, so preferences and database are
                // updated first.
                profileStatusFlow.emit(RepositoryState.Content(umbrellaProfileStatus))
            }.onFailure {
                profileStatusFlow.emit(RepositoryState.Error(profileStatusFlow.value.contentOrNull, it))
                clearUmbrellaBadgeVisibility()
            }
        }
    }

    private fun updateNewLeaksStatus(newLeaks: List<UmbrellaProfileItem>) {
        // With no unfinished items, both badge flags are cleared instead of storing a zero count.
        if (newLeaks.isNotEmpty()) {
            // if there are multiple leaks, take the size of the leaks as value
            umbrellaPreferencesRepository.updateUmbrellaNewLeaksCount(newLeaks.size)

            // publish flag that there are new leaks
            updateBadgeVisibility(false)
        } else {
            clearUmbrellaBadgeVisibility()
        }
    }

    private fun updateStateToLoading() {
        // A direct value assignment, unlike the emits elsewhere, so it needs no coroutine.
        profileStatusFlow.value = RepositoryState.Loading(profileStatusFlow.value.contentOrNull)
    }

    /**
     * Only the chosen flag is set to true; the other is left as it is.
     */
    private fun updateBadgeVisibility(isUmbrellaDeleted: Boolean) {
        if (isUmbrellaDeleted) {
            umbrellaPreferencesRepository.updateUmbrellaNewBadgeVisibility(true)
        } else {
            umbrellaPreferencesRepository.updateUmbrellaLeakBadgeVisibility(true)
        }
    }

    private fun clearUmbrellaBadgeVisibility() {
        umbrellaPreferencesRepository.updateUmbrellaNewBadgeVisibility(false)
        umbrellaPreferencesRepository.updateUmbrellaLeakBadgeVisibility(false)
    }
}
