// Stand-in for gRPC's Android channel.
package I5

import android.content.Context
import H5.S_2

/**
 * This only records the context, whereas gRPC's AndroidChannel also watches network changes to
 * reset its connections.
 */
class b_2(delegate: S_2, val context: Context?) : S_2(delegate.target, delegate.keepAliveUnit)
