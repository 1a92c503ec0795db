package com.zalrelio.zalrelio.storefinder.map.controls

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * The divider between store rows; its callers inset its drawable themselves.
 */
open class KDividerIconDecorator(context: Context?, orientation: Int) :
    DividerItemDecoration(context!!, orientation)
