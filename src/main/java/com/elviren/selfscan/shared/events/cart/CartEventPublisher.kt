package com.elviren.selfscan.shared.events.cart

import com.elviren.selfscan.shared.events.EventPublisher

class CartEventPublisher : EventPublisher<CartPublishEvent>()
