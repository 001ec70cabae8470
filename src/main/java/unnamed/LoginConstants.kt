/*
 * Groups string keys and paired integer codes, 1 and 2, for status, type and action values used
 * around login.
 */
package unnamed

object LoginConstants {
  const val LOGIN_STYPE = "LOGIN_STYPE"
  const val HAS_LOGIN_AFTER_EVENT = "HAS_LOGIN_AFTER_EVENT"
  const val NEW_USER = "NEW_USER"
  const val FROM = "FROM"
  const val EMPTY = ""


  const val STATUS_FIRST = 1
  const val STATUS_SECOND = 2

  const val TYPE_FIRST = 1
  const val TYPE_SECOND = 2


  const val ACTION_FIRST = 1
  const val ACTION_SECOND = 2
}
