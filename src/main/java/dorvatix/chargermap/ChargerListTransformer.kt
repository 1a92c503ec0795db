/*
 * Turns each charge-point load result into a ChargersViewState and emits it downstream, reading
 * and updating state on the presenter passed in as filter. A success stores the points, refreshes
 * the current filter and view events, then emits the built list.
 */
package dorvatix.chargermap

import kotlinx.coroutines.flow.FlowCollector
import dorvatix.model2.ChargePoint

class ChargerListTransformer(
    private val upstream: FlowCollector<ChargersViewState>,
    private val filter: ChargerMapPresenter
) : FlowCollector<kotlin.Result<List<ChargePoint>>> {
    override suspend fun emit(value: kotlin.Result<List<ChargePoint>>) {
        val failure = value.exceptionOrNull()

        if (failure != null) {
            // Emits a plain error when the default filter is active or points are still visible;
            // otherwise it attaches the no-results text.
            val state = if (filter.currentFilter == filter.defaultFilter ||
                filter.visibleChargePoints.isNotEmpty()
            ) {
                ChargersViewState.ErrorData2(failure)
            } else {
                ChargersViewState.ErrorAndEmptyData(
                    failure,
                    filter.literalsProvider.get("emobility_chargermap_noresultstext")
                )
            }
            upstream.emit(state)
        } else {
            val chargePoints = value.getOrThrow()

            filter.chargePoints = chargePoints

            val currentFilterResult = filter.filtersRepository.getCurrent()
            // Falls back to the default filter when the repository lookup fails.
            filter.currentFilter = currentFilterResult.getOrElse { filter.defaultFilter }

            filter.viewEvents.update(filter.filtersRepository.fetchCurrent())

            val viewState = filter.buildChargePointList(chargePoints)

            upstream.emit(viewState)
        }
    }
}
