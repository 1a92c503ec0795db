/*
 * Holds the numeric layout values for the partner benefit details screen: paddings, corner sizes,
 * elevation, font sizes, line heights and icon and image sizes. Each is a plain Int with no unit
 * attached, so the unit is applied wherever a value is read. Several groups repeat 16 as the
 * standard side padding, while top paddings vary between 8, 12 and 16.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner

/**
 * Being internal, these constants are visible only inside this module, and as const val their
 * values are inlined at each use site.
 */
internal object PartnerBenefitDetailsScreenValues {
    // Layout spacing
    const val CODE_SECTION_TOP_PADDING = 8
    const val PARTNER_BENEFIT_BOTTOM_PADDING = 16
    const val IMAGE_HEIGHT = 180
    const val IMAGE_START_PADDING = 16
    const val IMAGE_END_PADDING = 16
    const val IMAGE_TOP_PADDING = 16
    const val VALIDITY_SECTION_TOP_PADDING = 16
    const val VALIDITY_SECTION_START_PADDING = 16
    const val VALIDITY_SECTION_END_PADDING = 16
    const val DISCOUNT_BADGE_START_PADDING = 16
    const val DISCOUNT_BADGE_TOP_PADDING = 8
    const val TITLE_START_PADDING = 16
    const val TITLE_END_PADDING = 16
    const val TITLE_TOP_PADDING = 16
    const val DESC_START_PADDING = 16
    const val DESC_END_PADDING = 16
    const val DESC_TOP_PADDING = 12
    const val DISCLAIMER_START_PADDING = 16
    const val DISCLAIMER_TOP_PADDING = 12
    const val REVEALED_CODE_TEXT_START_PADDING = 16
    const val REVEALED_CODE_TEXT_END_PADDING = 12
    const val REVEALED_CODE_ICON_END_PADDING = 12

    // Maps into code section
    const val LOCK_ICON_PADDING = 13
    const val LOCK_ICON_ROUNDED_CORNER = 50

    // Maps into code section
    const val CODE_SURFACE_ROUNDED_CORNER = 8
    const val CODE_SURFACE_ELEVATION = 4
    const val CODE_SURFACE_TOP_PADDING = 16
    const val CODE_TEXT_HORIZONTAL_PADDING = 24
    const val CODE_COLUMN_TOP_PADDING = 21
    const val CODE_BTN_TOP_PADDING = 16
    const val CODE_COLUMN_BOTTOM_PADDING = 22

    // Maps into code section
    const val CODE_COLUMN_TOP_PADDING_2 = 40
    const val CODE_DESC_HORIZONTAL_PADDING = 16
    const val CODE_DESC_TOP_PADDING = 16

    // Font sizes
    const val TITLE_FONT_SIZE = 20
    const val DESC_FONT_SIZE = 14
    const val REVEALED_CODE_TEXT_FONT_SIZE = 32
    const val CODE_TEXT_FONT_SIZE = 16
    const val CODE_DESC_FONT_SIZE = 14

    // Line heights
    const val TITLE_LINE_HEIGHT = 24
    /**
     * Line heights pair with the font sizes of the same prefix; for example, TITLE is 20 with 24
     * and DESC is 14 with 17.
     */
    const val DESC_LINE_HEIGHT = 17
    const val REVEALED_CODE_TEXT_LINE_HEIGHT = 20
    const val CODE_TEXT_LINE_HEIGHT = 20
    const val CODE_DESC_LINE_HEIGHT = 17

    // Rows
    const val CODE_ROW_VERTICAL_PADDING = 12
    /**
     * Despite sitting under Rows, this is an icon size and not a padding.
     */
    const val REVEALED_CODE_ICON_SIZE = 24
}
