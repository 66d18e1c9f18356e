// Stand-in for gRPC's client call options.
package P5;

/**
 * The key is a plain string here, whereas gRPC's is a CallOptions.Key created with this name.
 */
public final class b_2 {
    /** The option key of the stub type. */
    public static final String a = "internal-stub-type";
}
