package dorvatix.chargelog

/**
 * The failed Results EMobilityRepositoryImpl.mapError hands back (ApiErrorResults and
 * NetworkErrorResults hold their compiled form): a transport failure becomes FetchFailure, any
 * other failed request FetchError, each around the original cause.
 */
internal fun <T> networkFailure(cause: Throwable): Result<T> = Result.failure(FetchFailure(cause))

internal fun <T> requestFailure(cause: Throwable): Result<T> = Result.failure(FetchError(cause))
