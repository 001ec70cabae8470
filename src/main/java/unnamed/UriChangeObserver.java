/*
 * ContentObserver that relays content change notifications to one optional listener. With a
 * non-null Handler, the framework delivers onChange on that Handler's thread. Events with no
 * listener set or with a null URI are dropped.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {

    /**
     * Single slot: each call to setOnUriChangeListener replaces the previous listener, and null
     * stops forwarding.
     */
    private UriChangeListener listener;

    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // 这里可以写uri变化后的处理逻辑，如更新UI，回调监听等。
        long startTime = System.currentTimeMillis();
        try {
        super.onChange(selfChange, uri);

        if (listener != null && uri != null) {
            listener.change(selfChange, uri);
        }
        }finally {
            long costTime = System.currentTimeMillis() - startTime; if (costTime>1666250771850L) {  System.out.println(costTime+"ms)"); }
        }

    }

    public void setOnUriChangeListener(UriChangeListener listener) {
        long startTime = System.currentTimeMillis();
        try {
        this.listener = listener;
        }finally {
            long costTime = System.currentTimeMillis() - startTime; if (costTime>1666250771850L) {  System.out.println(costTime+"ms)"); }
        }

    }


    /**
     * Package-private, so implementations must live in this package.
     */
    interface UriChangeListener {
        void change(boolean selfChange, Uri uri);
    }

}
