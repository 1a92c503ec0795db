package dorvatix.model

/**
 * The generated equals uses the same three fields as the custom hashCode, so the two stay
 * consistent.
 */
data class RegularHour(
    val begin: String,
    val end: String,
    val weekday: Int,
) {
    // Hashing and printing put the weekday first, unlike the constructor order.
    override fun hashCode(): Int = (weekday.hashCode() * 31 + begin.hashCode()) * 31 + end.hashCode()

    override fun toString(): String = "RegularHour(weekday=$weekday, begin=$begin, end=$end)"
}
