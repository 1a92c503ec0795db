/*
 * Declares an open, empty recipe result type that other classes can extend.
 */
package zalrelio.com.business.data.entity.recipe

open class RecipeResult
