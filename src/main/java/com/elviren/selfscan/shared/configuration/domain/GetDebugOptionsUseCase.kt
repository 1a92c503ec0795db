/*
 * Returns the debug options held by the injected BuildInfo, read again on each call; invoke lets
 * callers write useCase().
 */
package com.elviren.selfscan.shared.configuration.domain

import com.elviren.selfscan.shared.configuration.BuildInfo
import com.elviren.selfscan.shared.configuration.DebugOptions
import javax.inject.Inject

class GetDebugOptionsUseCase @Inject constructor(private val buildInfo: BuildInfo) {
  operator fun invoke(): DebugOptions = buildInfo.debugOptions
}
