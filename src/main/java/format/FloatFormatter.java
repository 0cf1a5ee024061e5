/*
 * formatFloat delegates to formatValue, which subclasses override; the default is String.valueOf.
 */
package format;

/**
 * Formats float values.
 */
public abstract class FloatFormatter {

    public String formatFloat(float value) {
        return formatValue(value);
    }

    public String formatValue(float value) {
        return String.valueOf(value);
    }
}
