/*
 * Stateless singleton that binds an already inflated root view to the generated binding for the
 * customer card bottom layout.
 */
package com.zalrelio.crm.ui.customercard.qr

import android.view.View
import com.zalrelio.crm.databinding.FragmentCustomerCardBottomBinding

private object CustomerCardBottomBinder : Function1<View, FragmentCustomerCardBottomBinding> {
    override fun invoke(viewParams: View) = FragmentCustomerCardBottomBinding.bind(viewParams)
}
