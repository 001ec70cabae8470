package unnamed

/** Logs at debug level through [Logger]. */
fun logd(tag: String?, msg: String?) = Logger.logd(tag, msg)

/** Logs at info level through [Logger]. */
fun logi(tag: String?, msg: String?) = Logger.logi(tag, msg)
