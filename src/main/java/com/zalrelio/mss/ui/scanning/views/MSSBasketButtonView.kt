/*
 * Displays a basket item count in a FrameLayout: init inflates the layout once AndroidAnnotations
 * has finished setting up the view, and bind then fills in the count text.
 */
package com.zalrelio.mss.ui.scanning.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalrelio.mss.R
import com.zalrelio.mss.databinding.MssBasketButtonLayoutBinding
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class MSSBasketButtonView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

  protected open var viewBinding: MssBasketButtonLayoutBinding? = null

  /**
   * The count is substituted into a string resource. Until init has run, viewBinding is null and
   * this call does nothing.
   */
  open fun bind(numberOfItems: String) {
    viewBinding?.textNumberOfItems?.text =
      context.getString(R.string.mss_basket_number_of_items, numberOfItems)
  }

  @AfterViews
  open fun init() {
    viewBinding = MssBasketButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)
  }
}
