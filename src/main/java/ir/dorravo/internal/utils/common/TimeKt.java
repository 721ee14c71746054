/*
 * Gives the current wall-clock time in milliseconds since the epoch.
 */
package ir.dorravo.internal.utils.common;

public final class TimeKt {
    public static final long nowMillis() {
        return System.currentTimeMillis();
    }
}
