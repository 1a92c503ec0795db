/*
 * Inflates ActivityMainBinding with the given activity's layout inflater, so each call builds a
 * new binding.
 */
package com.zalrelio.zalrelio

import androidx.appcompat.app.AppCompatActivity
import com.zalrelio.zalrelio.databinding.ActivityMainBinding

class ActivityMainBindingProvider(private val activity: AppCompatActivity) :
    () -> ActivityMainBinding {
    override fun invoke() = ActivityMainBinding.inflate(activity.layoutInflater)
}
