package app.transform;

/** The argument type of FlowAdapter's kind 13, which no caller builds; nothing reads a member of it. */
public final class ValueTransformer {
}
