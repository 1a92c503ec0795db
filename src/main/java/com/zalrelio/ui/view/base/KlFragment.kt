/*
 * Abstract Fragment base forcing subclasses to implement argument setting, fragment lookup, data
 * loading, tagging and visibility checks.
 */
package com.zalrelio.ui.view.base

import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class KlFragment: Fragment() {
    abstract override fun setArguments(args : Bundle?)
    abstract fun getFragment(): Fragment?
    abstract fun loadData()
    abstract fun getFragmentTag(): String?
    abstract fun isShown(): Boolean
}
