/*
 * Wraps any item's UI in a Material 3 swipe-to-dismiss container that turns an end-to-start swipe
 * into a delete request. SwipeToDeleteItemContainerView creates the swipe state and passes it to
 * DeleteBackground, which reads the state's drag direction to paint the layer revealed behind the
 * content. The confirm callback reports the swipe through onDelete and leaves removing the item to
 * the caller.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalrelio.zalrelio.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DeleteBackground(swipeDismissState: SwipeToDismissBoxState) {
    // Red appears only while the drag runs end to start; a start-to-end drag or no drag keeps the
    // layer transparent.
    val color =
        if (swipeDismissState.dismissDirection == SwipeToDismissBoxValue.EndToStart) {
            colorResource(id = R.color.kis_red)
        } else {
            Color.Transparent
        }
    // Padding comes after background, so red fills the whole area while the icon sits 16dp in from
    // the end edge.
    Box(
        Modifier.background(color).padding(16.dp).fillMaxSize(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // The white icon is drawn in every case; only the colour behind it changes.
        Icon(Icons.Default.Delete, contentDescription = null, tint = Color.White)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun<T> SwipeToDeleteItemContainerView(
    item: T,
    onDelete: (item: T) -> Unit,
    content: @Composable (item: T) -> Unit
) {
    val swipeDismissState =
        rememberSwipeToDismissBoxState(
            confirmValueChange = {
                if (it == SwipeToDismissBoxValue.EndToStart) {
                    // Nothing prevents repeats: each confirmed end-to-start swipe calls onDelete
                    // again if the caller keeps the item.
                    onDelete(item)
                }

                // The state change is always rejected so the item snaps back; removal is up to the caller.
                return@rememberSwipeToDismissBoxState false
            },
        )

    // The background is drawn behind the content and revealed as the content is dragged aside.
    SwipeToDismissBox(
        state = swipeDismissState,
        backgroundContent = { DeleteBackground(swipeDismissState) },
        content = {
            content(item)
        },
    )
}
