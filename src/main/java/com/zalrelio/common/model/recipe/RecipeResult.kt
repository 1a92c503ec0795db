/*
 * Declares an open, empty RecipeResult class that other classes can extend.
 */
package com.zalrelio.common.model.recipe

open class RecipeResult
