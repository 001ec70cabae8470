package unnamed

import android.content.Intent

/**
 * An activity result, posted by BaseActivity to the fragments and dialogs that started it.
 */
class ActivityResultEvent(val requestCode: Int, val resultCode: Int, val data: Intent?)
