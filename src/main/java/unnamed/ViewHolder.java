/*
 * Wraps a single View in a public, mutable field.
 */
package unnamed;

import android.view.View;

public class ViewHolder{
    public View view;

    public ViewHolder(View view) {
        this.view = view;
    }

}
