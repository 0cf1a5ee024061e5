/*
 * Holds three integer request values, brand, locale and deviceType, and compares, hashes and
 * prints them by value. The bitmask constructor fills any value whose bit is clear with a default:
 * 0 for brand and locale, 1 for deviceType. The three-argument constructor stores all values as
 * given. Companion hands out the serializer.
 */
package app.resourcestring;

import util.HashUtils;

import kotlinx.serialization.Serializable;

import textutil.StringBuilderKt;

@Serializable
public final class ResourceStringRequestBody {
    /**
     * Static entry point to the serializer for this class.
     */
    public static final ResourceStringRequestBodyCompanion Companion = new ResourceStringRequestBodyCompanion();
    public final int brand;
    public final int deviceType;
    public final int locale;

    // Bits of seenFields mark which values are present; absent ones take their defaults.
    public ResourceStringRequestBody(int seenFields, int brand, int locale, int deviceType) {
        // Bit 1 gates brand, bit 2 gates locale and bit 4 gates deviceType; e.g. seenFields 5
        // keeps brand and deviceType and sets locale to 0.
        if ((seenFields & 1) == 0) {
            this.brand = 0;
        } else {
            this.brand = brand;
        }
        if ((seenFields & 2) == 0) {
            this.locale = 0;
        } else {
            this.locale = locale;
        }
        // deviceType defaults to 1 rather than 0 when bit 4 is clear.
        if ((seenFields & 4) == 0) {
            this.deviceType = 1;
        } else {
            this.deviceType = deviceType;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceStringRequestBody)) {
            return false;
        }
        ResourceStringRequestBody resourceStringRequestBody = (ResourceStringRequestBody) obj;
        if (this.brand == resourceStringRequestBody.brand && this.locale == resourceStringRequestBody.locale && this.deviceType == resourceStringRequestBody.deviceType) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds brand, locale and deviceType into one hash through HashUtils.combine, using the
        // same three fields that equals compares.
        return Integer.hashCode(this.deviceType) + HashUtils.combine(this.locale, Integer.hashCode(this.brand) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ResourceStringRequestBody(brand=");
        sb.append(this.brand);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", deviceType=");
        return StringBuilderKt.appendTail(sb, this.deviceType, ")");
    }

    public ResourceStringRequestBody(int brand, int locale, int deviceType) {
        this.brand = brand;
        this.locale = locale;
        this.deviceType = deviceType;
    }
}
