/*
 * Formats floats with grouped thousands and a decimal count fixed at construction, because the
 * final DecimalFormat is built once.
 */
package format;

import java.text.DecimalFormat;

public final class FixedPrecisionFormatter extends FloatFormatter {

    public final DecimalFormat format;
    public final int decimalPlaces;

    public FixedPrecisionFormatter(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
        StringBuffer buffer = new StringBuffer();
        // For decimalPlaces 3 the pattern is ###,###,###,##0.000; zero or less yields whole
        // numbers.
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                buffer.append(".");
            }
            buffer.append("0");
        }

        format = new DecimalFormat("###,###,###,##0" + buffer.toString());
    }

    @Override
    public String formatValue(float value) {
        return format.format(value);
    }
}
