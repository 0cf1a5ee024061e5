/*
 * Formats floats with grouped thousands and a set number of decimal places. setPrecision rebuilds
 * the DecimalFormat, so precision can change after construction.
 */
package format;

import java.text.DecimalFormat;

public final class AdjustableFormatter extends FloatFormatter {

    public DecimalFormat format;

    public AdjustableFormatter(int decimalPlaces) {
        setPrecision(decimalPlaces);
    }

    @Override
    public String formatValue(float value) {
        return format.format(value);
    }

    public void setPrecision(int decimalPlaces) {
        StringBuffer buffer = new StringBuffer();
        // For decimalPlaces 2 the suffix is ".00", giving ###,###,###,##0.00; zero or less adds no
        // decimal part.
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                buffer.append(".");
            }
            buffer.append("0");
        }
        format = new DecimalFormat("###,###,###,##0" + buffer.toString());
    }
}
