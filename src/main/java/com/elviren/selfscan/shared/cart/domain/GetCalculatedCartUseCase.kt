/*
 * Recalculates a cart on the server in the background and publishes each outcome to a shared flow.
 * Each invocation cancels the previous loop and starts a new one in the injected scope. Network
 * failures mark the device offline and are retried every ten seconds. A success or any other error
 * marks the device online and ends the loop.
 */
package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cartdata.data.RemoteCartRepository
import com.elviren.selfscan.shared.core.common.concurrency.di.SelfscanScope
import com.elviren.selfscan.shared.core.network.domain.IsDeviceOfflineUseCase
import com.elviren.selfscan.shared.core.network.model.cart.CartRequest
import com.elviren.selfscan.shared.core.network.model.cart.CartResponse
import com.elviren.selfscan.shared.error.isNetworkRelatedException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.measureTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
@Singleton
class GetCalculatedCartUseCase @Inject constructor(
    private val remoteCartRepository: RemoteCartRepository,
    private val isDeviceOfflineUseCase: IsDeviceOfflineUseCase,
    @SelfscanScope private val coroutineScope: CoroutineScope
) {

    /**
     * With no replay or buffer, emit waits for current collectors, and results emitted while
     * nobody is collecting are lost.
     */
    private val _cartFlow = MutableSharedFlow<Result<CartResponse>>()
    val cartFlow: SharedFlow<Result<CartResponse>> = _cartFlow.asSharedFlow()

    private var cartJob: Job? = null

    /**
     * While false, the loop keeps waking on its interval but sends no request, so re-enabling
     * resumes the pending request at the next tick.
     */
    private var cartCalculationEnabled: AtomicBoolean = AtomicBoolean(true)

    private suspend fun retryIndefinitely(
        request: CartRequest,
        durationBetweenRetries: Duration
    ) {
        Timber.i("Trying cart request $request")
        while (true) {
            val duration = measureTime {
                if (cartCalculationEnabled.get()) {
                    try {
                        val countryId = request.countryId
                        val response = remoteCartRepository.getCart(countryId, request)
                        isDeviceOfflineUseCase(false)
                        _cartFlow.emit(Result.success(response))
                        return
                    } catch (e: Throwable) {
                        // Rethrown so that cancelling the job from invoke ends the loop instead of
                        // being reported as a failure.
                        if (e is CancellationException) throw e
                        if (!e.isNetworkRelatedException()) {
                            isDeviceOfflineUseCase(false)
                            _cartFlow.emit(Result.failure(e))
                            return
                        }
                        Timber.w(e, "Caught network related exception")
                        isDeviceOfflineUseCase(true)
                        // This emit is inside the timed block, so time spent waiting for
                        // collectors is subtracted from the next delay.
                        _cartFlow.emit(Result.failure(e))
                    }
                }
            }

            // The interval counts from the start of the attempt: a 3-second request waits 7 more
            // seconds, and a 12-second one retries at once.
            val nextRetryDelay = (durationBetweenRetries - duration).coerceAtLeast(0.seconds)
            Timber.d("Execution took $duration - delay for $nextRetryDelay before next try")
            delay(nextRetryDelay)
        }
    }

    fun disableCartCalculation() {
        Timber.i("Cart calculation disabled")
        cartCalculationEnabled.set(false)
    }

    fun enableCartCalculation() {
        Timber.i("Cart calculation enabled")
        cartCalculationEnabled.set(true)
    }

    operator fun invoke(request: CartRequest) {
        // Only the latest request is retried; an older one still running is cancelled.
        cartJob?.cancel()
        cartJob = coroutineScope.launch {
            retryIndefinitely(
                request = request,
                durationBetweenRetries = 10.seconds
            )
        }
    }
}
