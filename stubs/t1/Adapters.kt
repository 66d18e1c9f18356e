// Stand-ins for the WebView support library's adapters of its boundary interfaces.
package t1

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface

class f_2(val a: JsReplyProxyBoundaryInterface)

class i_2(val a: WebViewPageBoundaryInterface)
