/*
 * Marker interface adding no members beyond those of ContainerIdExtension.
 */
package unnamed

interface BridgeExtensionMarker : ContainerIdExtension
