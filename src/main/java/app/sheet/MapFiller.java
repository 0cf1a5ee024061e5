package app.sheet;

import java.util.HashMap;

/** Fills a map; JsonResponseBodyConverter hands fill on to the filler it wraps. */
public interface MapFiller {
    void fill(HashMap map);
}
