package unnamed

/** The tab builder's name for a [TabEntity]. */
typealias TabItem = TabEntity
