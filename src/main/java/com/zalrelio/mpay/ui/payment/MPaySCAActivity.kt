package com.zalrelio.mpay.ui.payment

import android.os.Bundle
import android.view.ViewGroup

import com.zalrelio.mpay.R
import com.zalrelio.mpay.databinding.ActivityMpayBinding
import com.zalrelio.uicore.baseview.KlActivity
import com.zalrelio.uicore.navigation.ViewManager

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra

@EActivity
class MPaySCAActivity : KlActivity() {
    private lateinit var binding: ActivityMpayBinding

    private var scaScreenShown = false

    @Bean
    protected lateinit var viewManager: ViewManager

    @JvmField
    @Extra
    protected final var requestUrl: String = ""

    override fun getToolbarParentView(): ViewGroup? {
        return findViewById(R.id.root_frame)
    }

    override fun getRootFrame(): Int {
        return R.id.content_frame_mpay
    }

    /**
     * Back always closes the activity, whatever fragments are stacked.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMpayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A recreated activity gets its SCA fragment back from the saved state.
        scaScreenShown = savedInstanceState != null
    }

    override fun onResume() {
        super.onResume()
        // The SCA fragment is pushed on the first resume only, once the view manager points at
        // this activity, built with the current requestUrl.
        if (scaScreenShown) {
            return
        }
        scaScreenShown = true
        viewManager.showOnTop(MPaySCAFragment_.builder().requestUrl(requestUrl).build())
    }
}
