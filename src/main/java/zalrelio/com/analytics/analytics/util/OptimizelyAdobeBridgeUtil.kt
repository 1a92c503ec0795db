/*
 * Joins activated experiments into one string, each written as a bar, the name, '>' and the id.
 */
package zalrelio.com.analytics.analytics.util

abstract class OptimizelyAdobeBridgeUtil {
    companion object {
        /**
         * The pair's first value is the id, so ("7","Hero") becomes "|Hero>7".
         */
        fun formatExperiments(activatedExperiments: List<Pair<String, String>>): String =
            activatedExperiments.fold(StringBuilder()) { acc, experiment ->
                val id = experiment.first
                val name = experiment.second
                acc.append("|")
                    .append(name)
                    .append(">")
                    .append(id)
            }.toString()
    }
}
