/*
 * A ConditionCheck that passes when the contacts phone table can be queried. test() asks for the
 * id and number columns, has ConditionCheck.Reader read the cursor, and closes it in all cases.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

class ContactsChecker implements ConditionCheck {

    private ContentResolver resolver;

    ContactsChecker(Context context) {
        this.resolver = context.getContentResolver();
    }

    @Override
    public boolean test() throws Throwable {
        String[] projections = new String[]{
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        // A null cursor means false; exceptions from the query or the read escape test(), which
        // declares Throwable.
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projections, null, null, null);
        if (cursor != null) {
            try {
                ConditionCheck.Reader.read(cursor);
            } finally {
                // Closing in finally releases the cursor even when reading throws.
                cursor.close();
            }
            return true;
        }
        return false;
    }
}
