package M0;

import androidx.viewbinding.ViewBinding;

/** androidx.viewbinding.ViewBinding under its short name. */
public interface a_2 extends ViewBinding {
}
