/*
 * Keeps the ApiCreator from the parent's default pair and binds it to the RecipesApi interface.
 */
package com.zalrelio.recipes.data

import android.content.Context

import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.implementation.DataMapper

import kotlin.Pair

import org.androidannotations.annotations.EBean

@EBean
open class RecipesApiMapper(context: Context) : DataMapper(context) {
    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return Pair(RecipesApi::class.java,super.getPair().second)
    }
}
