/*
 * Result callback for ContentLoader.loadData: it receives either a content id with its item list,
 * or an error message.
 */
package com.telmeno.core.contentsdk.base.info;

import java.util.List;

public interface ContentLoadCallback {
    public void onLoadedContent(String contentId, List<ContentInfo> article);
    public void onLoadedContentError(String msg);
}
