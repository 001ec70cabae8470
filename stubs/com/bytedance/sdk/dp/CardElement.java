// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): a loaded video card: a view with its item's title,
// which tells its listener when it is shown and tapped.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

final class CardElement implements IDPElement {

    private final FeedItem item;
    private TextView view;

    CardElement(Context context, FeedItem item, IDPBaseListener listener) {
        this.item = item;
        view = new TextView(context);
        view.setText(item.title);
        view.setPadding(24, 24, 24, 24);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onDPClientShow(item.toMap());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> {
            if (listener instanceof IDPVideoCardListener) {
                ((IDPVideoCardListener) listener).onDPItemClick(item.toMap());
            } else if (listener instanceof IDPVideoSingleCardListener) {
                ((IDPVideoSingleCardListener) listener).onDPClick(item.toMap());
            }
        });
    }

    @Override
    public String getTitle() {
        return item.title;
    }

    @Override
    public String getUserName() {
        return "";
    }

    @Override
    public int getCommentCount() {
        return 0;
    }

    @Override
    public long getPublishTime() {
        return 0;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void destroy() {
        view = null;
    }
}
