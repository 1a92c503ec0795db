/*
 * An empty open class with no members, which NutritionWrapper extends.
 */
package zalrelio.com.business.data.entity.recipe

open class Nutrition
