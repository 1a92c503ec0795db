/*
 * Declares an open, empty base class that NutritionWrapper extends.
 */
package com.zalrelio.common.model.recipe

open class Nutrition {
}
