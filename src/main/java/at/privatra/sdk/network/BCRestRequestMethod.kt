/*
 * HTTP methods the request helper supports, each with the exact string set as the connection's
 * request method.
 */
package at.privatra.sdk.network

enum class BCRestRequestMethod(val value: String)
{
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    DELETE("DELETE")
}
