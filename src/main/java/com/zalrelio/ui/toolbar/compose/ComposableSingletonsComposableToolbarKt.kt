/*
 * Holds nine composable row-content lambdas as module-visible properties: the first two draw
 * nothing, and the other seven each draw a single HelpIconView. Callers in the module read them as
 * RowScope content, and only this object can reassign them.
 */
package com.zalrelio.ui.toolbar.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.zalrelio.ui.helpicon.HelpIconView

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$ComposableToolbarKt` {
    /**
     * Draws nothing, so a row given this lambda adds no child.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {}
        /**
         * The private setter keeps this reference fixed for every caller outside this object.
         */
        private set

    internal var lambda_2: @Composable RowScope.() -> Unit = {}
        private set

    /**
     * Draws only the help icon, and lambdas 3 through 9 share this same body.
     */
    internal var lambda_3: @Composable RowScope.() -> Unit = {
        HelpIconView()
    }
        private set

    internal var lambda_4: @Composable RowScope.() -> Unit = {
        HelpIconView()
    }
        private set

    internal var lambda_5: @Composable RowScope.() -> Unit = {
        HelpIconView()
    }
        private set

    internal var lambda_6: @Composable RowScope.() -> Unit = {
        HelpIconView()
    }
        private set

    internal var lambda_7: @Composable RowScope.() -> Unit = {
        HelpIconView()
    }
        private set

    internal var lambda_8: @Composable RowScope.() -> Unit = {
        HelpIconView()
    }
        private set

    internal var lambda_9: @Composable RowScope.() -> Unit = {
        HelpIconView()
    }
        private set
}
