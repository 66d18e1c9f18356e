// Stand-in for the WebView support library's WebViewRenderer adapter.
package t1;

import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public final class C_2 {
    public WebViewRendererBoundaryInterface a;
}
