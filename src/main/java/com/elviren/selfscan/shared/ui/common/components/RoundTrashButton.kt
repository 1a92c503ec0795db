package com.elviren.selfscan.shared.ui.common.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.ui.common.R

/**
 * Round icon button showing a trash icon on a transparent border.
 *
 * @param color Used for both the button color and the icon tint
 */
@Composable
fun RoundTrashButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
        color: Color = Color.White
) {
    // The border is always transparent, and the icon filter reuses color, so a caller sets a
    // single color for both button and icon.
    RoundIconButton(
        iconRes = R.drawable.ic_trash,
        contentDescription = stringResource(R.string.cd_delete),
        onClick = onClick,
        modifier = modifier,
        backgroundColor = color,
        borderColor = Color.Transparent,
        iconColor = color
    )
}

@Composable
@Preview
private fun TrashIconRedPreview() {
    // Red preview at a fixed 24dp, shown beside the white default below.
    RoundTrashButton(modifier = Modifier.size(24.dp), color = Color.Red)
}

@Composable
@Preview
private fun TrashIconWhitePreview() {
    RoundTrashButton(modifier = Modifier.size(24.dp), color = Color.White)
}
