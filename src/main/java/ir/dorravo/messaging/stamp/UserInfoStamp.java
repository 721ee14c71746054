/*
 * Reports the current user ID for a message stamp, read from the Metrix component's user ID holder
 * each time collectStampData runs. A missing component ends the call with a MetrixException, and
 * getType reports USER_INFO_STAMP.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class UserInfoStamp extends DynamicStamp {
    public static final UserInfoStamp INSTANCE = new UserInfoStamp();
    private static MetrixComponent metrix;
    private static final ParcelStampType type;


    private UserInfoStamp() {
        super();
    }

    @Override
    public Map<String, Object> collectStampData() {
        MetrixComponent metrixComponent = (MetrixComponent)MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
        if (metrixComponent == null) {
            throw sneakyThrow(new MetrixException("Error trying to retrieve Metrix instance in stamp data provider"));
        } else {
            metrix = metrixComponent;
            CharSequence userId = metrixComponent.userIdHolder().getUserId();
            // An ID of length 0 is sent as null, and the userId key is always present. A non-empty
            // ID passes through as the CharSequence the holder returned.
            return MapsKt.mapOf(new Pair[]{TuplesKt.to("userId", userId.length() > 0 ? userId : null)});
        }
    }

    public ParcelStampType getType() {
        return type;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        type = ParcelStampType.USER_INFO_STAMP;
    }
}
