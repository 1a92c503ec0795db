package com.elviren.selfscan.shared.ui.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Central registry of every color role used by the Self-Scanner design system.
 *
 * Every role has a default; some discount, scrollbar and page indicator roles
 * default to the value of another role passed to the constructor.
 */
@Immutable
data class SelfscanColors(
    // ── Surface / background ───────────────────────────────────────────────
    val containerColor: Color = Color(0xFFFFFFFF),

    // ── Brand ──────────────────────────────────────────────────────────────
    /** #E10915 */
    val zalrelioPrimary: Color = Color(0xFFE10915),
    val zalrelioSecondaryButton: Color = Color(0xFFFFFFFF),

    // ── Text ───────────────────────────────────────────────────────────────
    /** #3C3C3C */
    val primaryText: Color = Color(0xFF3C3C3C),
    /** #747474 */
    val tertiaryText: Color = Color(0xFF747474),
    /** #C2C2C2 */
    val secondaryTextDisabled: Color = Color(0xFFC2C2C2),

    // ── Dividers & indicators ──────────────────────────────────────────────
    /** #DEDEDE */
    val dividerColor: Color = Color(0xFFDEDEDE),
    /** #FF2100 */
    val error: Color = Color(0xFFFF2100),
    /** #E6F5FB */
    val secondaryBlue: Color = Color(0xFFE6F5FB),
    /** #FFF6E6 */
    val secondaryOrange: Color = Color(0xFFFFF6E6),
    /** #2D9C1C */
    val secondaryGreen: Color = Color(0xFF2D9C1C),
    /** #3C3C3C at 50% opacity */
    val blurColor: Color = Color(0x803C3C3C),
    // ── Discount / price-tag palette ───────────────────────────────────────
    /** Red discount text; defaults to [zalrelioPrimary]. */
    val discountRedForeground: Color = zalrelioPrimary,

    /** #FCE6E8 — red discount background. */
    val discountRedBackground: Color = Color(0xFFFCE6E8),

    /** Blue discount background; defaults to [secondaryBlue]. */
    val discountBlueBackground: Color = secondaryBlue,

    /** #5D9AD3 — blue discount text. */
    val discountBlueForeground: Color = Color(0xFF5D9AD3),

    /** Deep blue discount background; defaults to [discountBlueForeground]. */
    val discountDarkBlueBackground: Color = discountBlueForeground,

    // ── Misc surfaces ──────────────────────────────────────────────────────
    /** #F5F5F5 — selected row / list-item background. */
    val selectedBackground: Color = Color(0xFFF5F5F5),

    // ── Buttons / chips ────────────────────────────────────────────────────
    /** #EAF7E9 — banner background. */
    val bannerBackground: Color = Color(0xFFEAF7E9),

    /** #DEDEDE — disabled outlined button border. */
    val disabledButtonBorder: Color = Color(0xFFDEDEDE),

    // ── Scrollbar ──────────────────────────────────────────────────────────
    /**
     * Scrollbar color.
     *
     * Defaults to [tertiaryText].
     */
    val scrollbarColor: Color = tertiaryText,

    // ── Page indicator ─────────────────────────────────────────────────────
    /**
     * Color of page indicator dots.
     *
     * Default: #747474, the same value as the default of [tertiaryText].
     */
    val pageIndicator: Color = Color(0xFF747474),
)
