// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): makes its feeds and cards. A feed made before
// the SDK has started, or a card loaded then, answers with an error.
package com.bytedance.sdk.dp;

final class StandInWidgetFactory implements IDPWidgetFactory {

    static final int ERROR_NOT_STARTED = -1;
    static final String NOT_STARTED = "DPSdk has not started";

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return new DrawWidget(params, DPSdk.isInitSuccess());
    }

    @Override
    public IDPWidget createGrid(DPWidgetGridParams params) {
        return new ListWidget(params.listener, null, DPSdk.isInitSuccess());
    }

    @Override
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return new ListWidget(params.listener, null, DPSdk.isInitSuccess());
    }

    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new ListWidget(params.listener, params.channelCategory, DPSdk.isInitSuccess());
    }

    @Override
    public void loadVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        loadCard(params.listener, callback);
    }

    @Override
    public void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        loadCard(params.listener, callback);
    }

    @Override
    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback) {
        loadCard(params.listener, callback);
    }

    @Override
    public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback) {
        loadCard(params.listener, callback);
    }

    /**
     * Only the listener is taken from the params, and the card comes back at once on this thread;
     * the SDK applies the other settings and answers after loading content.
     */
    private void loadCard(IDPBaseListener listener, Callback callback) {
        if (!DPSdk.isInitSuccess()) {
            callback.onError(ERROR_NOT_STARTED, NOT_STARTED);
            return;
        }
        callback.onSuccess(new CardElement(DPSdk.context(), new FeedItem(0, 0), listener));
    }
}
