package fi.melranex.data.model

/** The control that a settings row shows at its end. */
enum class SettingsRowControlTypes { None, Switch, TextView, ClickSwitch }
