/*
 * Interface for an account data field with mutable value and name, a map export, and the document
 * key constants.
 */
package com.zalrelio.common.model.crm

import f.a.c.a

interface IAccountDataField : a
{
	companion object {
		const val NAME: String = "name"

		const val VALUE: String = "value"
	}

	var value: String?

	var name: String?

	fun toMap(): Map<String, Any?>
}
