/*
 * STAND-IN, not the real thing: com.wultra passphrasemeter is served by no registry here. The ratings
 * that app.util2.PasswordStrengthChecker reads by ordinal, weakest first.
 */
package com.wultra.android.passphrasemeter;

public enum PasswordStrength {
    VERY_WEAK, WEAK, MODERATE, GOOD, STRONG
}
