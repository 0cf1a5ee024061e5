package r0;

/**
 * androidx.navigation.PopUpToBuilder under its short name: a = inclusive.
 * androidx.navigation.l_2 hands the value on to the real builder.
 */
public final class N_2 {
    public boolean a;
}
