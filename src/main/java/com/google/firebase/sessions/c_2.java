package com.google.firebase.sessions;

/** The argument type of FlowAdapter's kind 0, which no caller builds; nothing reads a member of it. */
public final class c_2 {
}
