/*
 * Holds the current NetworkType; its subclass decides which connection keys StampsTest expects.
 */
package ir.dorravo.utils;

public final class NetworkInfoHelper {
    private final NetworkType networkType;

    public NetworkInfoHelper(NetworkType networkType) {
        this.networkType = networkType;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }
}
