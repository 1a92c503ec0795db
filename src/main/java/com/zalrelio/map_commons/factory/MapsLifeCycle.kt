/*
 * Host lifecycle, state-saving, low-memory and ambient-mode callbacks that a map implementation
 * must handle.
 */
package com.zalrelio.map_commons.factory

import android.os.Bundle

interface MapsLifeCycle {

    fun onResume()

    fun onPause()

    fun onStart()

    fun onStop()

    fun onDestroy()

    fun onSaveInstanceState(bundle: Bundle)

    fun onLowMemory()

    fun onEnterAmbient(bundle: Bundle?)
}
