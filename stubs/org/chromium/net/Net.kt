// Stand-ins for the Chromium network stack's response info and exception.
package org.chromium.net

import java.io.IOException

abstract class UrlResponseInfo

abstract class CronetException(message: String, cause: Throwable?) : IOException(message, cause)
