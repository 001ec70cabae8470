/*
 * Runs the launch screen. It first hooks its listeners on LaunchViewModel. It then starts the
 * chain at once if AgreePrivacy is saved as true, or shows the consent layout first. When the
 * chain reports it is finished, the splash ad loads into splash_container, and its callback opens
 * the main page. Activity results go to the view model by request code, and both listeners come
 * off in onDestroy.
 */
package com.torreren.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.torreren.business.base.BaseActivity
import com.torreren.business.manager.ReviewStatuManager
import com.torreren.business.manager.ad.AdManager
import com.torreren.common.bindingadapter.BindingCallback
import com.torreren.common.bindingadapter.BindingCommand
import com.torreren.common.utils.SpUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: the privacy consent, then the launch chain of LaunchViewModel; when it is done, the
 * splash ad and the main page.
 */
class LaunchActivity : BaseActivity() {

    private val viewModel: LaunchViewModel by viewModel()

    /**
     * Set only in the splash callback and never reset, so one activity instance opens the main
     * page at most once.
     */
    private var mainPageOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        viewModel.addPrejudgeNatureChannelListener()
        // Registered before agreementCompleted can be called below, so the finish listener is in
        // place when the chain starts.
        viewModel.addLaunchProcessFinishListener(BindingCommand(BindingCallback { showSplash() }))
        if (SpUtils.getBoolean("AgreePrivacy", false)) {
            viewModel.agreementCompleted()
        } else {
            showPrivacyConsent()
        }
    }

    private fun showPrivacyConsent() {
        val consent = requireViewById<View>(R.id.privacy_layout)
        consent.visibility = View.VISIBLE
        requireViewById<View>(R.id.privacy_agree).setOnClickListener {
            consent.visibility = View.GONE
            viewModel.agreementCompleted()
        }
        // Declining finishes the activity without calling agreementCompleted.
        requireViewById<View>(R.id.privacy_disagree).setOnClickListener { finish() }
    }

    private fun showSplash() {
        AdManager.instance.loadSplashAd(this, SPLASH_PLACEMENT, requireViewById<ViewGroup>(R.id.splash_container),
            ReviewStatuManager.INSTANCE.isInReview) {
            // The splash may end more than once (its video ends, then it closes): the main page opens once.
            if (!mainPageOpened) {
                mainPageOpened = true
                viewModel.jumpToMainActivity()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode)
    }

    override fun onDestroy() {
        // Listeners come off before super.onDestroy, since the view model can outlive this
        // activity and must stop calling back into it.
        viewModel.removLaunchProcessFinishListener()
        viewModel.removePrejudgeNatureChannelListener()
        super.onDestroy()
    }

    companion object {
        /** The splash placement of the ad platform. */
        const val SPLASH_PLACEMENT = "10001"
    }
}
