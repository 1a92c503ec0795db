package dorvatix.charging

/**
 * Holds the reference id of the overview's payment pre-authorisation, so the id the pre-authorisation
 * was started with is the one handed on with the start-charging data (PreauthResultHandler).
 */
class ReferenceIdProvider {
    var referenceId: String? = null
}
