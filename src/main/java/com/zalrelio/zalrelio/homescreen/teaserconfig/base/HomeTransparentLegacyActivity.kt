package com.zalrelio.zalrelio.homescreen.teaserconfig.base

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import com.zalrelio.privatra.ui.bluecodetutorial.PrivaTraTutorialDialog
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.ActivityHomeTransparentLegacyBinding
import com.zalrelio.uicore.navigation.ViewManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeTransparentLegacyActivity : Hilt_HomeTransparentLegacyActivity() {

    /**
     * Accessed only from lifecycle callbacks on the main thread, so the lazy skips locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHomeTransparentLegacyBinding.inflate(layoutInflater) }

    @Inject
    lateinit var viewManager: ViewManager

    private var tutorialShown = false
    override fun getRootFrame() = R.id.content_frame

    override fun getToolbarParentView(): ViewGroup {
        return binding.rootFrame
    }

    override fun isToolbarVisible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tutorialShown = savedInstanceState?.getBoolean("tutorialShown") ?: false
        // A tutorial the system restored (rotation, process restore) comes back without its
        // callback; it gets it again, so that closing it still finishes this activity.
        supportFragmentManager.fragments.filterIsInstance<PrivaTraTutorialDialog>().forEach { it.onDismiss = { finish() } }

        setContentView(binding.root)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("tutorialShown", tutorialShown)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume with the same intent, so a flag kept across recreation makes
        // the dialog show only once. Any exception thrown while reading the extra or showing the
        // dialog finishes the activity.
        intent?.takeIf { !tutorialShown }?.runCatching {
            // SDK 33 added the class-typed getParcelableExtra. Older versions need the deprecated
            // reified form.
            val directions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra("legacyTransparentNavDirection", LegacyTransparentNavigationDirections::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra<LegacyTransparentNavigationDirections>("legacyTransparentNavDirection")
            }
            directions?.let {
                when (it) {
                    LegacyTransparentNavigationDirections.PrivaTraTutorialDialog -> {
                        // The dialog finishes this activity when it is dismissed, so the
                        // transparent activity lasts only as long as the dialog.
                        viewManager.getContextDependentFragmentManager().also { fm ->
                            val dialog = PrivaTraTutorialDialog(onDismiss = {
                                finish()
                            })
                            // With no fragment manager, nothing is shown and the activity finishes.
                            if (fm != null) {
                                dialog.safeShow(fm, dialog.tag)
                                tutorialShown = true
                            } else {
                                finish()
                            }
                        }
                    }
                }
            }
        }?.onFailure { finish() }
    }
}
