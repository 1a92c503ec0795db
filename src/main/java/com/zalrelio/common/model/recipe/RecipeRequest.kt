/*
 * Declares an empty open class that other request types can subclass.
 */
package com.zalrelio.common.model.recipe

open class RecipeRequest {
    
}
