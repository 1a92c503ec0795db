/*
 * Wraps binding inflation in a no-argument function object so the main view binding can be created
 * on demand.
 */
package com.zalrelio.zalrelio

import androidx.appcompat.app.AppCompatActivity

import com.zalrelio.zalrelio.databinding.ActivityMainBinding

/**
 * Inflates [ActivityMainBinding] with the activity's layout inflater.
 */
private class ActivityMainBindingInflater(
    private val activity: AppCompatActivity
) : () -> ActivityMainBinding {
    /**
     * Each call inflates a new binding; nothing is cached between calls.
     */
    override fun invoke() = ActivityMainBinding.inflate(activity.layoutInflater)
}
