/*
 * Draws a full-width header bar with a title and up to four optional composable slots, all laid
 * out left to right in one Row. The Row sits inside a vertically centred Column. The navigation
 * icon and title come first, then any actions. A weighted spacer then pushes the trailing and end
 * slots to the right edge. Each slot, and the gap that goes with it, is only emitted when that
 * slot is non-null. Test tags on the container and the title let UI tests find them.
 */
package com.elviren.selfscan.shared.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * A null slot is skipped completely, along with its spacing, so omitted parameters take no width.
 * The title defaults to the literal "Title".
 */
@Composable
fun ScreenHeader(
    modifier: Modifier = Modifier,
    title: String = "Title",
    actions: (@Composable () -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    end: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null
) {
    // The padding is applied after the fixed 64dp height, so it eats into that height. That leaves
    // the Row 64 − 2×16 = 32dp tall.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(16.dp)
            .testTag("screenHeader"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 16dp gap follows the icon, so without one the title starts right at the left
            // padding.
            navigationIcon?.let {
                it()
                Spacer(Modifier.width(16.dp))
            }
            Text(
                text = title,
                modifier = Modifier.testTag("screenHeaderTitle"),
                style = LocalSelfscanTextStyles.current.appBarTitle
            )
            // Here the gap comes before the actions, so they sit just after the title instead of
            // at the far edge.
            actions?.let {
                Spacer(Modifier.width(16.dp))
                it()
            }
            // This spacer takes whatever width is left after the unweighted children are measured,
            // which pushes trailing and end to the right.
            Spacer(Modifier.weight(1f))
            trailing?.let {
                it()
            }
            // The 12dp gap is added only when both slots are present, so a lone trailing or end
            // slot sits flush against the right padding.
            if (trailing != null && end != null) {
                Spacer(Modifier.width(12.dp))
            }
            end?.let {
                it()
            }
        }
    }
}

/**
 * Empty 24dp Rows occupy the slots so the spacing around each slot can be seen.
 */
@Preview(showBackground = true)
@Composable
private fun ScreenHeaderPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no arguments, only the default title is shown.
        ScreenHeader()
        ScreenHeader(
            navigationIcon = {
                Row(
                    modifier = Modifier
                        .size(24.dp)
                ) {}
            },
        )
        ScreenHeader(
            navigationIcon = {
                Row(
                    modifier = Modifier
                        .size(24.dp)
                ) {}
            },

            trailing = {
                Row(
                    modifier = Modifier
                        .size(24.dp)
                ) {}
            },

            )
        // Trailing and end together show the 12dp separator between them.
        ScreenHeader(
            navigationIcon = {
                Row(
                    modifier = Modifier
                        .size(24.dp)
                        .testTag("navigation"),
                ) {}
            },
            end = {
                Row(
                    modifier = Modifier
                        .size(24.dp)
                ) {}
            },
            trailing = {
                Row(
                    modifier = Modifier
                        .size(24.dp),
                ) {}
            }
        )
        // All four slots are filled, including actions placed after the title.
        ScreenHeader(
            navigationIcon = {
                Row(
                    modifier = Modifier
                        .size(24.dp)
                        .testTag("navigation"),
                ) {}
            },
            end = {
                Row(
                    modifier = Modifier
                        .size(24.dp)
                ) {}
            },
            trailing = {
                Row(
                    modifier = Modifier
                        .size(24.dp),
                ) {}
            },
            actions = {
                Row(
                    modifier = Modifier
                        .size(24.dp)
                ) {}
            }
        )

    }

}
