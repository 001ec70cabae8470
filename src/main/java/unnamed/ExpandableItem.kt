/*
 * Contract for list entries that track a group position, an expanded flag and optional children.
 */
package unnamed

interface ExpandableItem {
  var itemGroupPosition: Int
  var itemExpand: Boolean

  var itemSublist: List<Any>?
}
