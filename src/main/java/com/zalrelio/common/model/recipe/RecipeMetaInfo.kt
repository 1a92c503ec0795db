/*
 * Declares an empty open class that other types can extend.
 */
package com.zalrelio.common.model.recipe

open class RecipeMetaInfo
