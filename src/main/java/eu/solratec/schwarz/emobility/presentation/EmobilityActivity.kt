/*
 * Hosts the e-mobility screens inside a single fragment container. onCreate fetches the SDK
 * component and applies a brand-specific theme before calling super.onCreate, then inflates the
 * container layout. onPostCreate places the start fragment only on a fresh launch.
 */
package eu.solratec.schwarz.emobility.presentation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import eu.solratec.schwarz.emobility.SchwarzEmobSDK
import eu.solratec.schwarz.emobility.StyleIds
import dorvatix.presenter.EmobilityStartFragment
import dorvatix.di.SdkComponent
import dorvatix.theme2.Theme
import dorvatix.theme2.ThemeResolver
import dorvatix.ui2.FragmentContainerBinding

class EmobilityActivity : FragmentActivity() {

    lateinit var emobilityComponent: SdkComponent
    private lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! throws a NullPointerException if the SDK has no component provider set, so the
        // SDK must be set up before this activity starts.
        emobilityComponent = SchwarzEmobSDK.getEMobilityComponent()!!.invoke()

        // The theme is applied before super.onCreate and inflation so that the views pick up the
        // brand style.
        setTheme(
            when (ThemeResolver.brand) {
                Theme.LIDL -> StyleIds.StyleSecondary
                Theme.ZALRELIO -> StyleIds.StylePrimary
            }
        )

        super.onCreate(savedInstanceState)

        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would duplicate it.
        if (savedInstanceState != null) return

        supportFragmentManager.fragments
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Replacing rather than adding keeps one fragment in the container.
        fragmentTransaction.replace(
            binding.container.id,
            EmobilityStartFragment()
        )
        fragmentTransaction.commit()
    }
}
