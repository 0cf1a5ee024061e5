/*
 * Holds the views of a layout with start and end calendar panels, a single/range radio pair, a
 * content panel, start and end labels and one included bar binding. Subclasses pass them in once
 * through the constructor, and all fields are final after that. includedBar is a nested binding
 * object rather than a view. The binding logic itself lives in subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.CalendarView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseCalendarBinding extends Bindings.BindingUtil {
    public final ConstraintLayout startPanel;
    public final ConstraintLayout endPanel;
    public final CalendarView startCalendar;
    public final CalendarView endCalendar;
    public final ConstraintLayout rangePanel;
    public final RadioButton singleRadio;
    public final RadioButton rangeRadio;
    public final TwoTextBinding2 includedBar;
    public final ConstraintLayout contentPanel;
    public final TextView startLabel;
    public final TextView endLabel;

    public BaseCalendarBinding(Object _bindingComponent, View _root, ConstraintLayout startPanel, ConstraintLayout endPanel, CalendarView startCalendar, CalendarView endCalendar, ConstraintLayout rangePanel, RadioButton singleRadio, RadioButton rangeRadio, TwoTextBinding2 includedBar, ConstraintLayout contentPanel, TextView startLabel, TextView endLabel) {
        // The first argument is handed to the base class unchanged, together with the root and the
        // binding component.
        super(1, _root, _bindingComponent);
        this.startPanel = startPanel;
        this.endPanel = endPanel;
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        this.rangePanel = rangePanel;
        this.singleRadio = singleRadio;
        this.rangeRadio = rangeRadio;
        this.includedBar = includedBar;
        this.contentPanel = contentPanel;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
    }
}
