/*
 * Abstract subclass of kotlin.sequences.a_2 that adds no members.
 */
package app.util;

public abstract class SequenceBase extends kotlin.sequences.a_2 {
}
