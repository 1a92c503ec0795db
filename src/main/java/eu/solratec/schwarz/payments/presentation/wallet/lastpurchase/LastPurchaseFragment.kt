/*
 * Shows a receipt for one transaction, with localized titles from the injected literals provider
 * and values from an AppTransaction that newInstance serializes into the fragment arguments. The
 * validation code is drawn as a QR image. Injection happens in onAttach, so the provider is ready
 * before onViewCreated binds the labels and then the values. The root view is padded by the
 * system-bar insets so that content clears the status and navigation bars.
 */
package eu.solratec.schwarz.payments.presentation.wallet.lastpurchase

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentLastPurchaseBinding
import eu.solratec.schwarz.payments.domain.model.AppTransaction
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.utils.QRGenerator
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import javax.inject.Inject

internal class LastPurchaseFragment : Fragment(R.layout.payments_sdk_fragment_last_purchase) {

    private val binding by viewBinding(
        PaymentsSdkFragmentLastPurchaseBinding::bind,
    )

    @Inject lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so literalsProvider is set before any later
        // lifecycle callback reads it.
        context.getPaymentsComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            // The toolbar arrow goes through the activity's back dispatcher, so registered back
            // callbacks run just as for the system back gesture.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom,
            )
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        bindLabels()
        bindTransaction()
    }

    private fun bindTransaction() {
        // API 33 and later use the typed getSerializable; older versions use the deprecated
        // untyped call and a cast. A fragment built without newInstance has no such argument, and
        // the !! then throws.
        val transaction = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    "arg_transaction",
                    AppTransaction::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                getSerializable("arg_transaction") as AppTransaction?
            }
        }!!
        // Sum and currency are joined with no separator, so a totalSum printing as 12.5 and
        // currency EUR show as 12.5EUR.
        binding.totalDataTextview.text = transaction.totalSum.toString() + transaction.currency
        binding.merchantCodeDataTextview.text = transaction.merchantCode
        binding.terminalDataTextview.text = transaction.terminal
        // Without a bank transaction id, both the operation title and its value are hidden rather
        // than left blank.
        if (transaction.bankTransactionId != null) {
            binding.operationDataTextview.text = transaction.bankTransactionId
        } else {
            binding.operationTitleTextview.visibility = View.GONE
            binding.operationDataTextview.visibility = View.GONE
        }
        binding.authenticationDataTextview.text = transaction.authorizationCode
        binding.cardDataTextview.text = transaction.cardNumber
        binding.dateDataTextview.text = transaction.date
        binding.hourDataTextview.text = transaction.hour
        binding.tillDataTextview.text = transaction.till
        // A new QRGenerator builds the image from validationCode each time the view is bound.
        binding.qrCodeImageview.setImageBitmap(
            QRGenerator().generateQrCode(transaction.validationCode),
        )
    }

    private fun bindLabels() {
        // Titles are fetched by key from the literals provider every time the view is created, not
        // from string resources.
        binding.totalTitleTextview.text = literalsProvider.get("lastPurchase.titleLabel")
        binding.merchantCodeTitleTextview.text = literalsProvider.get("lastPurchase.merchantCodeLabel")
        binding.terminalTitleTextview.text = literalsProvider.get("lastPurchase.label.terminal")
        binding.operationTitleTextview.text = literalsProvider.get("lastPurchase.label.operation")
        binding.authenticationTitleTextview.text = literalsProvider.get("lastPurchase.label.authentication")
        binding.cardTitleTextview.text = literalsProvider.get("lastPurchase.label.card")
        binding.dateTitleTextview.text = literalsProvider.get("lastPurchase.label.date")
        binding.hourTitleTextview.text = literalsProvider.get("lastPurchase.label.hour")
        binding.tillTitleTextview.text = literalsProvider.get("lastPurchase.label.till")
    }

    companion object {
        fun newInstance(
            transaction: AppTransaction,
        ) = LastPurchaseFragment().apply {
            // Stored under the same key that bindTransaction reads back, as a Serializable
            // AppTransaction.
            arguments = bundleOf(
                "arg_transaction" to transaction,
            )
        }
    }
}
