/*
 * Parses alignment strings into TextAlign and converts each constant to an Android View text
 * alignment value.
 */
package com.calbedex.android_sdk.shared

import android.view.View

enum class TextAlign(val align: String) {
    CENTER("center"),
    START("start"),
    END("end");

    companion object {
        fun parse(align: String?): TextAlign {
            // Never returns null: null, unknown text and "center" all give CENTER, while "END"
            // lowercases to END.
            return when (align?.lowercase()) {
                START.align -> START
                END.align -> END
                else -> CENTER
            }
        }
    }

    fun toTextViewAlignment(): Int {
        // CENTER reaches the else branch and maps to View.TEXT_ALIGNMENT_CENTER.
        return when (this) {
            START -> View.TEXT_ALIGNMENT_TEXT_START
            END -> View.TEXT_ALIGNMENT_TEXT_END
            else -> View.TEXT_ALIGNMENT_CENTER
        }
    }
}
