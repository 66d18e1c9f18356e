// Stand-in for the ads SDK's provider of ak.
package b

import ads_mobile_sdk.ak

class M4_2 { fun get(): Any = ak() }
