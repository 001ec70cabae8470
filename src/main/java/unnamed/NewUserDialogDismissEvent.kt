package unnamed

/**
 * A new-user withdraw dialog closed: the slide guide comes next.
 */
class NewUserDialogDismissEvent
