// Stands in for the cloud storage client: references resolve against a base URL from the
// system property "captions.storage.url" (default a storage emulator on this machine).
package unnamed;

public class wt {
    private static final wt instance = new wt();

    public static wt a() {
        return instance;
    }

    /** The root reference; the base URL is read on every call so it can be changed at run time. */
    public ru0 c() {
        return new ru0(System.getProperty("captions.storage.url", "http://127.0.0.1:9199/"), "");
    }
}
