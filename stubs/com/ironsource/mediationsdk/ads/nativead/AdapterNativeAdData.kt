// Stand-in for the IronSource mediation SDK's native ad data.
package com.ironsource.mediationsdk.ads.nativead

class AdapterNativeAdData
