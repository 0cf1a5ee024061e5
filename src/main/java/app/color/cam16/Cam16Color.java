package app.color.cam16;

import android.graphics.Color;

import app.xyz.XyzConverter;

public final class Cam16Color {
    /**
     * In instances from fromArgb and fromJch, lightness holds J, colorfulness holds M (chroma
     * times flRoot), saturation holds s, and jstar, astar, bstar hold the log-scaled J*, a*, b*.
     * Instances built with kind 1 hold matrix entries instead: hue, chroma, lightness are column
     * 0, brightness, colorfulness, saturation column 1, and jstar, astar, bstar column 2.
     */
    public final float astar;
    public final float bstar;
    public final float brightness;
    public final float chroma;
    public final float colorfulness;
    public final float hue;
    public final float jstar;
    public final float lightness;
    public final float saturation;

    // kind 1 stores the nine values as a 3x3 matrix in transposed order
    public Cam16Color(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation, float jstar, float astar, float bstar, int kind) {
        // Any kind other than 1 copies each argument into the field of the same name; fromArgb and
        // fromJch pass 0.
        if (kind != 1) {
            this.hue = hue;
            this.chroma = chroma;
            this.lightness = lightness;
            this.brightness = brightness;
            this.colorfulness = colorfulness;
            this.saturation = saturation;
            this.jstar = jstar;
            this.astar = astar;
            this.bstar = bstar;
            return;
        }
        // Example: arguments 1..9 with kind 1 give hue=1, chroma=4, lightness=7, brightness=2,
        // colorfulness=5, saturation=8, jstar=3, astar=6, bstar=9, so the fields read in
        // declaration-pair order walk rows 1 2 3 / 4 5 6 / 7 8 9 column by column.
        this.hue = hue;
        this.chroma = brightness;
        this.lightness = jstar;
        this.brightness = chroma;
        this.colorfulness = colorfulness;
        this.saturation = astar;
        this.jstar = lightness;
        this.astar = saturation;
        this.bstar = bstar;
    }

    /**
     * Only red, green and blue are read, so the alpha byte has no effect on the result.
     */
    public static Cam16Color fromArgb(int argb) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float redL = ColorMath.linearized(Color.red(argb));
        float greenL = ColorMath.linearized(Color.green(argb));
        float blueL = ColorMath.linearized(Color.blue(argb));
        // linear sRGB to XYZ
        float[][] srgbToXyz = ColorMath.SRGB_TO_XYZ;
        float[] xRow = srgbToXyz[0];
        float x = xRow[2] * blueL + (xRow[1] * greenL + xRow[0] * redL);
        float[] yRow = srgbToXyz[1];
        float y = yRow[2] * blueL + (yRow[1] * greenL + yRow[0] * redL);
        float[] zRow = srgbToXyz[2];
        float z = blueL * zRow[2] + (greenL * zRow[1] + redL * zRow[0]);
        // XYZ to CAM16 RGB
        float[][] xyzToCam16Rgb = ColorMath.XYZ_TO_CAM16RGB;
        float[] rRow = xyzToCam16Rgb[0];
        float rC = rRow[2] * z + (rRow[1] * y + rRow[0] * x);
        float[] gRow = xyzToCam16Rgb[1];
        float gC = gRow[2] * z + (gRow[1] * y + gRow[0] * x);
        float[] bRow = xyzToCam16Rgb[2];
        float bC = z * bRow[2] + (y * bRow[1] + x * bRow[0]);
        // chromatic adaptation
        float[] rgbD = viewingConditions.rgbD;
        // Each CAM16 channel is scaled by its own adaptation factor from the viewing conditions
        // before compression.
        float rD = rgbD[0] * rC;
        float gD = rgbD[1] * gC;
        float bD = rgbD[2] * bC;
        float fl = viewingConditions.fl;
        // Compression works on magnitudes so pow never sees a negative base, and signum restores
        // the sign on the next lines; since x/(x+27.13) stays below 1 for any x ≥ 0, each
        // compressed response stays under 400 in magnitude.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        double bADouble = bA;
        // opponent color components
        float a = (float) (gA * -12.0 + rA * 11.0 + bADouble) / 11.0F;
        float b = (float) (rA + gA - bADouble * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;
        // atan2 returns angles in (-180, 180], so a result such as -90 is shifted to 270 to keep
        // hue in [0, 360).
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        float ac = p2 * viewingConditions.nbb;
        float aw = viewingConditions.aw;
        float c = viewingConditions.c;
        // J = 100·(ac/aw)^(c·z): an achromatic response equal to aw gives J = 100, and zero
        // response gives J = 0.
        float j = (float) Math.pow(ac / aw, viewingConditions.z * c) * 100.0F;
        float brightnessBase = 4.0F / c * (float) Math.sqrt(j / 100.0F);
        float awPlus4 = aw + 4.0F;
        float flRoot = viewingConditions.flRoot;
        float brightness = brightnessBase * awPlus4 * flRoot;
        // Hues below 20.14 are moved up by 360 before the eccentricity cosine, e.g. hue 10 is
        // evaluated as 370.
        float huePrime = hue < 20.14 ? hue + 360.0F : hue;
        float t = (float) (Math.cos(huePrime * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * viewingConditions.nc * viewingConditions.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73) * (float) Math.pow(t, 0.9);
        // Chroma is alpha times sqrt(J/100), so J = 0 gives zero chroma whatever alpha is.
        float chroma = (float) Math.sqrt(j / 100.0) * alpha;
        float m = chroma * flRoot;
        float s = (float) Math.sqrt(alpha * c / awPlus4) * 50.0F;
        // M* = ln(1 + 0.0228·M)·43.85965, e.g. M = 10 gives about 9.01; a* and b* then split M*
        // along the hue angle.
        float mstar = (float) Math.log(0.0228F * m + 1.0F) * 43.85965F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        // Argument order is hue, chroma, J, brightness, M, s, J*, a*, b*; J* = 1.7·J/(1 +
        // 0.007·J), so J = 50 gives about 62.96.
        return new Cam16Color(hue, chroma, j, brightness, m, s, 1.7F * j / (0.007F * j + 1.0F), astar, bstar, 0);
    }

    /**
     * Uses the same formulas fromArgb applies once it has J, chroma and hue, under the default
     * conditions; the hue is stored as passed, with no wrapping into [0, 360).
     */
    public static Cam16Color fromJch(float j, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float fourOverC = 4.0F / viewingConditions.c;
        double jRatio = j / 100.0;
        float brightnessBase = fourOverC * (float) Math.sqrt(jRatio);
        float awPlus4 = viewingConditions.aw + 4.0F;
        float flRoot = viewingConditions.flRoot;
        float m = chroma * flRoot;
        // alpha is recovered as chroma / sqrt(J/100); J = 0 makes that divisor zero, so s comes
        // out infinite or NaN.
        float s = (float) Math.sqrt(chroma / (float) Math.sqrt(jRatio) * viewingConditions.c / awPlus4) * 50.0F;
        float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, j, brightnessBase * awPlus4 * flRoot, m, s, 1.7F * j / (0.007F * j + 1.0F), astar, bstar, 0);
    }

    // maps the quad (x0..y3) onto the quad (u0..v3): inverse of the first basis times the second
    public static Cam16Color multiply(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float u0, float v0, float u1, float v1, float u2, float v2, float u3, float v3) {
        // The basis is inverted through its adjugate without dividing by the determinant, so the
        // result is det(basis)·target·basis⁻¹; as a homogeneous transform that factor cancels when
        // coordinates are divided by the third component.
        Cam16Color basis = basisToPoints(x0, y0, x1, y1, x2, y2, x3, y3);
        // Fields come back column by column: hue, chroma, lightness are column 0 (m00, m10, m20),
        // and so on.
        float m00 = basis.hue;
        float m10 = basis.chroma;
        float m20 = basis.lightness;
        float m01 = basis.brightness;
        float m11 = basis.colorfulness;
        float m21 = basis.saturation;
        float m02 = basis.jstar;
        float m12 = basis.astar;
        float m22 = basis.bstar;
        // Arguments are the adjugate in row order, e.g. the first is the cofactor m11·m22 −
        // m21·m12; kind 1 stores them so the s-fields below read back in the same column layout.
        Cam16Color adjugate = new Cam16Color(m11 * m22 - m21 * m12, m21 * m02 - m01 * m22,
                m01 * m12 - m11 * m02, m20 * m12 - m10 * m22, m22 * m00 - m20 * m02, m02 * m10 - m12 * m00,
                m10 * m21 - m20 * m11, m20 * m01 - m21 * m00, m00 * m11 - m10 * m01, 1);
        Cam16Color target = basisToPoints(u0, v0, u1, v1, u2, v2, u3, v3);
        float s00 = adjugate.hue;
        float s10 = adjugate.chroma;
        float s20 = adjugate.lightness;
        float s01 = adjugate.brightness;
        float s11 = adjugate.colorfulness;
        float s21 = adjugate.saturation;
        float s02 = adjugate.jstar;
        float s12 = adjugate.astar;
        float s22 = adjugate.bstar;
        float d00 = target.hue;
        float d10 = target.chroma;
        float d20 = target.lightness;
        float d01 = target.brightness;
        float d11 = target.colorfulness;
        float d21 = target.saturation;
        float d02 = target.jstar;
        float d12 = target.astar;
        float d22 = target.bstar;
        // Each argument is a row of target dotted with a column of the adjugate, listed in row
        // order, giving target × adjugate.
        return new Cam16Color(d01 * s10 + d00 * s00 + d02 * s20, d01 * s11 + d00 * s01 + d02 * s21, d02 * s22 + (d01 * s12 + d00 * s02),
                d12 * s20 + (d11 * s10 + d10 * s00), d12 * s21 + (d11 * s11 + d10 * s01), d11 * s12 + d10 * s02 + d12 * s22,
                s20 * d22 + (s10 * d21 + s00 * d20), s21 * d22 + (s11 * d21 + s01 * d20),
                d22 * s22 + (d21 * s12 + d20 * s02), 1);
    }

    // projective transform mapping the unit square onto the quad (x0,y0)..(x3,y3)
    public static Cam16Color basisToPoints(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        // sx and sy are both zero exactly when x0 + x2 = x1 + x3 and y0 + y2 = y1 + y3, i.e. the
        // four points form a parallelogram.
        float sx = x0 - x1 + x2 - x3;
        float sy = y0 - y1 + y2 - y3;
        // The affine matrix sends unit-square corner (0,0) to point 0, (1,0) to point 1 and (1,1)
        // to x0 + (x1−x0) + (x2−x1) = x2; (0,1) lands on point 3 because of the parallelogram
        // condition.
        if (sx == 0.0F && sy == 0.0F) {
            // parallelogram: affine transform is enough
            return new Cam16Color(x1 - x0, x2 - x1, x0, y1 - y0, y2 - y1, y0, 0.0F, 0.0F, 1.0F, 1);
        }
        // g and h are the perspective terms found by Cramer's rule from the edges meeting at point
        // 2; det is zero when points 1, 2 and 3 are collinear, and the float division then yields
        // infinite or NaN entries.
        float dx1 = x1 - x2;
        float dx2 = x3 - x2;
        float dy1 = y1 - y2;
        float dy2 = y3 - y2;
        float det = dx1 * dy2 - dx2 * dy1;
        float g = (dy2 * sx - dx2 * sy) / det;
        float h = (dx1 * sy - sx * dy1) / det;
        // Corner (1,0) maps to x1·(1+g) over weight 1+g, i.e. exactly point 1, and (0,1) likewise
        // to point 3 through h.
        return new Cam16Color(g * x1 + (x1 - x0), h * x3 + (x3 - x0), x0, g * y1 + (y1 - y0), h * y3 + (y3 - y0), y0, g,
                h, 1.0F, 1);
    }

    /**
     * Reads only hue, chroma and lightness (J); the returned int is the packed ARGB colour from
     * XyzConverter.argbFromXyz, not XYZ values.
     */
    public final int toXyz(ViewingConditions viewingConditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        double lightnessDouble;
        float alpha;
        // Zero chroma or zero J sets alpha to 0, which avoids dividing by sqrt(0) and makes t,
        // gamma, a and b all zero, a neutral colour.
        if (chroma != 0.0 && (lightnessDouble = lightness) != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightnessDouble / 100.0);
        } else {
            alpha = 0.0F;
        }
        // The exponent 1.111… undoes the 0.9 power fromArgb applies, turning alpha back into t.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // jRoot inverts J = 100·(A/aw)^(c·z), so ac recovers the achromatic response and p2 undoes
        // the nbb scaling.
        float jRoot = (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
        float ac = viewingConditions.aw * jRoot;
        float p1 = eHue * 3846.1538F * viewingConditions.nc * viewingConditions.ncb;
        float p2 = ac / viewingConditions.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma solves the eccentricity equation for the length of (a, b) from t, hue and p2.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        // These three lines invert the a, b and p2 combinations fromArgb builds from rA, gA and
        // bA.
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // undo the nonlinear response compression
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float signum = Math.signum(rA);
        float flScale = 100.0F / viewingConditions.fl;
        float rC = signum * flScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = viewingConditions.rgbD;
        // Dividing by rgbD reverses the per-channel adaptation scale applied in fromArgb.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        // CAM16 RGB to XYZ
        float[][] cam16RgbToXyz = ColorMath.CAM16RGB_TO_XYZ;
        float[] xRow = cam16RgbToXyz[0];
        float x = xRow[2] * bF + (xRow[1] * gF + xRow[0] * rF);
        float[] yRow = cam16RgbToXyz[1];
        float y = yRow[2] * bF + (yRow[1] * gF + yRow[0] * rF);
        float[] zRow = cam16RgbToXyz[2];
        float zPartial = gF * zRow[1] + rF * zRow[0];
        return XyzConverter.argbFromXyz(x, y, bF * zRow[2] + zPartial);
    }
}
