package dorvatix.stampcard

/**
 * What the stamp card screen shows (StampcardViewModel.state): Loading until the first stamp card
 * arrives, then StampcardData.
 */
sealed interface StampcardUiStates {
    object Loading : StampcardUiStates
}
