/*
 * One shared publisher of ScannerPublishEvent values for the host app.
 */
package com.elviren.selfscan.shared.events.scanner

import com.elviren.selfscan.shared.events.EventPublisher
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScannerEventPublisher @Inject constructor() : EventPublisher<ScannerPublishEvent>()
