package serialization;

import org.json.JSONException;

/**
 * Use to serialize an object
 * to Json string.
 */
public interface JsonSerializer {

    /**
     * Declares JSONException, so callers must handle or propagate it.
     */
    String serialize(Object any) throws JSONException;
}
