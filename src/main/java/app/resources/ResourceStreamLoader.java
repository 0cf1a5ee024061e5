/*
 * Opens a resource through this class's getResourceAsStream, so a name without a leading slash
 * resolves within app/resources on the classpath.
 */
package app.resources;

import app.loader.ResourceLoader;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceStreamLoader implements ResourceLoader {
    public static final Logger LOGGER = Logger.getLogger(ResourceStreamLoader.class.getName());

    @Override
    public final InputStream openResource(String resourceName) {
        InputStream inputStream = getClass().getResourceAsStream(resourceName);
        // A missing resource is logged at WARNING and null is returned rather than an exception;
        // the caller owns any stream returned and must close it.
        if (inputStream == null) {
            LOGGER.log(Level.WARNING, "File " + resourceName + " not found");
        }
        return inputStream;
    }
}
