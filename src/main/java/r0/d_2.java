package r0;

/**
 * androidx.navigation.AnimBuilder under its short names: a = enter, b = exit, c = popEnter,
 * d = popExit. androidx.navigation.l_2 hands the values on to the real builder.
 */
public final class d_2 {
    public int a = -1;
    public int b = -1;
    public int c = -1;
    public int d = -1;
}
