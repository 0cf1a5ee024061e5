package app.config;

import org.koin.core.module.Module;
import app.di.config.AppConfigBlock;

/**
 * A simple singleton for holding a fully-configured instance of {@link Module} to be shared
 * across the app.
 */
public abstract class ConfigHolder {

    public static final Module module;

    static {
        AppConfigBlock block = new AppConfigBlock(6);
        Module registry = new Module(false);

        // The registry is filled before it is published, so readers of module never see it
        // unconfigured.
        block.invoke(registry);

        module = registry;
    }
}
