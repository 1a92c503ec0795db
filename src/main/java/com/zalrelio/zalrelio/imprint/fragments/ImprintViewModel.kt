/*
 * Turns the label list from the repository into the text shown on the imprint screen. On creation
 * the view model starts collecting the repository's label flow. On each Content emission it picks
 * the label entry for the home store country and falls back to the German entry when that imprint
 * text is blank. It then fills the entry's template with the cached store company details. The
 * result is published through a read-only StateFlow of ImprintState, while errors are only logged
 * and loading states are ignored.
 */
package com.zalrelio.zalrelio.imprint.fragments

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ImprintViewModel @Inject constructor(
    private val labelRepository: ILabelsRepository,
    private val storeDataCacheProxy: StoreDataCacheProxy
) : ViewModel() {
    private val _imprintState = MutableStateFlow(ImprintState())
    val imprint: StateFlow<ImprintState> = _imprintState.asStateFlow()
    data class ImprintState(
        val imprintMain: String? = "",
        val imprintSub: String? = "",
        val version: String = "",
    )

    init {
        fetchLabels()
    }

    internal fun fetchLabels() {
        viewModelScope.launch {
            // Collection never ends on its own, so the state is rebuilt on every emission for as
            // long as viewModelScope lives.
            labelRepository.labels.collect {
                when (it) {
                    is RepositoryState.Content -> {
                        // Elvis binds tighter than ==, so each item's country is compared with the
                        // home store code, or with the default locale country when that code is
                        // null; for example, a null code on a device set to Austria matches the
                        // item with country "AT".
                        val itemForHomeStore =
                            it.content.firstOrNull { labelItem ->
                                labelItem.country == storeDataCacheProxy.homeStoreCountryCode
                                    ?: Locale.getDefault().country ?: FALLBACK_COUNTRY
                            }
                        var imprintText: String? = itemForHomeStore?.translations?.imprint
                        val imprintTemplate = itemForHomeStore?.translations?.imprintTemplate ?: ""
                        // Fall back to the German imprint text when none exists for the home store country
                        if (imprintText.isNullOrBlank()) {
                            imprintText = it.content.firstOrNull { labelItem ->
                                labelItem.country == "DE"
                            }?.translations?.imprint
                        }
                        // When neither the home store entry nor the German entry has imprint text,
                        // the previous state is kept unchanged.
                        if (imprintText != null) {
                            val storeEntity = storeDataCacheProxy.storeEntity
                            val imprintContact = storeEntity?.company
                            // The template is filled positionally with thirteen company values; a
                            // null value prints as "null" under %s, and an empty template yields
                            // an empty string.
                            _imprintState.value = ImprintState(
                                imprintMain = imprintText,
                                imprintSub = String.format(
                                    imprintTemplate,
                                    imprintContact?.name,
                                    imprintContact?.street,
                                    imprintContact?.zip,
                                    imprintContact?.city,
                                    imprintContact?.commercialRegister ?: "",
                                    imprintContact?.vat,
                                    imprintContact?.office,
                                    imprintContact?.name,
                                    imprintContact?.companyIdent,
                                    imprintContact?.office,
                                    imprintContact?.jurisdiction,
                                    imprintContact?.managingDirectors
                                ),
                                version = "5.23.0 (148070)"
                            )

                        }
                    }
                    is RepositoryState.Error -> {
                        Log.e(TAG, "error fetching labels", it.error)
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        private const val FALLBACK_COUNTRY = "DE"
        val TAG = ImprintViewModel::class.java.simpleName
    }
}
