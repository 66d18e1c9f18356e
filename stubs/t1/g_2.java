// Stand-in for the WebView support library's WebViewNavigation adapter.
package t1;

import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;

public final class g_2 {
    public WebViewNavigationBoundaryInterface a;
}
