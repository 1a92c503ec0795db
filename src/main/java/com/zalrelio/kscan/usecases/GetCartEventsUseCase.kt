/*
 * Gives callers the cart event stream held by an injected publisher.
 */
package com.zalrelio.kscan.usecases

import com.elviren.selfscan.shared.events.cart.CartEventPublisher
import javax.inject.Inject

class GetCartEventsUseCase @Inject constructor(
    private val cartEventPublisher: CartEventPublisher,
) {

    /**
     * Reads the publisher's events property on each call and returns it directly.
     */
    operator fun invoke() = cartEventPublisher.events
}
