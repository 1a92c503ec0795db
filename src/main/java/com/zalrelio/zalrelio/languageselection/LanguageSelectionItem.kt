/*
 * One row of the language list: its own-language name, its name in the app language, its tag and a
 * selection flag; itemType defaults to the row layout.
 */
package com.zalrelio.zalrelio.languageselection

import com.zalrelio.zalrelio.R
import com.zalrelio.ui.baserecyclerview.BaseItem

data class LanguageSelectionItem(
    val localDisplayName: String,
    val translatedDisplayName: String,
    val languageCode: String,
    val isSelected: Boolean = false,
    override val itemType: Int = R.layout.language_selection_list_item
) : BaseItem
