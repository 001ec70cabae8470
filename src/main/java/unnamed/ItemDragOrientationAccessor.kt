/*
 * Exposes a readable and writable integer for item drag orientation.
 */
package unnamed

interface ItemDragOrientationAccessor {
    var itemOrientationDrag: Int
}
