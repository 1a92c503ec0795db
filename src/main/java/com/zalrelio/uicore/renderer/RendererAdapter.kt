package com.zalrelio.uicore.renderer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.ui.view.ViewWrapper

/**
 * Base of the list adapters whose rows are plain views, each held by a [ViewWrapper]; subclasses
 * create, bind and count the rows.
 */
abstract class RendererAdapter<V : View> : RecyclerView.Adapter<ViewWrapper<V>>()
