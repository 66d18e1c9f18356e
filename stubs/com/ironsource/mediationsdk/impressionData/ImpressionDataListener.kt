// Stand-in for the IronSource mediation SDK's impression listener, which the app implements.
package com.ironsource.mediationsdk.impressionData

interface ImpressionDataListener {
    fun onImpressionSuccess(data: Any?)
}
