package dorvatix.chargehistory

import eu.solratec.schwarz.emobility.Navigator
import kotlinx.coroutines.CoroutineScope
import dorvatix.chargehistory.ChargeHistoryAdapter.ChargeLogItemHistory
import dorvatix.chargelog.EMobilityService2
import dorvatix.locale.DateFormatter
import dorvatix.model.ChargeLogHistory
import dorvatix.resources.AssetResolver
import dorvatix.resources.ResourceAssetProvider
import java.time.YearMonth
import javax.inject.Inject

/**
 * Presenter of the charging history screen.
 * It loads the charge logs, groups them by month and passes the resulting state
 * to the [ChargeLogState] view, which either:
 *  1/ Displays a loading icon,
 *  2/ Displays the list of past charges,
 *  3/ Displays an empty placeholder,
 *  4/ Displays an error.
 */
internal class ChargingHistoryPresenterImpl @Inject constructor(

    val view: ChargeLogState,
    val chargePointsDataSource: EMobilityService2,
    val mainScope: CoroutineScope,
    val dateFormatter: DateFormatter,
    val navigator: Navigator,
    val tracker: ChargingHistoryTracker,
    assetProvider: ResourceAssetProvider,
) : SortKey {
    /**
     * The constructor takes a ResourceAssetProvider but it is stored and used as an AssetResolver.
     */
    val assetProvider: AssetResolver = assetProvider

    /**
     * Groups charges by calendar month, newest month first, each month's charges ordered by
     * StationComparator. Positions run across the whole list: with 2 charges in March and 3 in
     * February, March gets 1 and 2, February 3 to 5.
     */
    fun groupByMonth(
        chargeHistory: List<ChargeLogHistory>
    ): ArrayList<Pair<String, List<ChargeLogItemHistory>>> {
        // positions are counted across all months, starting at 1
        var position = 1
        return chargeHistory.groupBy {
            YearMonth.of(it.chargeDate.year, it.chargeDate.monthOfYear)
        }
            .toSortedMap(reverseOrder())
            .entries.fold(ArrayList(), { list, entry ->
                val charges = entry.value.firstOrNull() to entry.value.firstOrNull()?.chargeDate
                val monthYear = charges.let { (charge, date) ->
                    if (charge == null || date == null) ""
                    else dateFormatter.format(date, "yyyy MMMM").toString()
                }
                list.apply {
                    add(monthYear to entry.value
                        .sortedWith(ChargePointSorter())
                        .map { item ->
                            ChargeLogItemHistory(item, position++)
                        })
                }
            })
    }
}
