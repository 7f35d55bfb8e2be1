/*
 * Holds the body and headers of a request sent to the fixed "/track" path. Equality and hashing
 * cover headers and body, and toString shows all three values.
 */
package network

internal class HttpRequestParams(val body: String?, val headers: Map<String, String>) {
    val path = "/track"

    override fun equals(other: Any?): Boolean {
        // path is left out of this comparison because it is the same constant for every instance.
        return this === other ||
            other is HttpRequestParams && headers == other.headers && body == other.body
    }

    override fun hashCode(): Int {
        // Starting from the constant path keeps the hash consistent with equals, since path is
        // equal for every instance.
        var result = path.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HttpRequestParams(path=$path, headers=$headers, body=$body)"
    }
}
