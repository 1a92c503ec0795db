package com.zalrelio.zalrelio.homescreen.teaserconfig.base

import android.content.Intent
import android.os.Parcelable

/**
 * The parameter is typed Parcelable, so this always calls the Parcelable overload of putExtra.
 */
fun Intent.putParcelableExtra(key: String, value: Parcelable) {
    putExtra(key, value)
}
