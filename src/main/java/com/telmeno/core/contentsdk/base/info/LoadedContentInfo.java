/*
 * Success listener for a content load: onLoaded hands over the ContentLoader that loaded and an
 * optional list of error messages, and the interface also inherits OnLoadedErrorListener.
 */
package com.telmeno.core.contentsdk.base.info;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.contentsdk.base.OnLoadedErrorListener;

import java.util.List;

public interface LoadedContentInfo extends OnLoadedErrorListener {

    /**
     * 加载成功回调
     * @param productInfo 加载器
     * @param errors 错误信息，可为{@code null}
     */
    void onLoaded(@NonNull ContentLoader productInfo, @Nullable List<String> errors);
}
