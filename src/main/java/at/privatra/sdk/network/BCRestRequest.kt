/*
 * Holds one immutable REST request: a path appended to a root URL, the method, headers, parameters
 * and an optional client certificate spec.
 */
package at.privatra.sdk.network

class BCRestRequest
{
    val url: String?
    val params: LinkedHashMap<String, Any?>?
    val method: BCRestRequestMethod
    val headers: LinkedHashMap<String, String>?
    val certificateSpec: BCRestRequestCertificateSpec?

    constructor(url: String?, method: BCRestRequestMethod, headers: LinkedHashMap<String, String>?, params: LinkedHashMap<String, Any?>?) : this(url, method, headers, params, null)

    // The four-argument constructor delegates here with no certificate spec. A null url means the
    // root URL alone, and null params means no parameters are sent.
    constructor(url: String?, method: BCRestRequestMethod, headers: LinkedHashMap<String, String>?, params: LinkedHashMap<String, Any?>?, certificateSpec: BCRestRequestCertificateSpec?)
    {
        this.url = url
        this.method = method
        this.params = params
        this.certificateSpec = certificateSpec
        this.headers = headers
    }
}
