/*
 * Holds one shared composable lambda that draws navIndicator in a BoxScope.
 */
package dorvatix.segmentedcontrol

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal val selectorLambda: @Composable BoxScope.() -> Unit = { navIndicator() }
