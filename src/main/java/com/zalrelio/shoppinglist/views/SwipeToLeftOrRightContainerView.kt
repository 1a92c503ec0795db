package com.zalrelio.shoppinglist.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.zalrelio.shoppinglist.R
import kotlinx.coroutines.delay

/**
 * [DeleteOrActionBackground] composable. Used for swiping to action or to deletion.
 *
 * @param isActionDone flag stating if action is already done
 * @param state [DismissState] which holds the progress of swiping. It also
 * determines the swiping direction
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DeleteOrActionBackground(isActionDone: Boolean, state: DismissState) {
    val alignment: Alignment
    val iconResId: Int
    val containerColor: Color
    // dismissDirection is null while no swipe is in progress, so the when covers null to keep all
    // three values definitely assigned.
    when (state.dismissDirection) {
        DismissDirection.EndToStart -> {
            alignment = Alignment.CenterEnd
            iconResId = R.drawable.ic_delete_basket
            containerColor = colorResource(R.color.kis_red)
        }
        DismissDirection.StartToEnd -> {
            alignment = Alignment.CenterStart
            // A right swipe toggles the action, so an item already done shows the undo icon on
            // grey instead of the check icon on green.
            if (isActionDone) {
                iconResId = R.drawable.ic_undo_checked_shopping_item
                containerColor = colorResource(R.color.kis_lighter_grey)
            } else {
                iconResId = R.drawable.ic_check_shopping_item
                containerColor = colorResource(R.color.success_green)
            }
        }
        // At rest the background is transparent, so no colour or icon shows around the content.
        null -> {
            alignment = Alignment.CenterEnd
            iconResId = R.drawable.ic_delete_basket
            containerColor = Color.Transparent
        }
    }
    // background
    Box(
        modifier = Modifier
            .background(containerColor)
            .padding(16.dp)
            .fillMaxSize(),
        contentAlignment = alignment
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(iconResId),
            contentDescription = null,
            tint = Color.White
        )
    }
    // Resets the swipe position after each right swipe
    LaunchedEffect(state.currentValue) {
        if (state.currentValue == DismissValue.DismissedToEnd) state.reset()
    }
}

/**
 * SwipeToLeftOrRightContainer. Used for swipe actions - to mark the item checked to swipe to deletion.
 *
 * @param item [T] item shown in the container and passed to the swipe callbacks
 * @param isActionDone flag stating if action is already done
 * @param onLeftSwipeToDelete callback triggered when item is swiped left
 * @param onRightSwipeToAction callback triggered when item is swiped right
 * @param animationDuration duration of deletion animation
 * @param content static content composable
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> SwipeToLeftOrRightContainerView(
    item: T,
    isActionDone: Boolean,
    onLeftSwipeToDelete: (T) -> Unit,
    onRightSwipeToAction: (T) -> Unit,
    animationDuration: Int = 500,
    content: @Composable (item: T) -> Unit
) {
    // Both flags are remembered at this call site rather than per item; the action flag is
    // cleared once its callback has run.
    val isRemoved = remember { mutableStateOf(false) }
    val isAction = remember { mutableStateOf(false) }
    val dismissState = rememberDismissState(
        confirmStateChange = {
            // run animation on dismiss
            when (it) {
                DismissValue.DismissedToStart -> {
                    isRemoved.value = true
                    true
                }
                DismissValue.DismissedToEnd -> {
                    isAction.value = true
                    true
                }
                DismissValue.Default -> false
            }
        }
    )
    // Restarts whenever either flag changes. The delay lets the exit animation play before the
    // caller acts on the item. With the default 500, the callback fires about 500 ms after the
    // swipe is confirmed.
    LaunchedEffect(isRemoved.value, isAction.value) {
        // If both flags are set, delete wins and the action callback is not called.
        if (!isRemoved.value) {
            if (isAction.value) {
                delay(animationDuration.toLong())
                onRightSwipeToAction(item)
                isAction.value = false
            }
        } else {
            delay(animationDuration.toLong())
            onLeftSwipeToDelete(item)
        }
    }
    AnimatedVisibility(
        visible = !isRemoved.value,
        exit = shrinkVertically(
            animationSpec = tween(durationMillis = animationDuration, delayMillis = 0),
            shrinkTowards = Alignment.Top
        ) + fadeOut()
    ) {
        // Enables both directions, so delete and action are both reachable from one row.
        SwipeToDismiss(
            state = dismissState,
            directions = setOf(DismissDirection.EndToStart, DismissDirection.StartToEnd),
            background = {
                DeleteOrActionBackground(isActionDone = isActionDone, state = dismissState)
            },
            dismissContent = {
                content(item)
            }
        )
    }
}
