/*
 * Hosts a web page in the SDK scene web fragment and, after its data is initialized, attaches a
 * custom JavaScript bridge to the layout's webview.
 */
package com.torreren.business.ui.fragment

import com.telmeno.core.adcore.web.SceneSdkWebView
import com.telmeno.core.adcore.web.SceneWebFragment
import com.torreren.business.R
import com.torreren.business.web.CustomWebInterface

class CommonWebviewFragment : SceneWebFragment() {

    var title: String? = ""

    var id: Int? = null

    override fun initData() {
        super.initData()
        // The nullable cast lets a layout without this view id skip the bridge.
        val view: SceneSdkWebView? = findViewById(R.id.sign_fuli_webview) as SceneSdkWebView?
        if (view != null) {
            view.addJavascriptInterface(CustomWebInterface())
        }
    }


    companion object CommonWebviewFragmentFactory {
        fun newInstance(): CommonWebviewFragment {
            return CommonWebviewFragment()
        }
    }
}
