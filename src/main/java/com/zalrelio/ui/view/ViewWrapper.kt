/*
 * Lets an adapter hold any view type V, exposed typed as view.
 */
package com.zalrelio.ui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ViewWrapper<V : View>(val view: V) : RecyclerView.ViewHolder(view)
