package com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent

/**
 * Told which button of the coupon personalisation consent dialog was clicked, before it closes.
 */
interface DialogClickListener {
    fun onAcceptClicked()
    fun onCancelClicked()
}
