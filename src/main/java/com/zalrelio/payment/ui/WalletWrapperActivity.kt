/*
 * Hosts a payment wallet fragment in a toolbar-bearing activity. newInstance sends the wallet
 * type's enum name as an extra, and onCreate turns it back into a PaymentWalletType. On a fresh
 * start only, onCreate asks PaymentWrapper for the fragment and places it in the content frame.
 */
package com.zalrelio.payment.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.zalrelio.common.facade.payment.PaymentWalletType
import com.zalrelio.common.facade.payment.PaymentWrapper
import com.zalrelio.payment.R
import com.zalrelio.payment.databinding.ActivityWalletWrapperBinding
import com.zalrelio.uicore.navigation.ViewManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WalletWrapperActivity : Hilt_WalletWrapperActivity() {
    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var paymentWrapper: PaymentWrapper

    private lateinit var binding: ActivityWalletWrapperBinding

    override fun getRootFrame(): Int = R.id.content_frame

    override fun getToolbarParentView(): ViewGroup {
        return binding.rootFrame
    }

    override fun isToolbarVisible(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletWrapperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives a null type, which is passed on as is; a string that is not a
        // constant name makes valueOf throw.
        val paymentWalletType = intent.getStringExtra(PAYMENT_WALLET_TYPE)?.let {
            PaymentWalletType.valueOf(it)
        }
        // After recreation the fragment manager restores the earlier fragment itself, so skipping
        // here stops it from being replaced.
        if (savedInstanceState != null) return
        val walletFragment = paymentWrapper.getPaymentWallet(true, paymentWalletType)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.content_frame, walletFragment)
            commit()
        }
    }

    companion object {
        private const val PAYMENT_WALLET_TYPE = "payment_wallet_type"

        /**
         * Starts the activity directly; it sends the type's name so valueOf in onCreate can read
         * it back.
         */
        fun newInstance(context: Context, paymentWalletType: PaymentWalletType) {
            val intent = Intent(context, WalletWrapperActivity::class.java).apply {
                putExtra(PAYMENT_WALLET_TYPE, paymentWalletType.name)
            }
            context.startActivity(intent)
        }
    }
}
