/*
 * Declares asynchronous coin operations: adding, subtracting and generating coins, reading coin
 * configs and a user's coin totals and details, and listing and applying withdrawals. Every method
 * returns void. Each hands its result to the given CallBackListener, typed per call, or reports
 * failure to the CallBackErrorListener. Callers must therefore act inside those callbacks rather
 * than after the call returns.
 */
package unnamed;

import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

interface CoinService {

    /**
     * Unlike subtractCoin, adding also carries an extra string; both report the outcome as an
     * OperateCoinInfo.
     */
    void addCoin(String code, int amount, Double value, String extra, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

    void generateCoin(String code, int amount, CallBackListener<JSONObject> callBackListener, CallBackErrorListener callBackErrorListener);

    void getAllWithdrawList(String code, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

    void getCoinConfig(String code, CallBackListener<CoinConfig> callBackListener, CallBackErrorListener callBackErrorListener);

    void getCoinConfigList(CallBackListener<List<CoinConfig>> callBackListener, CallBackErrorListener callBackErrorListener);

    void getUserCoinDetailInfo(String code, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

    void getUserCoinInfo(String code, CallBackListener<UserCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

    void getWithdrawList(String code, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

    void subtractCoin(String code, int amount, Double value, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

    /**
     * This overload takes a numeric withdraw id plus an extra string, while the next one takes the
     * id as a string and no extra.
     */
    void withdrawApplyWithdrawId(int withdrawId, String code, String extra, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener);

    void withdrawApplyWithdrawId(String withdrawId, String code, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener);
}
