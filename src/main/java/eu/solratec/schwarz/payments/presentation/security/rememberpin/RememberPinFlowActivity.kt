/*
 * Hosts the remember-PIN flow in one activity. newIntent packs the customer and payment type into
 * extras, and onCreate applies the theme and shows the first fragment built from those values.
 * Custom animations run on open and on finish, chosen by Android version. Back presses finish the
 * flow with result code 2 while the cards-deleted fragment is showing, and fall through to normal
 * back handling otherwise.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.security.CardsDeletedFragment
import eu.solratec.schwarz.payments.presentation.utils.enableEdgeToEdge
import eu.solratec.schwarz.payments.theme.ThemeManager

class RememberPinFlowActivity : AppCompatActivity() {

    companion object {

        fun newIntent(context: Context, customer: String, paymentType: PaymentType): Intent {
            return Intent(context, RememberPinFlowActivity::class.java).apply {
                // The enum travels as its ordinal and is rebuilt with PaymentType.fromOrdinal in
                // showRememberPinFragment, so the keys here and there must match.
                putExtras(
                    bundleOf(
                        "arg_customer" to customer,
                        "arg_payment_type" to paymentType.ordinal
                    )
                )
            }
        }
    }

    override fun onBackPressed() {
        if (isCardsDeletedFragmentShown()) {
            finishWithCardsDeleted()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views inflated afterwards use it.
        setTheme(ThemeManager.getInstance().getButtonStyle())
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.c)
        openEnterAnimation()
        // After recreation the fragment manager restores the current fragment on its own, so the
        // first fragment is added only on a fresh start.
        if (savedInstanceState == null) showRememberPinFragment()
    }

    override fun finish() {
        // overridePendingTransition must follow finish to affect this close, so this order
        // matters.
        super.finish()
        openExitAnimation()
    }

    private fun openEnterAnimation() {
        // overrideActivityTransition exists only from UPSIDE_DOWN_CAKE on, and older versions use
        // the deprecated overridePendingTransition.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            @Suppress("DEPRECATION") overridePendingTransition(
                R.anim.c,
                R.anim.a
            )
        } else {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                R.anim.c,
                R.anim.a
            )
        }
    }

    private fun openExitAnimation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            @Suppress("DEPRECATION") overridePendingTransition(
                R.anim.a,
                R.anim.d
            )
        } else {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                R.anim.a,
                R.anim.d
            )
        }
    }

    private fun showRememberPinFragment() {
        // Missing extras fall back to an empty customer and ordinal 0.
        val customer: String = intent.getStringExtra("arg_customer") ?: ""
        val paymentType = PaymentType.fromOrdinal(
            intent.getIntExtra(
                "arg_payment_type",
                0
            )
        )
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.W0,
                RememberPinFragment.newInstance(
                    customer,
                    paymentType
                )
            ).commit()
    }

    private fun isCardsDeletedFragmentShown(): Boolean {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.W0)
        return currentFragment is CardsDeletedFragment
    }

    private fun finishWithCardsDeleted() {
        // Result code 2 tells the caller that the cards were deleted
        setResult(2)
        finish()
    }
}
