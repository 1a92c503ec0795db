/*
 * A Compose primary-action button with a fixed 44 dp height, 24 dp rounded corners, a red
 * background and white content.
 */
package com.zalrelio.ui.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalrelio.ui.R

@Composable
fun ZalrelioPrimaryButton(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    onClick: () -> Unit,
) {
    // When isChecked is false the button is disabled, ignores clicks and drops its elevation from
    // 16 dp to 0. The content lambda is empty, so the button draws no label or icon inside.
    Button(
        onClick = onClick,
        enabled = isChecked,
        modifier = modifier
            .fillMaxWidth()
            .width(252.dp)
            .height(44.dp),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 16.dp,
            pressedElevation = 16.dp,
            disabledElevation = 0.dp,
        ),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.kis_red),
            contentColor = Color.White,
        ),
        content = {}
    )
}
