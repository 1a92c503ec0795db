/*
 * Opens the PrivaTra payment screen for the current loyalty customer. Each invoke builds a fresh
 * top card fragment from the factory and a fresh bottom pay fragment for the given origin, and
 * computes the QR value. It then hands all of these, with the two toast flags, to the PrivaTra
 * manager.
 */
package com.zalrelio.crm.ui.customercard.privatra.usecases

import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.facade.privatra.OpenPrivaTraKCardUseCase
import com.zalrelio.crm.ui.customercard.privatra.PrivatraPayBottomFragment
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragmentsFactory
import com.zalrelio.util.qr.KQRCodeParser
import com.zalrelio.util.qr.QRCode
import java.util.TreeMap

class OpenPrivaTraKCardUseCaseImpl(
    private val loyaltyCustomerManagerFacade: LoyaltyCustomerManagerFacade,
    private val privaTraManager: PrivaTraManager,
    private val customerCardFragmentsFactory: CustomerCardFragmentsFactory,
    private val kqrCodeParser: KQRCodeParser
) : OpenPrivaTraKCardUseCase {

    private fun getQRCodeValue(): String {
        // A TreeMap orders its keys by the QRCode enum's natural order, so the parser sees the
        // entries in declaration order whatever order they are put in here. The customer's QR card
        // number is read afresh on every call.
        val qrCodeMap = TreeMap<QRCode, String>()
        qrCodeMap[QRCode.CRM] = loyaltyCustomerManagerFacade.loyaltyCustomerQrCardNumber
        qrCodeMap[QRCode.MP] = ""
        return kqrCodeParser.buildKQRCode(qrCodeMap)
    }

    override fun invoke(
        openedFrom: PrivatraOpenedFromEnum?,
        savePaperToggleOffToast: Boolean,
        savePaperToggleOnToast: Boolean
    ) {
        privaTraManager.openPrivaTraFragment(
            customerCardFragmentsFactory.createCustomerCardTopFragment().getFragment(),
            PrivatraPayBottomFragment.newInstance(openedFrom),
            getQRCodeValue(),
            savePaperToggleOffToast,
            savePaperToggleOnToast,
            openedFrom
        )
    }
}
