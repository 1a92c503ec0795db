/*
 * Declares an empty Slide class with no members or behavior.
 */
package com.zalrelio.more.moreContent

class Slide
