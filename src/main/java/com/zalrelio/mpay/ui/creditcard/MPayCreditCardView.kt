/*
 * Shows one credit card as a row inside this FrameLayout. init inflates the layout once views are
 * ready, and bind then fills in the number, icon, expired badge and delete listener. Because
 * viewBinding starts null, bind does nothing until init has run.
 */
package com.zalrelio.mpay.ui.creditcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zalrelio.mpay.databinding.MpayCreditcardViewBinding
import com.zalrelio.mpay.ui.model.MPayCreditCard
import com.zalrelio.ui.util.visible
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class MPayCreditCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by init; bind skips all its work while this is still null.
     */
    protected open var viewBinding: MpayCreditcardViewBinding? = null

    open fun bind(creditCard: MPayCreditCard, deleteClickListener: View.OnClickListener) {
        viewBinding?.run {
            // fill the ui with data
            mpayCreditcardNumber.text = creditCard.number ?: ""
            // The icon is taken directly as a drawable resource id from the card model.
            mpayCreditcardIcon.setImageResource(creditCard.creditCardIconId)

            // display mpayCreditCardExpired when creditCard is expired
            if (creditCard.isExpired == true) {
                // No branch hides the badge, so it keeps its prior visibility when isExpired is
                // false or null.
                mpayCreditCardExpired.visible()
            }

            //delete button
            mpayCreditcardDeleteButton.setOnClickListener(deleteClickListener)
        }
    }

    @AfterViews
    open fun init() {
        // Passing true attaches the inflated layout directly as a child of this view, so each call
        // to init adds another copy.
        viewBinding = MpayCreditcardViewBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )
    }
}
