package com.elviren.selfscan.shared.events.eot

import com.elviren.selfscan.shared.events.EventPublisher

class EndOfTripEventPublisher : EventPublisher<EndOfTripPublishEvent>()
