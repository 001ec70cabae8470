package com.telmeno.core.adcore.web;

/**
 * The ad core's web page in its first style: the page alone, with no title bar.
 */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {

    @Override
    protected boolean showTitleBar() {
        return false;
    }
}
