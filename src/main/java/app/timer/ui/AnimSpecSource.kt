package app.timer.ui

/** What an animation handler reads its duration and easing from ([TimerSnapshot]). */
interface AnimSpecSource
