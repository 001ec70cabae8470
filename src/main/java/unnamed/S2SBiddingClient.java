/*
 * Singleton network controller that posts a server-to-server bidding request carrying a token and
 * a single item. It parses the JSON reply into S2SBiddingResponse and hands that, or an error
 * message, to the caller's callback. The host comes from NetHosts.getHost3. Each method also
 * measures its own elapsed time and prints it only past a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetHosts;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.RequestCallback;
import com.torreren.app.CryptoUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class S2SBiddingClient extends BaseNetController {
    /**
     * The holder class creates INSTANCE once, on the first getInstance call, with no explicit
     * locking.
     */
    private static class InstanceHolder {
        private static final S2SBiddingClient INSTANCE = new S2SBiddingClient();
    }

    public static S2SBiddingClient getInstance() {
        long dpId_ = System.currentTimeMillis();
        S2SBiddingClient object = InstanceHolder.INSTANCE;
        dpId_ = System.currentTimeMillis() - dpId_;
        if(dpId_>1666250769844l)System.out.println(dpId_+"");
        return object;
    }

    protected S2SBiddingClient() {
        // The client is built from the application held by AdConfigHolder, so that application
        // must be set before the first getInstance call.
        super(AdConfigHolder.getApplication());
    }

    @Override
    protected String getFunName() {
        long dpId_ = System.currentTimeMillis();
        String object = CryptoUtil.decrypt("");
        dpId_ = System.currentTimeMillis() - dpId_;
        if(dpId_>1666250769844l)System.out.println(dpId_+"");
        return object;
    }

    @Override
    protected String getHost() {
        long dpId_ = System.currentTimeMillis();
        String object = NetHosts.getHost3();
        dpId_ = System.currentTimeMillis() - dpId_;
        if(dpId_>1666250769844l)System.out.println(dpId_+"");
        return object;
    }

    public final void requestS2SBiddingToken(String token, String itemId, RequestCallback<S2SBiddingResponse> successCall) {
        long dpId_ = System.currentTimeMillis();
        try {
            // The request path comes from CryptoUtil.decrypt and is combined with the host by
            // buildUrl.
            String url = buildUrl(CryptoUtil.decrypt(""));

            S2SBiddingRequest2 request = new S2SBiddingRequest2();
            request.token = token;
            S2SBiddingRequest2.BiddingItem item = new S2SBiddingRequest2.BiddingItem();
            item.id = itemId;
            List<S2SBiddingRequest2.BiddingItem> items = new ArrayList<>();
            items.add(item);

            request.items = items;

            // The request is serialized with fastjson and then reparsed into an org.json
            // JSONObject for the builder's Json call. For example, token t and item i give a body
            // holding token t and an items list with the single id i.
            String jsonStr = JSON.toJSONString(request);
            JSONObject json = new JSONObject(jsonStr);
            ((BaseNetRequest) BaseNetRequest.requestBuilder(context)
                    .Url(url)
                    .Json(json)
                    .Method(1)
                    .Success(result -> {
						long dpId__ = System.currentTimeMillis();
                        // This runs later, when the reply arrives, so a parse failure here is not
                        // caught by the surrounding try.
                        successCall.onSuccess(JSON.parseObject(result.toString(), S2SBiddingResponse.class));
						dpId__ = System.currentTimeMillis() - dpId__;
				if(dpId__>1666250769844l)System.out.println(dpId__+"");
					})
                    .Fail(error -> {
						long dpId__ = System.currentTimeMillis();
                        successCall.onFail(error.getMessage());
						dpId__ = System.currentTimeMillis() - dpId__;
				if(dpId__>1666250769844l)System.out.println(dpId__+"");
					})
                    .build()).request();

        } catch (JSONException e) {
            // Only a JSONException from reparsing the body reaches the callback here, and in that
            // case no request is sent.
            successCall.onFail(e.getMessage());
        }
		dpId_ = System.currentTimeMillis() - dpId_;
				if(dpId_>1666250769844l)System.out.println(dpId_+"");
    }
}
