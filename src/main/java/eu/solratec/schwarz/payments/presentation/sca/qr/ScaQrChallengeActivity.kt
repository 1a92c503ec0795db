/*
 * Hosts the QR SCA challenge screen. It applies the theme's button style and edge-to-edge before
 * super.onCreate and inflates the view binding. Then, in onPostCreate, it puts the QR web view
 * fragment into the binding's fragment container.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkActivityScaChallengeBinding
import eu.solratec.schwarz.payments.presentation.ProcessContainer
import eu.solratec.schwarz.payments.presentation.utils.enableEdgeToEdge
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.runTransactionOnStart
import eu.solratec.schwarz.payments.theme.ThemeManager

internal class ScaQrChallengeActivity :
    AppCompatActivity(R.layout.d), ProcessContainer {

    private lateinit var binding: PaymentsSdkActivityScaChallengeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the views inflated afterwards pick up the
        // button style.
        setTheme(ThemeManager.getInstance().getButtonStyle())
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = PaymentsSdkActivityScaChallengeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val fragment = createWebViewFragment()

        // The replace is handed to runTransactionOnStart along with the activity's lifecycle,
        // rather than committed directly.
        supportFragmentManager.runTransactionOnStart(
            lifecycle = lifecycle
        ) {
            replace(binding.fragmentContainer.id, fragment)
        }
    }

    private fun createWebViewFragment(): Fragment {
        // A missing extra falls back to an empty string, so the fragment is always given a
        // non-null customer.
        val customer = intent.getStringExtra("arg_customer") ?: ""
        return ScaQrWebViewFragment.newInstance(customer = customer)
    }
}
