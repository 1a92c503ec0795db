/*
 * Holds ten ready-made composable icon lambdas for a screen header, each drawing one of four
 * drawables: back arrow, offline, crate or question mark. Each lambda is a val on a singleton
 * object, so one instance is created and shared by every caller instead of being rebuilt on each
 * recomposition. Back-arrow and offline icons are fixed at 28dp, while crate and question-mark
 * icons keep Icon's default sizing.
 */
package com.elviren.selfscan.shared.ui.common

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Suppress("unused")
object `ComposableSingletons$ScreenHeaderKt` {
    /**
     * Accessibility services announce the contentDescription string, and four lambdas here repeat
     * this same back-arrow setup.
     */
    internal val `lambda$1053412885`: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "back button",
            modifier = Modifier.size(28.dp)
        )
    }

    /**
     * This is the only icon given a tint. It reads LocalSelfscanColors at composition, so its
     * color follows whatever palette is provided above the caller.
     */
    internal val `lambda$1001357395`: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_offline),
            contentDescription = "Offline",
            modifier = Modifier.size(28.dp),
            tint = LocalSelfscanColors.current.zalrelioPrimary
        )
    }

    /**
     * With no tint given, Material3 Icon falls back to the current content color.
     */
    internal val `lambda$231257650`: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_crate),
            contentDescription = "crate icon"
        )
    }

    internal val `lambda$443849650`: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_questionmark),
            contentDescription = "onboarding icon"
        )
    }

    internal val `lambda$921089140`: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "back button",
            modifier = Modifier.size(28.dp)
        )
    }

    internal val `lambda$788765395`: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "back button",
            modifier = Modifier.size(28.dp)
        )
    }

    internal val `lambda$98933905`: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_crate),
            contentDescription = "crate icon"
        )
    }

    internal val `lambda$656441650`: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "back button",
            modifier = Modifier.size(28.dp)
        )
    }

    internal val `lambda$311525905`: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_questionmark),
            contentDescription = "onboarding icon"
        )
    }

    /**
     * This is the same crate icon as the two before it.
     */
    internal val `lambda$-33389840`: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_crate),
            contentDescription = "crate icon"
        )
    }
}
