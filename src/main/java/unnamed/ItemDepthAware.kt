/*
 * Walks a list of items and writes a nesting depth into each depth-aware one, recursing into
 * expandable items' sublists.
 */
package unnamed

interface ItemDepthAware {

    var itemDepth: Int

    companion object ItemDepthHelper {

        fun <T> refreshItemDepth(models: List<T>, initDepth: Int = 0): List<T> {
            models.forEach {
                if (it is ItemDepthAware) {
                    it.itemDepth = initDepth
                }
                if (it is ExpandableItem) {
                    // Children get one more than their parent, so top-level items at 0 give their
                    // sublist items 1.
                    it.itemSublist?.let { sublist -> refreshItemDepth(sublist, initDepth.plus(1)) }
                }
            }
            return models
        }

    }
}
