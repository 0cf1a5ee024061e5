package r0;

/**
 * A navigation command's options under their short names: g = the enter animation. Set by the
 * callbacks that SwitchLambda (modes 15 to 17) and NavigationCallback (index 0) hand to it.
 */
public final class x_2 {
    public int g = -1;
}
