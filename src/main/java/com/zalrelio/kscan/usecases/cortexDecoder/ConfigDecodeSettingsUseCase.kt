/*
 * Applies the decoder's decode settings by delegating to CortexDecoderManager.setDecodeSettings,
 * with no input of its own.
 */
package com.zalrelio.kscan.usecases.cortexDecoder

import com.zalrelio.kscan.core.cortex.CortexDecoderManager
import javax.inject.Inject

class ConfigDecodeSettingsUseCase @Inject constructor(
    val cortexDecoder: CortexDecoderManager
) {
    operator fun invoke() {
        cortexDecoder.setDecodeSettings()

    }
}
