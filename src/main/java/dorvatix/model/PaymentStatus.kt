package dorvatix.model

/**
 * Payment state of a finished charge; value is the back end's name (matched case-insensitively
 * by findByName).
 */
enum class PaymentStatus(val value: String) {
    None("None"),
    Pending("Pending"),
    Paid("Paid"),
    Free("Free"),
    NotProcessed("NotProcessed");

    companion object
}
