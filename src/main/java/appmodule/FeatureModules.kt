package appmodule

import org.koin.core.module.Module

/**
 * The definitions that AppConfigBlock hands on for an id it doesn't hold itself. No such id is
 * built in the app, so no feature module adds definitions here.
 */
object FeatureModules {
    fun declare(module: Module): Any? = Unit
}
