/*
 * Holds the referrer records exactly as passed. StampsTest expects the referrers stamp to keep
 * their order.
 */
package ir.dorravo.referrer;

import java.util.List;

public final class Referrer {
    private final List<ReferrerData> allReferrerData;

    public Referrer(List<ReferrerData> allReferrerData) {
        this.allReferrerData = allReferrerData;
    }

    public List<ReferrerData> getAllReferrerData() {
        return allReferrerData;
    }
}
