package app.mapping;

/** The argument type of FlowAdapter's kind 11, which no caller builds; nothing reads a member of it. */
public final class ValueMapper {
}
