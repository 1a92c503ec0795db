/*
 * Records whether one named feature is enabled; two instances are equal only when both the
 * FeatureNameDomain and the flag match.
 */
package eu.solratec.schwarz.payments.domain.model

class FeatureDomain(
    val featureName: FeatureNameDomain,
    val enable: Boolean
) {

    override fun toString(): String {
        return "FeatureDomain(featureName=" + featureName + ", enable=" + enable + ")"
    }

    override fun hashCode(): Int {
        // Example: ForgotPin enabled and ForgotPin disabled differ only in the Boolean term, so
        // they hash differently.
        return featureName.hashCode() * 31 + enable.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is FeatureDomain) {
            return false
        } else {
            if (featureName != other.featureName) {
                return false
            } else if (enable != other.enable) {
                return false
            } else {
                return true
            }
        }
    }
}
