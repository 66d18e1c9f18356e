// Stand-in for the Firestore SDK's RPC call provider.
package B3;

public final class r_2 {
    /** The channel, the async queue, the call options, the context and the call executor. */
    public Object a, b, c, e, f;
}
