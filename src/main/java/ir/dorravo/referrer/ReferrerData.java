/*
 * A record of referrer data: availability, store, two times and a referrer string. The times are
 * boxed Long and the strings are references, so an unavailable entry can carry nulls, as Example
 * and StampsTest do. StampsTest expects those nulls to stay under their keys.
 */
package ir.dorravo.referrer;

public final class ReferrerData {
    /**
     * This is a primitive, so unlike the other fields it can never be null.
     */
    private final boolean availability;
    private final String store;
    private final Long installBeginTime;
    private final Long referralTime;
    private final String referrer;

    public ReferrerData(boolean availability, String store, Long installBeginTime, Long referralTime, String referrer) {
        this.availability = availability;
        this.store = store;
        this.installBeginTime = installBeginTime;
        this.referralTime = referralTime;
        this.referrer = referrer;
    }

    public boolean getAvailability() {
        return availability;
    }

    public String getStore() {
        return store;
    }

    public Long getInstallBeginTime() {
        return installBeginTime;
    }

    public Long getReferralTime() {
        return referralTime;
    }

    public String getReferrer() {
        return referrer;
    }
}
