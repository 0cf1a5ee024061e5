/*
 * Defines a ChargeStatsState subtype whose constructor forwards all seventeen values unchanged to
 * the superclass. It also provides a shared EMPTY instance.
 */
package items;

import android.graphics.drawable.Drawable;

import java.util.List;

import kotlin.collections.EmptyList;

public final class EmptyListItem extends ChargeStatsState {

    /**
     * EMPTY sets every string, icon and flag to null or false. Its items value is the shared
     * EmptyList.INSTANCE rather than null, so code that reads items from EMPTY gets an empty list.
     */
    public final static EmptyListItem EMPTY =
            new EmptyListItem(null,
                    null,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    false,
                    false,
                    null,
                    EmptyList.INSTANCE,
                    null);

    public EmptyListItem(String key,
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
        // Arguments go in the same order as the parameters. Because several neighbours share a
        // type, such as isEnabled and isChecked, reordering them would silently swap values
        // without a compile error.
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
