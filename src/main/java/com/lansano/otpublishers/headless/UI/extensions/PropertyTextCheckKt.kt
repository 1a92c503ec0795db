/*
 * True only when enabled() converts to true and the text label is non-null and non-empty.
 */
package com.lansano.otpublishers.headless.UI.extensions

import com.lansano.otpublishers.headless.UI.UIProperty.ToggleProperty

internal fun ToggleProperty.hasEnabledText(): Boolean =
    enabled().toBoolean() && !textProperty().label().isNullOrEmpty()
