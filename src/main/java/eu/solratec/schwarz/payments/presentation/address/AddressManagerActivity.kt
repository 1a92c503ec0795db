/*
 * Hosts the address manager screen: it injects dependencies, applies the current theme, inflates a
 * container layout and, on first creation only, places one address manager fragment built from the
 * Intent extras.
 */
package eu.solratec.schwarz.payments.presentation.address

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import eu.solratec.schwarz.payments.databinding.ContainerCoordinatorBinding
import eu.solratec.schwarz.payments.presentation.PresentationMarker
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.theme.ThemeManager

internal class AddressManagerActivity : FragmentActivity(), PresentationMarker {

    private lateinit var binding: ContainerCoordinatorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and setTheme come before super.onCreate, so the theme applies to views created
        // there and injected fields are ready when fragments are restored.
        getPaymentsComponent().apply {
            inject(this@AddressManagerActivity)
        }

        setTheme(ThemeManager.getInstance().getThemeStyle())
        super.onCreate(savedInstanceState)

        ContainerCoordinatorBinding.inflate(layoutInflater).apply {
            binding = this
            setContentView(root)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment and back stack.
        if (savedInstanceState != null) return

        val addressId = intent.getStringExtra("address_id")
        // Missing customer and origin extras become empty strings; a missing is_adding_missing
        // flag defaults to true, the value AddressIntentFactory also sets.
        val arg_customer = intent.getStringExtra("arg_customer") ?: ""
        val arg_origin = intent.getStringExtra("arg_origin") ?: ""
        val ignoreIsAddingMissing =
            intent.getBooleanExtra("is_adding_missing", true)

        val addressManagerFragment =
            AddressManagerFragmentFactory.newInstance(addressId, ignoreIsAddingMissing, arg_origin, arg_customer)

        supportFragmentManager.beginTransaction().apply {
            // Adding the transaction to the back stack lets a back press reverse this replace
            // before the activity itself is finished.
            addToBackStack("AddressManager")
            replace(binding.containerView.id, addressManagerFragment)
        }.commit()
    }
}
