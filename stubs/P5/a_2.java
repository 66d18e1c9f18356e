// Stand-in for gRPC's stub types.
package P5;

public enum a_2 {
    ASYNC
}
