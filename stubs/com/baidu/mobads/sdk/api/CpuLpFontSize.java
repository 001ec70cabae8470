// Stand-in for the Baidu Mobads CPU content SDK (content and ad service): the text size of its pages.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL,
    REGULAR,
    LARGE
}
