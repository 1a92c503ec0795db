/*
 * Draws the activity edge to edge with light status and navigation bars.
 */
package eu.solratec.schwarz.payments.presentation.utils

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

/**
 * The inner call passes named styles, so it resolves to the androidx overload instead of calling
 * this parameterless function again.
 */
fun ComponentActivity.enableEdgeToEdge() {
    enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.light(Color.WHITE, Color.TRANSPARENT),
        navigationBarStyle = SystemBarStyle.light(Color.WHITE, Color.TRANSPARENT)
    )
}
