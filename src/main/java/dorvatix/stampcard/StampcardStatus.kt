package dorvatix.stampcard

/**
 * The line under the stamp count: how long the card still runs, and how urgent that is.
 */
data class StampcardStatus(val text: String, val level: StatusLevel)
