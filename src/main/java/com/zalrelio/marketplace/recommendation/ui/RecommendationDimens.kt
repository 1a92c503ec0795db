package com.zalrelio.marketplace.recommendation.ui

import androidx.compose.ui.unit.dp

// Written from their callers (no file held them): the width of a recommendation card's image and
// title, and the gap between the cards of a section's row.
internal val recommendationItemWidth = 150.dp
internal val spaceInBetween = 8.dp
