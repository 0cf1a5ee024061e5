/*
 * Callback that receives a NestedScrollView together with its new vertical scroll offset.
 */
package widget.support;

import androidx.core.widget.NestedScrollView;

public interface ScrollPositionListener {
    void onScrollPositionChanged(NestedScrollView root, int scrollY);
}
