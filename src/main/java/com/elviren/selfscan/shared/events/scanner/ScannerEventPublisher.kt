package com.elviren.selfscan.shared.events.scanner

import com.elviren.selfscan.shared.events.EventPublisher

class ScannerEventPublisher : EventPublisher<ScannerPublishEvent>()
