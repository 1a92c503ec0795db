/*
 * Interface describing a wrapped Fragment; loadData defaults to nothing and onBackPressHandled
 * defaults to false unless implementers override them.
 */
package com.zalrelio.uicore.baseview

import android.os.Bundle
import androidx.fragment.app.Fragment

interface KlFragment {
    fun setArguments(args: Bundle?)

    fun getFragment(): Fragment
    fun loadData() {}
    fun getFragmentTag(): String
    fun isVisible(): Boolean
    fun onBackPressHandled(): Boolean {
        return false
    }
}
