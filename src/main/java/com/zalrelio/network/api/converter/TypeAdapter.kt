/*
 * Pairs a Type with an adapter object that CblConverterFactory registers in Gson.
 */
package com.zalrelio.network.api.converter

import java.lang.reflect.Type

data class TypeAdapter(val type: Type, val typeAdapter: Any)
