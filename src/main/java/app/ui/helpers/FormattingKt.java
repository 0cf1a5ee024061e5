package app.ui.helpers;

/** The argument type of FlowAdapter's kind 20, which no caller builds; nothing reads a member of it. */
public final class FormattingKt {
}
