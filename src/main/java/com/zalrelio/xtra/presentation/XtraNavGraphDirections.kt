package com.zalrelio.xtra.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalrelio.xtra.R

object XtraNavGraphDirections {

    /**
     * Each call returns a new directions object targeting the global action, so it can be
     * triggered from any destination in the graph.
     */
    fun actionGlobalXtraBenefits(): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_global_xtraBenefits

            // Always an empty Bundle because this action passes no arguments.
            override val arguments: Bundle = Bundle()
        }
}
