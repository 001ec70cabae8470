/*
 * Supplies a container ID string on demand, which may be null.
 */
package unnamed

interface ContainerIdProvider {
    fun provideContainerID(): String?
}
