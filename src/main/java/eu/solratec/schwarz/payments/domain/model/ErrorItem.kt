/*
 * Pairs an error type with its title. Both are private, so outside code can only compare, hash or
 * print an ErrorItem.
 */
package eu.solratec.schwarz.payments.domain.model

class ErrorItem(
    private val type: String,
    private val title: String
) {

    override fun toString(): String {
        return "ErrorItem(type=" + type + ", title=" + title + ")"
    }

    override fun hashCode(): Int {
        // Uses type and title in the same order as equals, so equal items always hash alike.
        return type.hashCode() * 31 + title.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ErrorItem) {
            return false
        } else {
            if (type != other.type) {
                return false
            } else if (title != other.title) {
                return false
            } else {
                return true
            }
        }
    }
}
