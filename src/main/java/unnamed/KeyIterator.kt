/*
 * Adapts a plain string iterator to the bridge's key-iterator interface by forwarding both calls.
 */
package unnamed

import com.bytedance.ies.xbridge.XKeyIterator

class KeyIterator(private val keys: Iterator<String>) : XKeyIterator {
  override fun hasNextKey(): Boolean =
      keys.hasNext()

  override fun nextKey(): String =
      keys.next()
}
