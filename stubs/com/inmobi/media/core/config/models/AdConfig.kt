// Stand-in for the InMobi ads SDK's ad configuration.
package com.inmobi.media.core.config.models

class AdConfig {
    class WebAssetCacheConfig
}
