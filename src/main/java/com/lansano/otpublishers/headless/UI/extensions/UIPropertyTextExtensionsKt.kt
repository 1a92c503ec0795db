/*
 * Text counts as shown only when enabled converts to true and the label has text.
 */
package com.lansano.otpublishers.headless.UI.extensions

import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty

internal fun TextProperty.isEnabledWithText(): Boolean {
    return enabled.toBoolean() && !label.text.isNullOrEmpty()
}
