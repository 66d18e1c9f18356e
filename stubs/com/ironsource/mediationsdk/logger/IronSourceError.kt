// Stand-in for the IronSource SDK's error.
package com.ironsource.mediationsdk.logger

class IronSourceError
