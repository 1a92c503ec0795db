/*
 * Shows a Material card with a title row and an arrow icon, where a tap anywhere inside toggles a
 * saved expanded flag. The flag turns the arrow half a turn and shows the content text below the
 * title. Because the flag uses rememberSaveable, it survives configuration changes. The arrow is a
 * shared composable lambda held in a top-level value.
 */
package com.zalrelio.ui.compose.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import com.zalrelio.ui.R

/**
 * Loads the arrow_down vector and tints it with the kis_red color resource.
 */
val expandableCardArrowIcon: (@Composable () -> Unit) = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.arrow_down),
        contentDescription = "Drop-Down Arrow",
        tint = colorResource(R.color.kis_red))
}

/** A card showing [title]; a tap opens or closes [content] below it (the arrow turns with it). */
@Composable
fun ExpandableCardView(title: String, content: String) {
    // Starts collapsed and is kept in saved instance state.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Clickable comes after padding, so the 16dp side margins are not part of the tap area.
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable { expanded = !expanded }) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A weight of 1 gives the title all remaining width, which keeps the arrow at the
                // far end.
                Text(text = title, modifier = Modifier.weight(1f))
                // A rotation of 180 degrees turns the icon over when expanded.
                Column(modifier = Modifier.rotate(if (expanded) 180f else 0f)) { expandableCardArrowIcon() }
            }
            // Content is composed only while expanded, 8dp below the title row.
            if (expanded) Text(text = content, modifier = Modifier.padding(top = 8.dp))
        }
    }
}
