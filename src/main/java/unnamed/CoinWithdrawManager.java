/*
 * Wraps the coin and withdrawal HTTP endpoints behind one CoinService singleton. Each public call
 * first passes through checkLogin, which may log in first, and then sends a Volley request through
 * either the coin controller or the withdraw controller. Success handlers pull one field out of
 * the JSON reply, often parse it with fastjson into a bean, and hand the result to dealOnResponse.
 * Error paths, both Volley errors and errors built here, go through dealOnErrorResponse, and both
 * helpers post the listener call via ThreadUtil.runInUIThread. Withdrawals add a step that binds a
 * WeChat or Alipay account before the request is sent.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.base.beans.ali.AliUserInfo;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;
import com.telmeno.core.support.functions.withdraw.controller.WithdrawNetController;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.torreren.app.CryptoUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no state besides the two network controllers, which all calls on the instance share.
 */
public class CoinWithdrawManager implements CoinService {
    /**
     * Sends the coin requests: config, config list, balance, detail pages, generate, add and
     * subtract.
     */
    private final CoinNetController coinNetController;
    /**
     * Sends the withdrawal list requests and both forms of the withdrawal apply request.
     */
    private final WithdrawNetController withdrawController;

    /**
     * Lazy holder: the nested class, and with it the shared instance, is initialized on the first
     * getInstance call, and JVM class initialization makes that creation happen once even across
     * threads.
     */
    private static class InstanceHolder {
        private static final CoinWithdrawManager instance = new CoinWithdrawManager();

    }

    public static CoinWithdrawManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The constructor is public, so code outside getInstance can build more instances, each with
     * its own pair of controllers. Both controllers take the application held by AdConfigHolder at
     * the moment of construction.
     */
    public CoinWithdrawManager() {
        coinNetController = new CoinNetController(AdConfigHolder.getApplication());
        withdrawController = new WithdrawNetController(AdConfigHolder.getApplication());
    }

    // Runs the task once a user id is present, logging in by ad head first if needed
    private void checkLogin(Runnable runnable) {
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService != null) {
            // A missing login result and a result without a user id both count as not logged in.
            WxUserLoginResult wxUserLoginResult = userService.getWxUserInfo();
            if (wxUserLoginResult == null || wxUserLoginResult.getUserId() == null) {
                // The task runs in both the success and the error callback, so the request is sent
                // whether or not this login succeeded.
                userService.loginByAdHead(userInfo -> {
                    runnable.run();
                }, error -> {
                    runnable.run();
                });
            } else {
                runnable.run();
            }
        }
    }

    @Override
    public void addCoin(String userId, int coin, Double coefficient, String adId, CallBackListener<OperateCoinInfo> callBackListener,
                        CallBackErrorListener callBackErrorListener) {
        // Ad statistics cached for this adId supply the extra fields for the detailed add request.
        StatisticsAdBean statisticsAdBean = AdStatisticsCache.getInstance().getStatisticsAdBean(adId);
        // With no adId or no cached entry, the plain add-coin request without ad fields is used.
        if (adId == null || statisticsAdBean == null) {
            checkLogin(() -> requestAddCoin(userId, coin, coefficient, callBackErrorListener, callBackListener));
        } else {
            // The values are copied out now, before any login wait. The position type is sent as
            // its decimal string, so 3 becomes "3".
            String curPlacementId = statisticsAdBean.getPlacementId();
            String curAdPositionType = String.valueOf(statisticsAdBean.getAdPositionType());
            double curTrueEcpm = statisticsAdBean.getTrueEcpm();
            String curSourceId = statisticsAdBean.getSourceId();
            String curAdPosId = statisticsAdBean.getAdPosId();
            // AddCoinRunnable receives this manager, the copied ad values and both listeners.
            // addCoinDetailed below is the public method that forwards such values to the detailed
            // request.
            checkLogin(new AddCoinRunnable(this, userId, coin, coefficient, adId, curTrueEcpm,
                                           curPlacementId, curAdPositionType, curSourceId, curAdPosId,
                                           callBackErrorListener, callBackListener));
        }
    }

    @Override
    public void generateCoin(String userId, int expTime, CallBackListener<JSONObject> callBackListener,
                             CallBackErrorListener callBackErrorListener) {
        // The generate reply reaches the listener as the raw JSONObject, with no field picked out
        // or parsed.
        checkLogin(() -> {
            requestGenerateCoin(userId, expTime, callBackErrorListener, callBackListener);
        });
    }

    @Override
    public void getAllWithdrawList(String str_page_size, CallBackListener<JSONArray> callBackListener,
                                   CallBackErrorListener callBackErrorListener) {
        // Forwards the page size string unchanged to the withdraw controller's all-withdraw page
        // request.
        checkLogin(() -> {
            requestAllWithdrawList(str_page_size, callBackErrorListener, callBackListener);
        });
    }

    @Override
    public void getCoinConfig(String typeId,
                              CallBackListener<CoinConfig> callBackListener, CallBackErrorListener callBackErrorListener) {
        // The typeId picks which single config is fetched; the reply is parsed into one
        // CoinConfig.
        checkLogin(() -> {
            requestCoinConfig(typeId, callBackErrorListener, callBackListener);
        });
    }

    @Override
    public void getCoinConfigList(CallBackListener<List<CoinConfig>> callBackListener, CallBackErrorListener callBackErrorListener) {
        // Unlike getCoinConfig, this takes no type and yields a list parsed from a string field of
        // the reply.
        checkLogin(() -> {
            requestCoinConfigList(callBackErrorListener, callBackListener);
        });
    }

    @Override
    public void getUserCoinDetailInfo(String str_page_no, CallBackListener<JSONArray> callBackListener,
                                      CallBackErrorListener callBackErrorListener) {
        // The page number string goes to the coin controller's detail request; the listener gets a
        // JSONArray.
        checkLogin(() -> {
            requestUserCoinDetailInfo(str_page_no, callBackErrorListener, callBackListener);
        });
    }

    @Override
    public void getUserCoinInfo(String userId, CallBackListener<UserCoinInfo> callBackListener,
                                CallBackErrorListener callBackErrorListener) {
        // The reply field is parsed into UserCoinInfo by fastjson before delivery.
        checkLogin(() -> {
            requestUserCoinInfo(userId, callBackErrorListener, callBackListener);
        });
    }

    @Override
    public void getWithdrawList(String str_page_size, CallBackListener<JSONArray> callBackListener,
                                CallBackErrorListener callBackErrorListener) {
        // Takes the same page-size argument as getAllWithdrawList but calls the controller's
        // pointsWithdrawPage request.
        checkLogin(() -> {
            requestPointsWithdrawPage(str_page_size, callBackErrorListener, callBackListener);
        });
    }

    @Override
    public void subtractCoin(String userId, int expTime, Double coefficient,
                             CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener) {
        // Reply handling matches addCoin: the listener gets an OperateCoinInfo with its actual
        // coin set when the reply carries it.
        checkLogin(() -> {
            requestSubtractCoin(userId, expTime, coefficient, callBackErrorListener, callBackListener);
        });
    }

    @Override
    public void withdrawApplyWithdrawId(String typeId, String str_transfer_amount,
                                        CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
        // This overload supports WeChat only. withdrawAfterWxCheck binds WeChat if needed and then
        // sends the apply request without an identity value.
        checkLogin(() -> {
            withdrawAfterWxCheck(typeId, str_transfer_amount, callBackListener, callBackErrorListener);
        });
    }

    @Override
    public void withdrawApplyWithdrawId(int identity, String typeId, String str_transfer_amount,
                                        CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
        // The identity value picks the account type that must be bound; see
        // requestWithdrawAfterBinding.
        checkLogin(() -> {
            requestWithdrawAfterBinding(identity, typeId, str_transfer_amount, callBackListener, callBackErrorListener);
        });
    }

    /**
     * Unlike the CoinService methods, this method does not go through checkLogin itself; it sends
     * the detailed add request at once.
     */
    public void addCoinDetailed(String userId, int coin, Double coefficient, String adId, double curTrueEcpm,
                                String curPlacementId, String curAdPositionType, String curSourceId, String curAdPosId,
                                CallBackErrorListener callBackErrorListener,
                                CallBackListener<OperateCoinInfo> callBackListener) {
        requestAddCoinDetailed(userId, coin, coefficient, adId, curTrueEcpm,
                curPlacementId, curAdPositionType, curSourceId, curAdPosId, callBackErrorListener, callBackListener);

    }

    private void requestCoinConfig(String typeId, CallBackErrorListener callBackErrorListener,
                                   CallBackListener callBackListener) {
        coinNetController.getCoinConfig(typeId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The nested object is read under the key from CryptoUtil.decrypt. optJSONObject
                // yields null when that key is missing or holds something other than an object.
                JSONObject res = response.optJSONObject(CryptoUtil.decrypt(""));
                if (res == null) {
                    // A reply without that object becomes an error whose message is the whole
                    // reply text, so the caller sees a failure rather than a null config.
                    dealOnErrorResponse(new VolleyError(response.toString()), callBackErrorListener);
                    return;
                }
                // fastjson fills CoinConfig's fields by name from the nested object's text.
                CoinConfig coinConfig = JSON.parseObject(res.toString(), CoinConfig.class);
                dealOnResponse(coinConfig, callBackErrorListener, callBackListener);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dealOnErrorResponse(error, callBackErrorListener);
            }
        });

    }

    private void requestCoinConfigList(CallBackErrorListener callBackErrorListener,
                                       CallBackListener callBackListener) {
        coinNetController.getCoinConfigList(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optString gives an empty string when the key is absent. Unlike requestCoinConfig
                // there is no error branch here, so whatever parseArray returns goes to the
                // success listener.
                String res = response.optString(CryptoUtil.decrypt(""));
                List<CoinConfig> coinConfigs = JSON.parseArray(res, CoinConfig.class);
                dealOnResponse(coinConfigs, callBackErrorListener, callBackListener);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dealOnErrorResponse(error, callBackErrorListener);
            }
        });

    }

    private void requestUserCoinInfo(String userId, CallBackErrorListener callBackErrorListener,
                                     CallBackListener callBackListener) {
        // Both callbacks delegate to named helpers that use the same read, parse and post steps as
        // the other requests.
        coinNetController.getUserCoinInfo(userId, (response) -> {
                    handleUserCoinInfo(callBackErrorListener, callBackListener, response);
                },
                (error) -> {
                    onUserCoinInfoError(callBackErrorListener, error);
                });
    }

    private void handleUserCoinInfo(CallBackErrorListener callBackErrorListener,
                                    CallBackListener callBackListener, JSONObject response) {
        // Same read pattern as the list request: a missing key gives an empty string, and the
        // parse result goes to the success listener as is.
        String result = response.optString(CryptoUtil.decrypt(""));
        UserCoinInfo userCoinInfo = JSON.parseObject(result, UserCoinInfo.class);
        dealOnResponse(userCoinInfo, callBackErrorListener, callBackListener);
    }

    private void onUserCoinInfoError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        dealOnErrorResponse(error, callBackErrorListener);
    }


    private void requestGenerateCoin(String userId, int expTime, CallBackErrorListener callBackErrorListener,
                                     CallBackListener callBackListener) {
        // The user id and expTime go to the controller unchanged; the helpers below only relay the
        // outcome.
        coinNetController.generateCoin(userId, expTime,
                                       (jsonObject) -> {
                                           onGenerateCoinResponse(callBackErrorListener, callBackListener, jsonObject);
                                       },
                                       (error) -> {
                                           onGenerateCoinError(callBackErrorListener, error);
                                       }
        );
    }

    private void onGenerateCoinResponse(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jsonObject) {
        // Passes the reply through without reading any field.
        dealOnResponse(jsonObject, callBackErrorListener, callBackListener);
    }

    private void onGenerateCoinError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        dealOnErrorResponse(error, callBackErrorListener);
    }

    private void requestAddCoin(String userId, int coin, Double coefficient, CallBackErrorListener callBackErrorListener,
                                CallBackListener<OperateCoinInfo> callBackListener) {
        // The three-argument controller form, without ad fields; compare requestAddCoinDetailed.
        coinNetController.addCoin(userId, coin, coefficient, (jsonObject) -> {
            onAddCoinResponse(callBackErrorListener, callBackListener, jsonObject);
        }, error -> {
            onAddCoinError(callBackErrorListener, error);
        });
    }

    private void requestAddCoinDetailed(String userId, int coin, Double coefficient, String adId,
                                        double curTrueEcpm, String curPlacementId,
                                        String curAdPositionType, String curSourceId, String curAdPosId,
                                        CallBackErrorListener callBackErrorListener,
                                        CallBackListener<OperateCoinInfo> callBackListener) {
        // Calls the same controller method with the ad fields appended. Double.valueOf boxes the
        // primitive eCPM to match that overload.
        coinNetController.addCoin(userId, coin, coefficient,
                adId, Double.valueOf(curTrueEcpm), curPlacementId, curAdPositionType, curSourceId, curAdPosId,
                                  (jsonObject) -> {
                                      onAddCoinDetailResponse(callBackErrorListener, callBackListener, jsonObject);
                                  },
                                  error -> {
                                      onAddCoinDetailError(callBackErrorListener, error);
                                  });
    }

    private void requestSubtractCoin(String userId, int expTime, Double coefficient,
                                     CallBackErrorListener callBackErrorListener,
                                     CallBackListener<OperateCoinInfo> callBackListener) {
        // Same reply layout as the add requests, so onSubtractCoinResponse repeats their parsing
        // steps.
        coinNetController.subtractCoin(userId, expTime, coefficient,
                                       (jsonObject) -> {
                                           onSubtractCoinResponse(callBackErrorListener, callBackListener, jsonObject);
                                       },
                                       (error) -> {
                                           onSubtractCoinError(callBackErrorListener, error);
                                       });
    }

    private void onSubtractCoinError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        dealOnErrorResponse(error, callBackErrorListener);
    }

    private void onSubtractCoinResponse(CallBackErrorListener callBackErrorListener,
                                        CallBackListener<OperateCoinInfo> callBackListener, JSONObject jsonObject) {
        // Two reads from the same reply: a string that fastjson parses into OperateCoinInfo, and
        // an object that holds the actual coin value.
        String data = jsonObject.optString(CryptoUtil.decrypt(""));
        JSONObject coinInfo = jsonObject.optJSONObject(CryptoUtil.decrypt(""));
        OperateCoinInfo operateCoinInfo = JSON.parseObject(data, OperateCoinInfo.class);
        // actualCoin is set only when that object exists. If the object lacks a numeric value
        // under the key, optDouble supplies -1, so -1 marks a missing amount.
        if (coinInfo != null)
            operateCoinInfo.setActualCoin(coinInfo.optDouble(CryptoUtil.decrypt(""), -1D));
        dealOnResponse(operateCoinInfo, callBackErrorListener, callBackListener);
    }

    private void onAddCoinError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        dealOnErrorResponse(error, callBackErrorListener);
    }

    private void onAddCoinDetailError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        dealOnErrorResponse(error, callBackErrorListener);

    }

    private void onAddCoinDetailResponse(CallBackErrorListener callBackErrorListener,
                                         CallBackListener<OperateCoinInfo> callBackListener, JSONObject jsonObject) {
        // Same steps as onSubtractCoinResponse and onAddCoinResponse; all three must change
        // together if the reply layout changes.
        String data = jsonObject.optString(CryptoUtil.decrypt(""));
        JSONObject coinInfo = jsonObject.optJSONObject(CryptoUtil.decrypt(""));
        OperateCoinInfo operateCoinInfo = JSON.parseObject(data, OperateCoinInfo.class);
        // Here too -1 stands for an actual-coin object that has no usable number.
        if (coinInfo != null)
            operateCoinInfo.setActualCoin(coinInfo.optDouble(CryptoUtil.decrypt(""), -1D));
        dealOnResponse(operateCoinInfo, callBackErrorListener, callBackListener);
    }

    private void onAddCoinResponse(CallBackErrorListener callBackErrorListener,
                                   CallBackListener<OperateCoinInfo> callBackListener, JSONObject jsonObject) {
        // The plain add reply has the same layout as the detailed one, so the parsing is
        // identical.
        String data = jsonObject.optString(CryptoUtil.decrypt(""));
        JSONObject coinInfo = jsonObject.optJSONObject(CryptoUtil.decrypt(""));
        OperateCoinInfo operateCoinInfo = JSON.parseObject(data, OperateCoinInfo.class);
        if (coinInfo != null)
            operateCoinInfo.setActualCoin(coinInfo.optDouble(CryptoUtil.decrypt(""), -1D));
        dealOnResponse(operateCoinInfo, callBackErrorListener, callBackListener);
    }

    private void requestUserCoinDetailInfo(String pageNo, CallBackErrorListener callBackErrorListener,
                                           CallBackListener callBackListener) {
        // The page number string is passed through as is; the listener receives an unparsed
        // JSONArray.
        coinNetController.getUserCoinDetailInfo(pageNo, (response) -> {
                    onUserCoinDetailResponse(callBackErrorListener, callBackListener, response);
                },
                (error) -> {
                    onUserCoinDetailError(callBackErrorListener, error);
                });
    }

    private void onUserCoinDetailError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        dealOnErrorResponse(error, callBackErrorListener);
    }

    private void onUserCoinDetailResponse(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener,
                                          JSONObject response) {
        // optJSONArray yields null when the key is missing or is not an array, and that null is
        // still delivered as a success.
        JSONArray result = response.optJSONArray(CryptoUtil.decrypt(""));
        dealOnResponse(result, callBackErrorListener, callBackListener);
    }


    private void requestAllWithdrawList(String strPageSize, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        // Uses the withdraw controller, not the coin controller, although the reply handling has
        // the same shape.
        withdrawController.pointsAllWithdrawPage(strPageSize,
                (response) -> {
                    onAllWithdrawListResponse(callBackErrorListener, callBackListener, response);
                },
                (error) -> {
                    onAllWithdrawListError(callBackErrorListener, error);
                }
        );
    }

    private void onAllWithdrawListError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        dealOnErrorResponse(error, callBackErrorListener);
    }

    private void onAllWithdrawListResponse(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener,
                                           JSONObject response) {
        // A missing or non-array field reaches the success listener as null, as in the coin detail
        // handler.
        JSONArray result = response.optJSONArray(CryptoUtil.decrypt(""));
        dealOnResponse(result, callBackErrorListener, callBackListener);
    }

    private void requestPointsWithdrawPage(String strPageSize, CallBackErrorListener callBackErrorListener,
                                           CallBackListener callBackListener) {
        // Same request shape as requestAllWithdrawList, but against the pointsWithdrawPage
        // endpoint.
        withdrawController.pointsWithdrawPage(strPageSize,
                                              (response) -> {
                                                  onPointsWithdrawPageResponse(callBackErrorListener, callBackListener, response);
                                              },
                                              (error) -> {
                                                  onPointsWithdrawPageError(callBackErrorListener, error);
                                              }
        );
    }

    private void onPointsWithdrawPageError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        dealOnErrorResponse(error, callBackErrorListener);
    }

    private void onPointsWithdrawPageResponse(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener,
                                              JSONObject response) {
        // Delivers the array or null through dealOnResponse, with no parsing into beans.
        JSONArray result = response.optJSONArray(CryptoUtil.decrypt(""));
        dealOnResponse(result, callBackErrorListener, callBackListener);
    }

    // identity 1 requires a bound WeChat account, 2 a bound Alipay account; unbound ones are authorized first
    private void requestWithdrawAfterBinding(int identity, String typeId, String str_transfer_amount,
                                             CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
        IUserService userService = ServiceLocator.getService(IUserService.class);
        // Only identity values 1 and 2 are handled; any other value sends nothing and calls
        // neither listener.
        if (identity == 1) {
            if (userService.hasBindWxInfo()) {
                requestWithdrawApplyWithdrawId(identity, typeId, str_transfer_amount, callBackListener, callBackErrorListener);
            } else {
                // WeChat authorization starts from the application context, whereas the Alipay
                // branch below needs an activity.
                AdConfigHolder.callWxLoginAuthorization(AdConfigHolder.getApplication(), new IWxCallback() {
                    // Only onWxLoginAuthorizeResult drives the flow; this callback and onResp take
                    // no action.
                    @Override
                    public void loginCallback(WxUserLoginResult wxUserLoginResult) {

                    }

                    @Override
                    public void onResp(BaseResp resp) {

                    }

                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                        // Result code 0 counts as authorized. A null result or any other code ends
                        // in an error whose message comes from CryptoUtil.decrypt.
                        if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {
                            requestWithdrawApplyWithdrawId(identity, typeId, str_transfer_amount, callBackListener, callBackErrorListener);
                        } else {
                            dealOnErrorResponse(new VolleyError(CryptoUtil.decrypt("")), callBackErrorListener);
                        }
                    }
                });
            }
        } else if (identity == 2) {
            if (userService.hasBindAliInfo()) {
                requestWithdrawApplyWithdrawId(identity, typeId, str_transfer_amount, callBackListener, callBackErrorListener);
            } else {
                // Alipay authorization is hosted by the current top activity, so it can only run
                // while one exists.
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdConfigHolder.callAliLoginAuthorization(activity, new IAliCallback() {
                        @Override
                        public void onLoginSuccessful(AliUserInfo aliUserInfo) {
                            // The returned AliUserInfo is not read; success alone triggers the
                            // apply request.
                            requestWithdrawApplyWithdrawId(identity, typeId, str_transfer_amount, callBackListener, callBackErrorListener);
                        }

                        @Override
                        public void onLoginFailure(String s) {
                            // The callback's failure text is appended to the local message, so
                            // both reach the error listener in one string.
                            dealOnErrorResponse(new VolleyError(CryptoUtil.decrypt("") + s), callBackErrorListener);
                        }
                    });
                } else {
                    // With no activity to host authorization, the error goes out at once instead
                    // of waiting.
                    dealOnErrorResponse(new VolleyError(CryptoUtil.decrypt("")), callBackErrorListener);
                }
            }
        }
    }

    private void requestWithdrawApplyWithdrawId(int idelativetionity, String typeId, String str_transfer_amount,
                                                CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
        // Sends the identity on to the controller overload that takes it, with the type id and
        // amount string unchanged.
        withdrawController.withdrawApplyWithdrawId(idelativetionity, typeId, str_transfer_amount,
                                                   (response) -> {
                                                       onWithdrawApplyResponse(callBackErrorListener, callBackListener, response);
                                                   },
                                                   (error) -> {
                                                       onWithdrawApplyError(callBackErrorListener, error);
                                                   }
        );
    }

    private void onWithdrawApplyError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        dealOnErrorResponse(error, callBackErrorListener);
    }

    private void onWithdrawApplyResponse(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener,
                                         JSONObject response) {
        // optInt falls back to -2 when the key is missing or not numeric, so a reply of {} becomes
        // CommonResp(-2, ""). The message part is always empty.
        int result = response.optInt(CryptoUtil.decrypt(""), -2);
        CommonResp commonResp = new CommonResp(result, "");
        dealOnResponse(commonResp, callBackErrorListener, callBackListener);
    }

    private void requestWithdrawApplyWithdrawId(String typeId, String str_transfer_amount,
                                                CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
        // This form sends no identity argument; it is the WeChat-only path reached from
        // withdrawAfterWxCheck.
        withdrawController.withdrawApplyWithdrawId(typeId, str_transfer_amount,
                                                   (response) -> {
                                                       onWithdrawIdResponse(callBackErrorListener, callBackListener, response);
                                                   },
                                                   (error) -> {
                                                       onWithdrawIdError(callBackErrorListener, error);
                                                   }
        );
    }

    private void onWithdrawIdError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        dealOnErrorResponse(error, callBackErrorListener);
    }

    private void onWithdrawIdResponse(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener,
                                      JSONObject response) {
        // Same result mapping as onWithdrawApplyResponse: a code, defaulting to -2, and an empty
        // message.
        int result = response.optInt(CryptoUtil.decrypt(""), -2);
        CommonResp commonResp = new CommonResp(result, "");
        dealOnResponse(commonResp, callBackErrorListener, callBackListener);
    }

    private void withdrawAfterWxCheck(String typeId, String str_transfer_amount,
                                      CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
        IUserService userService = ServiceLocator.getService(IUserService.class);
        // An account that is already bound sends the request straight away. Otherwise WeChat
        // authorization runs first, and the request follows only on result code 0.
        if (userService.hasBindWxInfo()) {
            requestWithdrawApplyWithdrawId(typeId, str_transfer_amount, callBackListener, callBackErrorListener);
        } else {
            AdConfigHolder.callWxLoginAuthorization(AdConfigHolder.getApplication(), new IWxCallback() {
                @Override
                public void loginCallback(WxUserLoginResult wxUserLoginResult) {

                }

                @Override
                public void onResp(BaseResp resp) {

                }

                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                    // Same success test as the WeChat branch of requestWithdrawAfterBinding; a
                    // failure goes out as a locally built error.
                    if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {
                        requestWithdrawApplyWithdrawId(typeId, str_transfer_amount, callBackListener, callBackErrorListener);
                    } else {
                        dealOnErrorResponse(new VolleyError(CryptoUtil.decrypt("")), callBackErrorListener);
                    }
                }
            });
        }
    }

    /**
     * The listener is raw-typed, so any response type reaches onSuccess without a compile-time
     * check against the caller's declared type. callBackErrorListener is accepted only so every
     * call site has the same shape.
     */
    private <T> void dealOnResponse(final T response, final CallBackErrorListener callBackErrorListener,
                                    final CallBackListener callBackListener) {
        ThreadUtil.runInUIThread(() -> {
            // A null listener is checked inside the posted task, so the result is then dropped
            // after the post.
            if (callBackListener != null)
                callBackListener.onSuccess(response);
        });
    }

    private void dealOnErrorResponse(VolleyError error, CallBackErrorListener callBackErrorListener) {
        // The VolleyError becomes a CommonResp through CommonResp.dealByVolleyError inside the
        // posted task, and only when there is a listener to receive it.
        ThreadUtil.runInUIThread(() -> {
            if (callBackErrorListener != null) {
                CommonResp commonResp = CommonResp.dealByVolleyError(error);
                callBackErrorListener.onError(commonResp);
            }
        });
    }
}
