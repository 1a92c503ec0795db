package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa

internal enum class DeleteMode {
    DeletePaymentMethod,
    DeletePaymentProfile,
    ;
    companion object {
        /**
         * Maps an ordinal to a mode, wrapping around; null maps to the first mode.
         */
        fun fromOrdinal(
            ordinal: Int?
        ): DeleteMode {
            val modes = values()
            // For example, ordinal 3 with two modes gives index 1, which is DeletePaymentProfile.
            val index = (ordinal ?: 0) % modes.size
            return modes[index]
        }
    }
}
