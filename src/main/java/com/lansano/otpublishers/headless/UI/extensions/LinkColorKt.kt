package com.lansano.otpublishers.headless.UI.extensions

import com.lansano.otpublishers.headless.UI.UIProperty.LabelProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty

/**
 * link text color resolves its color from two sources,
 * firstly it looks into textColor from [LabelProperty], if not found,
 * it goes for color from [LinkProperty], and otherwise falls back to the given link color.
 */
fun resolveLinkColor(linkProperty: LinkProperty?, textProperty: LabelProperty, linkColor: String) =
    textProperty.textColor.takeUnless { it.isNullOrEmpty() } ?: linkProperty?.color.takeUnless { it.isNullOrEmpty() } ?: linkColor
