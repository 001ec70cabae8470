/*
 * Groups the storage bridge methods under BridgeHandler without adding any members.
 */
package unnamed

interface StorageMethodMarker : BridgeHandler
