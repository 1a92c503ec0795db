/*
 * Maps each charge-point result into a ChargeState and forwards it downstream. On success it
 * stores the points on the presenter, restores the latest filter state or falls back to the empty
 * one, and pushes the fetched logs to the view's toggle. It then builds the result state.
 */
package dorvatix.chargermap

import kotlinx.coroutines.flow.FlowCollector

internal class ResultMapperFlow(
    private val collector: FlowCollector<ChargeState>,
    private val mapper: ChargerMapPresenter,
) : FlowCollector<Result<List<ChargePoint>>> {
    override suspend fun emit(value: Result<List<ChargePoint>>) {
        val resultState = value.fold(
            onSuccess = {
                mapper.chargePoints = it
                mapper.filterState = mapper.filtersRepository.latestLog().getOrElse { mapper.emptyFilterState }
                mapper.view.onToggle(mapper.filtersRepository.fetchLogs())
                mapper.buildResultState(it)
            },
            onFailure = {
                if (mapper.filterState != mapper.emptyFilterState && mapper.filteredChargePoints.isEmpty()) {
                    // A failure while filters are active and no filtered points remain carries the
                    // no-results text. Otherwise the failure becomes a plain Error.
                    ChargeState.ErrorAndEmptyData(it, mapper.literalsProvider.get("emobility_chargermap_noresultstext"))
                } else {
                    ChargeState.Error(it)
                }
            }
        )
        collector.emit(resultState)
    }
}
