package r0;

import androidx.navigation.NavArgs;

/** androidx.navigation.NavArgs under its short name. */
public interface h_2 extends NavArgs {
}
