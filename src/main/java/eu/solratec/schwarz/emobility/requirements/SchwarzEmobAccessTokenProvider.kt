package eu.solratec.schwarz.emobility.requirements

interface SchwarzEmobAccessTokenProvider {
    /**
     * Suspending action run through the given continuation.
     */
    suspend fun invoke(): SchwarzEmobAccessTokenResult
}
