/*
 * A label counts as shown only if enabled and its text is non-empty.
 */
package com.lansano.otpublishers.headless.UI.extensions

import com.lansano.otpublishers.headless.UI.UIProperty.LabelProperty

internal fun LabelProperty.isEnabledWithLabel(): Boolean {
    return isEnabled && !text.isNullOrEmpty()
}
