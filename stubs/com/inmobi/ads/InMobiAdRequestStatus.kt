// Stand-in for the InMobi ads SDK's request status.
package com.inmobi.ads

class InMobiAdRequestStatus
