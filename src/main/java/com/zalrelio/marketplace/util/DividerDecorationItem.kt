package com.zalrelio.marketplace.util

import android.content.Context

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

/** A thin line between the rows of a vertical list. */
class DividerDecorationItem(context: Context) : DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
