/*
 * Declares an empty, open recipe request type that can be subclassed.
 */
package zalrelio.com.business.data.entity.recipe

open class RecipeRequest()
