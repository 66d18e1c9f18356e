// Stand-in for the crash-reporting SDK's settings request data.
package P3;

public final class e_2 {
    public String appId, instanceId;
}
