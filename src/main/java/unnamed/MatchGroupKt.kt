package unnamed

import kotlin.SinceKotlin

/**
 * Returns the group with the specified [name] from this collection.
 *
 * @throws UnsupportedOperationException if this collection does not support named groups.
 */
@SinceKotlin("1.2")
public operator fun MatchGroupCollection.get(name: String): MatchGroup? {
    if (this is MatchNamedGroupCollection) {
        // The smart cast selects the member get, so this extension does not recurse.
        return get(name)
    }
    // Any other collection throws instead of returning null.
    throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
}
