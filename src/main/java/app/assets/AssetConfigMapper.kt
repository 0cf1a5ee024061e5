package app.assets

/** The seller asset config mapper that the profile hub's view model is built with (DefinitionFactory 8); no caller reads a member of it yet. */
class AssetConfigMapper
