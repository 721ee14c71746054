/*
 * A closed set of connection kinds, each subclass fixing its name to mobile, wifi or unknown.
 * Mobile carries the data network, generation and four cell ids, Wifi the BSSID, and Unknown
 * nothing, through one shared INSTANCE. StampsTest expects the connection stamp to give
 * connectionType plus seven keys for Mobile, plus the BSSID for Wifi, and nothing more for
 * Unknown.
 */
package ir.dorravo.utils;

public abstract class NetworkType {
    private final String name;

    /**
     * Private, so only the classes nested here can extend NetworkType.
     */
    private NetworkType(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public static final class Mobile extends NetworkType {
        private final String dataNetwork;
        private final String generation;
        /**
         * These are boxed Integers, so any of the four cell ids may be null.
         */
        private final Integer mnc;
        private final Integer mcc;
        private final Integer cid;
        private final Integer lac;

        public Mobile(String dataNetwork, String generation, Integer mnc, Integer mcc, Integer cid, Integer lac) {
            // This fixed name is what StampsTest sees as the connectionType value.
            super("mobile");
            this.dataNetwork = dataNetwork;
            this.generation = generation;
            this.mnc = mnc;
            this.mcc = mcc;
            this.cid = cid;
            this.lac = lac;
        }

        public String getDataNetwork() {
            return dataNetwork;
        }

        public String getGeneration() {
            return generation;
        }

        public Integer getMnc() {
            return mnc;
        }

        public Integer getMcc() {
            return mcc;
        }

        public Integer getCid() {
            return cid;
        }

        public Integer getLac() {
            return lac;
        }
    }

    public static final class Wifi extends NetworkType {
        private final String bssid;

        public Wifi(String bssid) {
            super("wifi");
            this.bssid = bssid;
        }

        public String getBssid() {
            return bssid;
        }
    }

    public static final class Unknown extends NetworkType {
        /**
         * A singleton with a private constructor, so every Unknown is this one object.
         */
        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {
            super("unknown");
        }
    }
}
