package dorvatix.model2

/**
 * Equality still comes from the data class and compares all three fields, so equal hours always
 * hash alike.
 */
data class RegularHour(val begin: String, val end: String, val weekday: Int) {

    // The weekday leads the hash and the text form, although it is the last constructor argument
    override fun hashCode(): Int = (31 * weekday.hashCode() + begin.hashCode()) * 31 + end.hashCode()

    override fun toString(): String = "RegularHour(weekday=$weekday, begin=$begin, end=$end)"
}
