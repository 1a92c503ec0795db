/*
 * Turns each emitted stamp card, or null, into the screen's display data and pushes it into the
 * view model's state flow. Counts default to zero. A status text and level are derived from
 * progress and from the day index of the card's end date, and every label is looked up by key from
 * the literals provider. Each emission replaces the whole screen state.
 */
package dorvatix.stampcard

import kotlinx.coroutines.flow.FlowCollector
import dorvatix.model.Stampcard

class StampcardStateCollector(
    private val viewModel: StampcardViewModel
): FlowCollector<Stampcard?> {
    override suspend fun emit(value: Stampcard?) {

        val total = value?.total ?: 0
        val completed = value?.completed ?: 0

        // For a null card this block is skipped, and the status becomes empty text at DEFAULT
        // level.
        val status = value?.let {
            val daysLeft = viewModel.dateTimeHelper.toDayIndex( it.dateEnd )

            // Completion takes priority over urgency: 5 of 5 is SUCCESS even on the last day.
            // Otherwise a day index of 1 or less, including negative values, gives WARNING.
            val severity = if (total == completed) {
                StatusLevel.SUCCESS
            } else if (daysLeft <= 1) {
                StatusLevel.WARNING
            } else {
                StatusLevel.DEFAULT
            }

            // The text follows the same priority. For example, 3 of 10 with a day index of 4 gives
            // the daysleft literal formatted with 4. A negative day index also lands in that last
            // branch.
            val text = when {
                total == completed ->
                    viewModel.literalsProvider.get("emobility_stampcard_completed")

                daysLeft == 0 ->
                    viewModel.literalsProvider.get("emobility_stampcard_today")

                daysLeft == 1 ->
                    viewModel.literalsProvider.get("emobility_stampcard_tomorrow")

                else ->
                    viewModel.literalsProvider.get("emobility_stampcard_daysleft", daysLeft)
            }

            StampcardStatus(text = text, severity)
        } ?: StampcardStatus(text = "", StatusLevel.DEFAULT)

        // The back button callback keeps the view model and goes back through its navigator when
        // invoked.
        val data = StampcardData(
            title               = viewModel.literalsProvider.get("emobility_stampcard_title"),
            total               = total,
            completed           = completed,
            charges             = viewModel.literalsProvider.get("emobility_stampcard_charges"),
            status              = status,
            programTitle        = viewModel.literalsProvider.get("emobility_stampcard_progresstitle"),
            prizeTitle          = viewModel.literalsProvider.get("emobility_stampcard_prizetitle"),
            prizeDescription    = viewModel.literalsProvider.get("emobility_stampcard_prizedescription"),
            couponTitle         = viewModel.literalsProvider.get("emobility_stampcard_coupontitle"),
            couponDescription   = viewModel.literalsProvider.get("emobility_stampcard_coupondescription"),
            whatIsTitle         = viewModel.literalsProvider.get("emobility_stampcard_whatistitle"),
            whatIsDescription   = viewModel.literalsProvider.get("emobility_stampcard_whatisdescription"),
            requirementsTitle   = viewModel.literalsProvider.get("emobility_stampcard_requirementstitle"),
            requirementsDescription = viewModel.literalsProvider.get("emobility_stampcard_requirementsdescription"),
            legalText= viewModel.literalsProvider.get("emobility_stampcard_legaltext"),
            onClickBackButton = NavigatorCallback(viewModel)
        )

        // The first emission replaces the initial Loading state.
        viewModel.mutableState.emit(data)
    }
}
