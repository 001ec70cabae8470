package com.telmeno.core.contentsdk.base;

/**
 * What a content page or loader serves: news from Baidu or Pangle, short video from Pangle or Kuaishou, or a novel.
 */
public enum ContentType {
    UNKNOWN,
    INFO_BAIDU,
    INFO_CSJ,
    VIDEO_CSJ,
    VIDEO_KS,
    NOVEL_CSJ,
    NOVEL_XIAOMAN
}
