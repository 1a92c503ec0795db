/*
 * Declares Ingredients as an empty class with no members or supertype.
 */
package com.zalrelio.common.model.recipe

class Ingredients
