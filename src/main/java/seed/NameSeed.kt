package seed

/** Seed of generated names: its hash code names an adapter. */
class NameSeed
