/*
 * Mutable boolean status seeded from the constructor flag, false by default.
 */
package unnamed

class StatusFlag @JvmOverloads constructor(
    hasAfterEvent: Boolean = false
) {

    var status: Boolean = hasAfterEvent
}
