/*
 * A clickable tile that inflates its layout into itself in every constructor and, once bound,
 * opens the card merge activity with the given isXtraEnabled flag.
 */
package com.zalrelio.crm.ui.customercard.merge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zalrelio.crm.databinding.LoyaltyAddCardTileViewBinding
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class LoyaltyAddCardTileView : RelativeLayout {

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private lateinit var binding: LoyaltyAddCardTileViewBinding

    private fun init() {
        LoyaltyAddCardTileViewBinding.inflate(LayoutInflater.from(context), this, true).also {
            binding = it
        }
    }

    /**
     * Until bind is called, a click does nothing. Each call replaces the listener, so the flag
     * from the latest bind is the one passed to the activity.
     */
    fun bind(isXtraEnabled: Boolean) {
        binding.rootview.setOnClickListener {
            CardMergeActivity_.intent(context).isXtraEnabled(isXtraEnabled).start()
        }
    }
}
