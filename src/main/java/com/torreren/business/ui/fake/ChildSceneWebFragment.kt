/*
 * Subclasses SceneWebFragment so that, after the base setup, the SceneSdkWebView with id
 * sign_fuli_webview gets a CustomWebInterface for JavaScript calls.
 */
package com.torreren.business.ui.fake

import com.telmeno.core.adcore.web.SceneSdkWebView
import com.telmeno.core.adcore.web.SceneWebFragment
import com.torreren.business.R
import com.torreren.business.web.CustomWebInterface

class ChildSceneWebFragment : SceneWebFragment() {

    override fun initData() {
        super.initData()
        val webView = findViewById<SceneSdkWebView>(R.id.sign_fuli_webview)
        // The safe call skips this when no view with that id is found.
        webView?.addJavascriptInterface(CustomWebInterface())
    }

    companion object {
        fun newInstance(): ChildSceneWebFragment {
            return ChildSceneWebFragment()
        }
    }
}
