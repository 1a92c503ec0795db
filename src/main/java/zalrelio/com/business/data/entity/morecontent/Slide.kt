/*
 * Declares an empty open base class that SlideWrapper extends.
 */
package zalrelio.com.business.data.entity.morecontent

@Suppress("unused")
open class Slide
