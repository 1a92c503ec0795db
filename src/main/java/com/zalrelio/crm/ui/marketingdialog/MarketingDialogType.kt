/*
 * Selects the dialog variant and what its call-to-action does.
 */
package com.zalrelio.crm.ui.marketingdialog

enum class MarketingDialogType {
    SAVE_PAPER,
    VERSATILE_MARKETING,
    DISNEY_PLUS
}
