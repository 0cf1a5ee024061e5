package fi.melranex.refactor.ui.widget.common.delegates

interface Rippled {
    /** The ripple's outline; the rippleShape attribute gives 0 Rect, 1 Circle, 2 None, 3 Rounded. */
    enum class Shape { Rect, Circle, None, Rounded }
}
