package com.zalrelio.ui.navigation

/**
 * Marker interface implemented by the rendering classes of KCard
 */
interface KCardRenderable
