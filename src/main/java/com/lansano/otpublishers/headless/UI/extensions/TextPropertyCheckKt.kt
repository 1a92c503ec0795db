/*
 * True when the text property is shown and has non-empty text.
 */
package com.lansano.otpublishers.headless.UI.extensions

import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty

internal fun TextProperty.hasVisibleText(): Boolean = isShown() && !text().isNullOrEmpty()
