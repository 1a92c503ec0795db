/*
 * Singleton that makes the abstract Int converter usable as an instance.
 */
package com.zalrelio.common.cbl.typeconverters

object IntConverterInstance : IntConverter()
