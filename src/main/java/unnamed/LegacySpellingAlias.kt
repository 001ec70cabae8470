package unnamed

/**
 * Adds no members, so the old name behaves exactly like EventUnsubscribeMethod.
 */
@Deprecated(message = "Class renamed due to spelling")
class LegacySpellingAlias : EventUnsubscribeMethod()
