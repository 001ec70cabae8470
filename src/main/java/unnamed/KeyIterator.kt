package unnamed

import com.bytedance.ies.xbridge.u375c

/**
 * Reading keys advances the wrapped iterator, so it can be walked only once.
 */
class KeyIterator(private val keys: Iterator<String>) : u375c {
  override fun hasNextKey(): Boolean =
      keys.hasNext()

  override fun nextKey(): String =
      keys.next()
}
