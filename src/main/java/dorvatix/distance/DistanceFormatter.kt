/*
 * Turns a distance in metres into display text, using feet and miles when the locale's country is
 * GB and metres and kilometres otherwise. formatDistance takes the session locale, or the device
 * default when that is null, and builds a locale-aware NumberFormat to share with formatImperial
 * or formatMetric.
 */
package dorvatix.distance

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import java.text.NumberFormat
import java.util.Locale

class DistanceFormatter(private val literals: SchwarzEmobLiteralsProvider,
    private val sessionDataProvider: SchwarzEmobSessionDataProvider
) {

    fun formatDistance(distance: Float): String {
        val locale = sessionDataProvider.localeIdentifier ?: Locale.getDefault()
        val formatter = NumberFormat.getNumberInstance(locale)
        // Fractions are dropped, so with the default half-even rounding 1500 m prints as "2 km".
        formatter.maximumFractionDigits = 0
        return if (locale.country == "GB") formatImperial(distance, formatter) else formatMetric(
            distance,
            formatter
        )
    }

    fun formatImperial(distance: Float, formatter: NumberFormat): String {
        val mFeetCoeff = 3.281f
        val milesCoeff = 5280f

        val value = distance * mFeetCoeff

        // For example 2000 m gives 6562 ft, which is at least 5280, so the result is 6562 / 5280 ≈
        // 1.24, printed as "1 mi".
        return if (value >= milesCoeff) {
            val viewValue = value / milesCoeff
            "${formatter.format(viewValue)} mi"
        } else {
            "${formatter.format(value)} ft"
        }
    }

    fun formatMetric(distance: Float, formatter: NumberFormat): String {
        return if (distance >= 1000f) {
            val value = distance / 1000f
            "${formatter.format(value)} ${literals.get("emobility_chargersdetail_distancekm")}"
        } else {
            "${formatter.format(distance)} ${literals.get("emobility_chargersdetail_distancem")}"
        }
    }
}
