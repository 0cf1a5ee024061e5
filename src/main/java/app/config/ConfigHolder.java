package app.config;

import app.di.ModuleRegistry;
import app.di.config.AppConfigBlock;

/**
 * A simple singleton for holding a fully-configured instance of {@link ModuleRegistry} to be shared
 * across the app.
 */
public abstract class ConfigHolder {

    public static final ModuleRegistry config;

    static {
        AppConfigBlock block = new AppConfigBlock(6);
        ModuleRegistry registry = new ModuleRegistry(false);

        // The registry is filled before it is published, so readers of config never see it
        // unconfigured.
        block.invoke(registry);

        config = registry;
    }
}
