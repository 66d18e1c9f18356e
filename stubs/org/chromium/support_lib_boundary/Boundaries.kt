// Stand-ins for the WebView support library's boundary interfaces.
package org.chromium.support_lib_boundary

interface JsReplyProxyBoundaryInterface

interface WebViewNavigationBoundaryInterface

interface WebViewPageBoundaryInterface

interface WebViewRendererBoundaryInterface
