package dorvatix.stampcard

/**
 * SUCCESS for a full card, WARNING when it ends within a day, DEFAULT otherwise.
 */
enum class StatusLevel {
    SUCCESS,
    WARNING,
    DEFAULT
}
