/*
 * Reads a MaxiCode symbol from the image's bit matrix and returns its text. b finds the bounding
 * box of all set pixels and samples a 30-by-33 module grid inside it. It then packs the modules
 * into 144 six-bit codewords through a per-row table and runs the shared decoder over fixed
 * codeword ranges. Output text is built according to the mode held in the low four bits of the
 * first codeword: modes 2 and 3 prepend postcode, country and service fields, while modes 4 and 5
 * append text only.
 */
package maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import j6.e_2;
import j6.f_2;
import j6.g_2;

import o6.b_2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

public final class MaxiCodeReader implements e_2 {
    /**
     * This shared empty array is given as the result's points, so no point list is reported.
     */
    public static final g_2[] NO_POINTS = new g_2[0];
    /**
     * Created once per reader and reused by every call to b.
     */
    public final D9.a_2 rsDecoder = new D9.a_2(20);

    @Override
    public final f_2 a(a1.e_2 image) throws ChecksumException, FormatException, NotFoundException {
        // Runs the same decoding with no hints.
        return b(image, null);
    }

    @Override
    public final f_2 b(a1.e_2 image, Map hints) throws ChecksumException, FormatException, NotFoundException {
        b_2 matrix = image.h();
        // The extremes start inverted: left at matrix.n, top at height, and right and bottom at
        // -1. If no bit is set, right stays below left and the box is rejected.
        int left = matrix.n;
        int height = matrix.o;
        int bottom = -1;
        int right = -1;
        int top = height;
        // Bounding box of all set bits
        for (int y = 0; y < height; y++) {
            // Each row holds matrix.p words, and word x32 covers columns x32*32 to x32*32+31.
            for (int x32 = 0; x32 < matrix.p; x32++) {
                int word = matrix.q[matrix.p * y + x32];
                if (word != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    int offset = x32 << 5;
                    // The scan runs only when this word could move the left edge. The loop finds
                    // the lowest set bit: for word 0b1000, shifts by 31, 30 and 29 give zero but a
                    // shift by 28 does not, so bit is 3.
                    if (offset < left) {
                        int bit;
                        for (bit = 0; word << (31 - bit) == 0; bit++) {}
                        int x = offset + bit;
                        if (x < left) {
                            left = x;
                        }
                    }
                    // The same idea finds the highest set bit, shifting right from 31 until the
                    // result is nonzero.
                    if (offset + 31 > right) {
                        int bit;
                        for (bit = 31; word >>> bit == 0; bit--) {}
                        int x = offset + bit;
                        if (x > right) {
                            right = x;
                        }
                    }
                }
            }
        }
        int[] rectangle;
        if (right >= left && bottom >= top) {
            // The array holds {left, top, width, height}, so set bits spanning columns 10 to 69
            // give a width of 60.
            rectangle = new int[]{left, top, right - left + 1, bottom - top + 1};
        } else {
            rectangle = null;
        }
        if (rectangle == null) {
            throw NotFoundException.INSTANCE;
        }
        int rectLeft = rectangle[0];
        int rectTop = rectangle[1];
        int width = rectangle[2];
        int rectHeight = rectangle[3];
        // This evaluates to one int per row, which is enough for 30 modules.
        int rowWords = (30 + 31) / 32;
        int[] bits = new int[rowWords * 33];
        // Sample the 30x33 module grid; odd rows are shifted by half a module
        for (int y = 0; y < 33; y++) {
            // Finds the centre of grid row y. With rectHeight 66, row 0 samples pixel 1 and row 1
            // samples pixel 3 below the top.
            int iy = (rectHeight / 2 + y * rectHeight) / 33 + rectTop;
            for (int x = 0; x < 30; x++) {
                int ix = width / 2 + x * width;
                // With width 60, column 0 samples pixel 1 on even rows and pixel 2 on odd rows. On
                // odd rows column 29 would land on pixel 60, so the clamp holds it at 59, inside
                // the box.
                if (matrix.b(Math.min(((y & 1) * width / 2 + ix) / 30, width - 1) + rectLeft, iy)) {
                    bits[x / 32 + y * rowWords] |= 1 << (x & 0x1f);
                }
            }
        }
        D9.a_2 decoder = this.rsDecoder;
        byte[] codewords = new byte[144];
        for (int y = 0; y < 33; y++) {
            // The table row maps each module to a codeword bit number; negative entries mark
            // modules that carry no bit.
            int[] bitNumbers = u6.a_2.a[y];
            for (int x = 0; x < 30; x++) {
                int bit = bitNumbers[x];
                if (bit >= 0 && (bits[x / 32 + y * rowWords] >>> (x & 0x1f) & 1) != 0) {
                    // Bits fill each codeword from its high end, so bit number 7 sets 1<<4 in
                    // codeword 1.
                    codewords[bit / 6] |= (byte) (1 << (5 - bit % 6));
                }
            }
        }
        // This must run before the mode is read, since the mode comes from codeword 0.
        decoder.d(codewords, 0, 10, 10, 0);
        // Only modes 2 to 5 are accepted, and any other value throws FormatException.
        int mode = codewords[0] & 0xf;
        byte[] datawords;
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode != 5) {
                throw FormatException.getFormatInstance();
            }
            // Mode 5 runs two passes over the codewords from 20 on using 68 and 56, while modes 2
            // to 4 use 84 and 40.
            decoder.d(codewords, 20, 68, 56, 1);
            decoder.d(codewords, 20, 68, 56, 2);
            datawords = new byte[78];
        } else {
            decoder.d(codewords, 20, 84, 40, 1);
            decoder.d(codewords, 20, 84, 40, 2);
            datawords = new byte[94];
        }
        // The data words are codewords 0 to 9 followed by codewords from 20 on, so 10 to 19 are
        // dropped. That keeps 20 to 103 in modes 2 to 4 and 20 to 87 in mode 5.
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
        StringBuilder stringBuilder = new StringBuilder(144);
        if (mode != 2 && mode != 3) {
            if (mode != 4) {
                if (mode == 5) {
                    stringBuilder.append(u6.a_2.b(1, datawords, 77));
                }
            } else {
                stringBuilder.append(u6.a_2.b(1, datawords, 93));
            }
        } else {
            String postcode;
            if (mode == 2) {
                // In mode 2 the postcode is a number built from 30 listed bit positions, and its
                // digit count comes from six more.
                int postcodeValue = u6.a_2.a(datawords,
                        new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17,
                        18, 7, 8, 9, 10, 11, 12, 1, 2});
                int postcodeLength = u6.a_2.a(datawords, new byte[]{39, 40, 41, 42, 31, 32});
                // A count above 10 is longer than the ten-zero pattern, so it is rejected.
                if (postcodeLength > 10) {
                    throw FormatException.getFormatInstance();
                }
                // The number is zero-padded to the stated count, so a count of 5 and a value of
                // 1234 give 01234.
                postcode = new DecimalFormat("0000000000".substring(0, postcodeLength))
                        .format(postcodeValue);
            } else {
                // In mode 3 the postcode is six characters, each picked from the first symbol
                // string by a six-bit value.
                String[] symbols = u6.a_2.b;
                postcode = String.valueOf(new char[]{symbols[0].charAt(u6.a_2.a(datawords, new byte[]{39, 40, 41, 42, 31, 32})),
                        symbols[0].charAt(u6.a_2.a(datawords, new byte[]{33, 34, 35, 36, 25, 26})),
                        symbols[0].charAt(u6.a_2.a(datawords, new byte[]{27, 28, 29, 30, 19, 20})),
                        symbols[0].charAt(u6.a_2.a(datawords, new byte[]{21, 22, 23, 24, 13, 14})),
                        symbols[0].charAt(u6.a_2.a(datawords, new byte[]{15, 16, 17, 18, 7, 8})),
                        symbols[0].charAt(u6.a_2.a(datawords, new byte[]{9, 10, 11, 12, 1, 2}))});
            }
            // Both fields are ten-bit values printed with at least three digits, so 7 becomes 007.
            NumberFormat threeDigitFormat = new DecimalFormat("000");
            String countryCode = threeDigitFormat.format(u6.a_2.a(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
            String serviceClass = threeDigitFormat.format(u6.a_2.a(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
            stringBuilder.append(u6.a_2.b(10, datawords, 84));
            if (stringBuilder.toString().startsWith("[)>\u001e01\u001d")) {
                stringBuilder.insert(9, postcode + "\u001d" + countryCode + "\u001d" + serviceClass + "\u001d");
            } else {
                stringBuilder.insert(0, postcode + "\u001d" + countryCode + "\u001d" + serviceClass + "\u001d");
            }
        }
        String text = stringBuilder.toString();
        String valueOf = String.valueOf(mode);
        // The data words become the raw bytes of the result.
        f_2 result = new f_2(text, datawords, MaxiCodeReader.NO_POINTS, BarcodeFormat.MAXICODE);
        // The mode number, as text, is recorded as the error-correction-level metadata.
        if (valueOf != null) {
            result.b(ResultMetadataType.ERROR_CORRECTION_LEVEL, valueOf);
        }
        return result;
    }

    @Override
    public final void c() {
    }
}
