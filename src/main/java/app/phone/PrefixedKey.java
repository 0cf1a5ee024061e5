/*
 * Builds namespaced keys by joining a fixed prefix, an underscore and a validated key.
 */
package app.phone;

import java.util.regex.Pattern;

import app.text.StringBuilderKt;

public final class PrefixedKey implements KeyGenerator {
    /**
     * Accepts only Unicode letters and digits, with at least one character.
     */
    public static final Pattern VALID_KEY = Pattern.compile("^[\\p{L}\\p{N}]+$");
    public final String prefix;

    public PrefixedKey(String prefix) {
        this.prefix = prefix.concat("_");
    }

    public final String toKey(Object key) {
        String text = key.toString();
        Pattern pattern = VALID_KEY;
        if (pattern.matcher(text).matches()) {
            // For example, prefix "user" with key 42 yields "user_42", while "a-b" throws.
            return this.prefix + key;
        }
        throw new IllegalArgumentException(StringBuilderKt.concat("Invalid key: ", text));
    }
}
