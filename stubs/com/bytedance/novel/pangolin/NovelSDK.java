// Stand-in for the Pangolin novel SDK (com.bytedance.novel.pangolin; a content service, not served): the novel channel. Once attached with an app id it
// gives the channel as a fragment (a shelf of books) or opens it in its own screen; before that the channel shows
// that it has not started.
package com.bytedance.novel.pangolin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class NovelSDK {

    public static final NovelSDK INSTANCE = new NovelSDK();

    private PangolinDocker docker;

    private NovelSDK() {
    }

    public void attach(PangolinDocker docker, Application application) {
        this.docker = docker;
    }

    boolean attached() {
        return docker != null && !TextUtils.isEmpty(docker.config.appId);
    }

    public Fragment getNovelFragment() {
        return new ChannelFragment();
    }

    public void openNovelPage(Context context) {
        Intent intent = new Intent(context, NovelActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static View channel(Context context) {
        LinearLayout shelf = new LinearLayout(context);
        shelf.setOrientation(LinearLayout.VERTICAL);
        if (!INSTANCE.attached()) {
            TextView error = new TextView(context);
            error.setText("NovelSDK has not started");
            shelf.addView(error);
            return shelf;
        }
        for (int i = 1; i <= 5; i++) {
            TextView book = new TextView(context);
            book.setText(INSTANCE.docker.config.appName + " · 第 " + i + " 本");
            book.setPadding(24, 24, 24, 24);
            shelf.addView(book);
        }
        return shelf;
    }

    /** The novel channel as a fragment. */
    public static class ChannelFragment extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            return channel(inflater.getContext());
        }
    }
}
