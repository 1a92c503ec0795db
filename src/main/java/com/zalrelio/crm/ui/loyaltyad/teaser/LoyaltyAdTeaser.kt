/*
 * Paging teaser for loyalty ads that passes its click listeners into a LoyaltyAdMapper and
 * forwards page selection to an optional lambda. The setters only store the listeners. buildMapper
 * copies them at the moment it runs, so a listener set later reaches the mapper only if
 * buildMapper runs again.
 */
package com.zalrelio.crm.ui.loyaltyad.teaser

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import com.zalrelio.ui.teaser.Ad
import com.zalrelio.uicore.home.paging.PagingTeaser
import com.zalrelio.uicore.home.paging.PagingTeaserCardMapper

import org.androidannotations.annotations.EViewGroup

@EViewGroup
@SuppressLint("ViewConstructor")
class LoyaltyAdTeaser @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    PagingTeaser<Ad>(context, attrs, defStyleAttr) {

    /**
     * Copies the stored listeners into the mapper. Listeners that have not been set are passed as
     * null, and their clicks are then ignored.
     */
    override fun buildMapper(): PagingTeaserCardMapper<Ad> =
        LoyaltyAdMapper_.getInstance_(context).apply {
            this.onCustomAdClickListener = _onCustomAdClickListener
            this.onCustomAdOpenUrlClickListener = _onCustomAdOpenUrlClickListener
        }

    var onItemSelected: ((Int) -> Unit)? = null

    /**
     * Does nothing when no onItemSelected lambda has been assigned.
     */
    override fun onItemSelected(position: Int) {
        onItemSelected?.invoke(position)
    }

    private var _onCustomAdClickListener: OnCustomAdClickListener? = null

    private var _onCustomAdOpenUrlClickListener: OnCustomAdOpenUrlClickListener? = null

    fun setOnItemClickListener(listener: OnCustomAdClickListener) {
        this._onCustomAdClickListener = listener
    }

    fun setOnOpenUrlClickListener(listener: OnCustomAdOpenUrlClickListener) {
        this._onCustomAdOpenUrlClickListener = listener
    }
}
