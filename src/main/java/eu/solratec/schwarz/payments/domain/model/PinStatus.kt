/*
 * Pairs a PIN check outcome with the count of failed attempts; equality needs both to match.
 */
package eu.solratec.schwarz.payments.domain.model

class PinStatus(
    val failedAttempts: Int,
    val status: PinValidationStatus
) {

    override fun toString(): String {
        return "PinStatus(failedAttempts=" + failedAttempts + ", status=" + status + ")"
    }

    override fun hashCode(): Int {
        // failedAttempts is used directly as the seed: 2 failed attempts give 62 plus the status
        // hash.
        return failedAttempts * 31 + status.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is PinStatus) {
            return false
        } else {
            if (failedAttempts != other.failedAttempts) {
                return false
            } else if (status != other.status) {
                return false
            } else {
                return true
            }
        }
    }
}
