/*
 * Holds only styleAttributes, a public array of nine int values, and no other members.
 */
package app.widget;

public abstract class IndicatorStyle {

    public static final int styleAttributes[] = {
            0x7f0400e8, 0x7f0400e9, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f0400ed, 0x7f0400ee, 0x7f0400ef, 0x7f0400f0
    };

}
