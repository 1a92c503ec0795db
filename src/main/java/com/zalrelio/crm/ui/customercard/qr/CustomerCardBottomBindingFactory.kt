/*
 * Wraps FragmentCustomerCardBottomBinding.bind as a singleton function value, usable wherever a
 * (View) -> binding function is expected.
 */
package com.zalrelio.crm.ui.customercard.qr

import android.view.View

import com.zalrelio.crm.databinding.FragmentCustomerCardBottomBinding

internal object CustomerCardBottomBindingFactory : (View) -> FragmentCustomerCardBottomBinding {
    override fun invoke(view: View): FragmentCustomerCardBottomBinding {
        return FragmentCustomerCardBottomBinding.bind(view)
    }
}
