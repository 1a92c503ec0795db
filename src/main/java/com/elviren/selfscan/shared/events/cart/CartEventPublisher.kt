/*
 * One shared publisher of CartPublishEvent values for the host app.
 */
package com.elviren.selfscan.shared.events.cart

import com.elviren.selfscan.shared.events.EventPublisher
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CartEventPublisher @Inject constructor() : EventPublisher<CartPublishEvent>()
