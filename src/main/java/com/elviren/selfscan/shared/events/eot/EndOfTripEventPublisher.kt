/*
 * One shared publisher of EndOfTripPublishEvent values for the host app.
 */
package com.elviren.selfscan.shared.events.eot

import com.elviren.selfscan.shared.events.EventPublisher
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EndOfTripEventPublisher @Inject constructor() : EventPublisher<EndOfTripPublishEvent>()
