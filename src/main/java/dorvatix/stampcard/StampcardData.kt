package dorvatix.stampcard

/**
 * The stamp card screen's texts and counts, as StampcardStateCollector builds them.
 */
data class StampcardData(
    val title: String,
    val total: Int,
    val completed: Int,
    val charges: String,
    val status: StampcardStatus,
    val programTitle: String,
    val prizeTitle: String,
    val prizeDescription: String,
    val couponTitle: String,
    val couponDescription: String,
    val whatIsTitle: String,
    val whatIsDescription: String,
    val requirementsTitle: String,
    val requirementsDescription: String,
    val legalText: String,
    val onClickBackButton: () -> Unit,
) : StampcardUiStates
