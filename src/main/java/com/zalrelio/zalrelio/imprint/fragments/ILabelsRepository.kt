/*
 * Contract for loading labels: fetchLabels returns nothing, so callers read the outcome from the
 * labels state flow.
 */
package com.zalrelio.zalrelio.imprint.fragments

import com.zalrelio.common.model.label.LabelItem
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

interface ILabelsRepository {

    suspend fun fetchLabels()

    val labels: StateFlow<RepositoryState<List<LabelItem>>>
}
