package kotlin.text;

/**
 * The app's text helpers under their short names: K0 = the stored setting named key, or the fallback;
 * the rest are kotlin.text's StringsKt: B0 = indexOf, t0 = contains, D0 = isBlank, H0 = padStart with zeros.
 */
public final class d_2 {
    private d_2() {
    }

    public static String K0(String key, String fallback) {
        return System.getProperty(key, fallback);
    }

    public static int B0(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static boolean t0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean D0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String H0(String text, int length) {
        return StringsKt.padStart(text, length, '0');
    }
}
