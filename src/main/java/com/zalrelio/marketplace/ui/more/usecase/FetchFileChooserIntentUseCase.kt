package com.zalrelio.marketplace.ui.more.usecase

import android.content.Intent
import android.content.res.Resources
import com.zalrelio.marketplace.R

/**
 * The chooser a marketplace web page's file input opens: any openable file, under the chooser's
 * title.
 */
class FetchFileChooserIntentUseCase(private val resources: Resources) {
    operator fun invoke(): Intent = Intent.createChooser(
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*"),
        resources.getString(R.string.mp_file_chooser_title),
    )
}
