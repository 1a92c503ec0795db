/*
 * Hosts the shopping history screen. onCreate inflates the binding and registers a back handler
 * that finishes the activity, and onResume shows ShoppingHistoryListFragment through the injected
 * ViewManager only while its back stack is empty.
 */
package com.zalrelio.crm.ui.shoppinghistory

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.ActivityCustomerCardBinding
import com.zalrelio.uicore.navigation.ViewManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class ShoppingHistoryActivity : Hilt_ShoppingHistoryActivity() {

    @Inject
    lateinit var viewManager: ViewManager
    private lateinit var binding: ActivityCustomerCardBinding
    private fun setOnBackPressed() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so back
        // finishes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun getRootFrame(): Int {
        return R.id.content_frame
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    override fun getToolbarParentView(): ViewGroup? {
        // binding is set in onCreate, so calling this earlier throws for the uninitialized
        // lateinit property.
        return binding.rootFrame
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerCardBinding.inflate(layoutInflater)
        setOnBackPressed()
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // The empty check stops each later resume from stacking another list fragment on top.
        if (viewManager.getBackStackCount() == 0) {
            viewManager.showOnTop(ShoppingHistoryListFragment())
        }
    }

}
