/*
 * Provides a common row shell for the extended product detail list: one outer layout with a
 * container, into which each subclass inflates its own content binding. The constructor sets a
 * row-wide click listener and creates the content binding once. bind stores the section and then
 * passes it, with that binding, to the subclass's bind. A later click asks the subclass for
 * NavDirections built from the stored section.
 */
package com.zalrelio.marketplace.ui.pdp.adapter.extended

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.databinding.MarketplacePdpExtendedInformationItemViewBinding
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.ui.pdp.adapter.PdpViewHolder
import com.zalrelio.marketplace.util.safeNavigate

abstract class PdpViewHolderExtendedInfo<S : ViewBinding, U : PdpSection>(
    private val binding: MarketplacePdpExtendedInformationItemViewBinding
) : PdpViewHolder<MarketplacePdpExtendedInformationItemViewBinding, U>(binding) {

    /**
     * bind sets this value, and navigateTo reads it, so a click is only handled after the first
     * bind.
     */
    private lateinit var section: U
    /**
     * This is lazy because findNavController walks up the view's parents, which only works once
     * the item view is attached inside a NavHost, not at construction.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(binding.root)
    }
    private val subBinding: S

    init {
        binding.root.setOnClickListener {
            navigateTo()
        }
        // This calls the subclass override while the subclass is still being constructed, so
        // overrides must rely only on their parameters.
        subBinding = subBinding(
            layoutInflater = LayoutInflater.from(binding.root.context),
            parent = binding.pdpExtendedViewContainer
        )
    }

    private fun navigateTo() {
        // A null direction means this section is not navigable, and the click is ignored.
        navDirection(section)?.let { navDirections ->
            navController.safeNavigate(
                directions = navDirections,
                context = binding.root.context
            )
        }
    }

    override fun bind(section: U) {
        this.section = section
        bind(section = section, subBinding = subBinding)
    }

    abstract fun bind(section: U, subBinding: S)

    protected fun getContext(): Context = binding.root.context

    abstract fun subBinding(layoutInflater: LayoutInflater, parent: ViewGroup): S

    abstract fun navDirection(section: U): NavDirections?
}
