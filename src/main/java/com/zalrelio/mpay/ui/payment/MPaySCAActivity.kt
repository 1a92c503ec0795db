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
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, each time pushing a new SCA fragment built with the current
        // requestUrl.
        viewManager.showOnTop(MPaySCAFragment_.builder().requestUrl(requestUrl).build())
    }
}
