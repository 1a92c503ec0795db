/*
 * An empty open class with no members, which IngredientsWrapper extends.
 */
package zalrelio.com.business.data.entity.recipe

open class Ingredients
