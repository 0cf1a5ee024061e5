package kotlin.text;

/** The app's text helpers under their short names: K0 = the stored setting named key, or the fallback. */
public final class d_2 {
    private d_2() {
    }

    public static String K0(String key, String fallback) {
        return System.getProperty(key, fallback);
    }
}
