/*
 * Loads the label list once from the network API and exposes the outcome as a StateFlow that
 * starts in Loading. Creating the instance launches the load on the injected IO dispatcher, so the
 * result arrives later as Content or Error.
 */
package com.zalrelio.zalrelio.imprint.fragments

import android.content.Context
import com.zalrelio.common.model.label.LabelItem
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LabelsRepositoryImpl(
    val context: Context,
    @IoDispatcher
    ioDispatcher: CoroutineDispatcher,
    private val klDataApi: KlDataApi,
) : ILabelsRepository {
    private val _labels: MutableStateFlow<RepositoryState<List<LabelItem>>> =
        MutableStateFlow(RepositoryState.Loading())

    override val labels: StateFlow<RepositoryState<List<LabelItem>>>
        get() = _labels
    init {
        CoroutineScope(ioDispatcher).launch {
            fetchLabels()
        }
    }

    override suspend fun fetchLabels() {
        runCatching {
            klDataApi.getLabels()
        }.onSuccess {
            // A null response becomes an empty list, so Content never carries null.
            _labels.emit(RepositoryState.Content(it.orEmpty()))
        }.onFailure {
            // Any exception thrown by the API call ends up here as Error.
            _labels.emit(RepositoryState.Error(error = it))
        }
    }
}
