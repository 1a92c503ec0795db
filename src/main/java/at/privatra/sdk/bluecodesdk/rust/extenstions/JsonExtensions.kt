package at.privatra.sdk.bluecodesdk.rust.extenstions

import at.privatra.sdk.bluecodesdk.rust.dtos.NativeJsBridgeArrayWrapperDto
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * As the more specific receiver, this wins over Any.toJson for lists, wrapping them in
 * NativeJsBridgeArrayWrapperDto: the shape fromJsonToArray unwraps when hasDataObject is true.
 */
fun List<Any>.toJson(): String = Gson().toJson(NativeJsBridgeArrayWrapperDto(this))

/**
 * Convert any given object to a json string.
 */
fun Any.toJson(): String = Gson().toJson(this)

/**
 * Tries to parse the json into an array of given class objects.
 *
 * The caller must ensure that the json-string matches the provided data model.
 *
 * @param[clazz] the class of which objects this array consists of.
 * @param[isSnakeCase] whether the field names of the json object are utilising
 * snake_case (true) or not (false) defaults to false.
 * @param[hasDataObject] whether the array to be parsed is contained in a (sdk data
 * message) callback data object (true) or not (false). defaults to true.
 * @return on success, an array of the required class objects.
 * @throws JsonSyntaxException
 * @throws NullPointerException
 */
fun <T> String.fromJsonToArray(
    clazz: Class<T>,
    isSnakeCase: Boolean = false,
    hasDataObject: Boolean = true,
): List<T> {
    val gsonBuilder = GsonBuilder()
    if (isSnakeCase) {
        // E.g. a field named userId is then read from the JSON key "user_id".
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    }

    // The wrapper is parsed first, then its data is turned back into JSON text and parsed again as
    // List<T>.
    val jsonString = if (hasDataObject) {
        fromJsonToClass(NativeJsBridgeArrayWrapperDto::class.java, isSnakeCase)
            .data?.toJson()
    } else {
        this
    }

    // Missing or null data, or blank input, gives an empty list instead of an exception.
    if (jsonString.isNullOrBlank()) return emptyList()

    // TypeToken.getParameterized builds List<clazz> at runtime, since T is erased and Gson would
    // otherwise return plain maps.
    return gsonBuilder.create().fromJson(
        jsonString,
        TypeToken.getParameterized(List::class.java, clazz).type
    )
}

/**
 * Tries to parse the json-string into given class object.
 *
 * The caller must ensure that the json-string matches the provided data model.
 *
 * @param[clazz] the class of which the return object is an instance.
 * @param[isSnakeCase] whether the field names of the json object are utilising
 * snake_case (true) or not (false) defaults to false.
 * @return on success, an instance of the required class.
 * @throws JsonSyntaxException
 * @throws NullPointerException
 */
fun <T> String.fromJsonToClass(
    clazz: Class<T>,
    isSnakeCase: Boolean = false,
): T {
    val gsonBuilder = GsonBuilder()
    if (isSnakeCase) {
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    }
    return gsonBuilder.create().fromJson(this, clazz)
}

/**
 * Tries to parse the json-string into given class object.
 *
 * The caller must ensure that the json-string matches the provided data model.
 *
 * @param[clazz] the class of which the return object is an instance.
 * @param[isSnakeCase] whether the field names of the json object are utilising
 * snake_case (true) or not (false) defaults to false.
 * @return on success, an instance of the required class. Otherwise null.
 */
fun <T> String.tryFromJsonToClass(
    clazz: Class<T>,
    isSnakeCase: Boolean = false,
): T? {
    val gsonBuilder = GsonBuilder()
    if (isSnakeCase) {
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    }
    // Any parse failure, including JsonSyntaxException, turns into null.
    return try {
        gsonBuilder.create().fromJson(this, clazz)
    } catch (e: Exception) {
        null
    }
}
