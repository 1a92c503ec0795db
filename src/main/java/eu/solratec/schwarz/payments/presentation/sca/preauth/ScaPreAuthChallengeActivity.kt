/*
 * Hosts the web view that runs a pre-authorisation SCA challenge. Callers build the launch intent
 * with createIntent, which stores the challenge URL, its ok, ko and cancel URLs and the customer
 * as extras. onCreate reads them back, builds ScaPreAuthUrlWebViewFragment through
 * createChallengeFragment and places it in the binding's fragment container.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkActivityScaPreAuthChallengeBinding
import eu.solratec.schwarz.payments.presentation.ProcessContainer
import eu.solratec.schwarz.payments.presentation.utils.enableEdgeToEdge
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.runTransactionOnStart
import eu.solratec.schwarz.payments.theme.ThemeManager

internal class ScaPreAuthChallengeActivity : AppCompatActivity(
    R.layout.e
), ProcessContainer {

    private lateinit var binding: PaymentsSdkActivityScaPreAuthChallengeBinding

    companion object {
        private const val ARG_SCA_URL = "SCA_URL"
        private const val ARG_SCA_OK_URL = "SCA_OK_URL"
        private const val ARG_SCA_KO_URL = "SCA_KO_URL"
        private const val ARG_SCA_CANCEL_URL = "SCA_CANCEL_URL"
        private const val ARG_CUSTOMER = "arg_customer"

        /**
         * The url must be non-null for the activity to start its fragment: with a null url the
         * intent gets no extras at all, and onCreate then fails on the !! at the SCA_URL lookup.
         */
        fun createIntent(
            context: Context,
            url: String?,
            okUrl: String?,
            koUrl: String?,
            cancelUrl: String?,
            customer: String
        ): Intent {
            return Intent(context, ScaPreAuthChallengeActivity::class.java).apply {
                // Extras are only added when a challenge URL is present
                url?.also {
                    putExtra(ARG_SCA_URL, it)
                    putExtra(ARG_SCA_OK_URL, okUrl)
                    putExtra(ARG_SCA_KO_URL, koUrl)
                    putExtra(ARG_SCA_CANCEL_URL, cancelUrl)
                    putExtra(ARG_CUSTOMER, customer)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views inflated from
        // then on.
        setTheme(ThemeManager.getInstance().getButtonStyle())
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = PaymentsSdkActivityScaPreAuthChallengeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val scaUrl = intent.getStringExtra(ARG_SCA_URL)!!
        val fragment = createChallengeFragment(scaUrl)

        // The lambda runs with the fragment transaction as its receiver, and replaceFragment uses
        // that transaction to swap the challenge fragment into the container.
        supportFragmentManager.runTransactionOnStart(
            lifecycle
        ) { replaceFragment(fragment, this) }
    }

    private fun createChallengeFragment(scaUrl: String): Fragment {
        // The ok, ko and cancel URLs may each be null and are passed on unchanged.
        val scaOkUrl = intent.getStringExtra(ARG_SCA_OK_URL)
        val scaKoUrl = intent.getStringExtra(ARG_SCA_KO_URL)
        val scaCancelUrl = intent.getStringExtra(ARG_SCA_CANCEL_URL)
        // A missing customer extra is passed on as an empty string rather than null.
        val customer = intent.getStringExtra(ARG_CUSTOMER).orEmpty()
        return ScaPreAuthUrlWebViewFragment.newInstance(
            scaUrl,
            scaOkUrl,
            scaKoUrl,
            scaCancelUrl,
            customer
        )
    }

    private fun replaceFragment(fragment: Fragment, fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.replace(binding.fragmentContainer.id, fragment)
    }
}
