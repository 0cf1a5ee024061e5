package Y;

import androidx.databinding.InverseBindingListener;

/** androidx.databinding.InverseBindingListener under its short name: a = onChange. */
public interface e_2 extends InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        a();
    }
}
