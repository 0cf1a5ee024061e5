/*
 * Builds ChargeStatsState items in two ways. One constructor forwards every value as given. The
 * shorter one fixes four display flags and takes the rest from its caller.
 */
package items;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * List item state.
 */
public final class ListItem extends ChargeStatsState {

    /**
     * Takes isChecked before isEnabled, the reverse of the full constructor, but puts each into
     * its matching superclass slot. Callers must mind this order because both are booleans.
     */
    public ListItem(String key,
                    String label,
                    boolean isChecked,
                    boolean isEnabled,
                    Drawable icon,
                    String value,
                    String unit,
                    String hint,
                    String tag,
                    boolean isRequired,
                    String error,
                    ArrayList items,
                    String payload) {
        // Fixes hasError to false, showLabel to true, showTag to true and showDivider to false.
        // items must be an ArrayList here, while the full constructor accepts any List.
        super(key,
                label,
                isEnabled,
                isChecked,
                false,
                icon,
                value,
                unit,
                true,
                hint,
                tag,
                true,
                false,
                isRequired,
                error,
                items,
                payload);
    }

    /**
     * Forwards all seventeen values in parameter order, as EmptyListItem does.
     */
    public ListItem(String key,
                    String label,
                    boolean isEnabled,
                    boolean isChecked,
                    boolean hasError,
                    Drawable icon,
                    String value,
                    String unit,
                    boolean showLabel,
                    String hint,
                    String tag,
                    boolean showTag,
                    boolean showDivider,
                    boolean isRequired,
                    String error,
                    List items,
                    String payload) {
        super(key,
                label,
                isEnabled,
                isChecked,
                hasError,
                icon,
                value,
                unit,
                showLabel,
                hint,
                tag,
                showTag,
                showDivider,
                isRequired,
                error,
                items,
                payload);
    }
}
