package app.sheet;

/** Holds one result, which JsonResponseBodyConverter clears once its filler has run. */
public final class ResultHolder {
    public Object value;
}
