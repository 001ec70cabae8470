/*
 * Bridge extension type that declares no members of its own.
 */
package unnamed

interface ContainerIdExtension : BridgeExtension
