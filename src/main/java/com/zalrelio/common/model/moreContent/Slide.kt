/*
 * Declares an empty open class, so other code can subclass it.
 */
package com.zalrelio.common.model.moreContent

open class Slide
