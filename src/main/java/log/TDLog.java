/*
 * Maps the split event pieces from JLog onto TalkingDataGA SDK calls. The constructor initializes
 * the SDK with the app id resource and the channel. onLogin stores the account in a static field,
 * and onLevelUp uses it; level-ups arriving before any login are dropped. Numeric pieces are
 * parsed here, so bad numbers throw back through JLog to its caller. onEvent is the exception, as
 * it swallows only JSON errors.
 */
package log;

import android.content.Context;

import com.game.gwaxc.zy.R;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.javascript.SDKWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public class TDLog implements LogBase {
    private static final String SEPARATOR = "!";
    private static TDGAAccount account;

    /**
     * Ignores type and always returns REGISTERED.
     */
    private static TDGAAccount.AccountType getAccountType(int type) {
        return TDGAAccount.AccountType.REGISTERED;
    }

    public TDLog(Context context, String channel) {
        init(context, channel);
    }

    @Override
    public void init(Context context, String channel) {
        String appId = context.getResources().getString(R.string.TD_APP_ID);
        SDKWrapper.n7jlog("TDLog:init:" + appId + "," + channel);
        TalkingDataGA.init(context, appId, channel);
    }

    @Override
    public void onLogin(String[] arg) {
        if (arg == null)
            return;
        account = TDGAAccount.setAccount(arg[0]);
        String name = (arg.length > 1) ? arg[1] : "name";
        account.setAccountName(name);
        // A non-numeric level throws after the account id and name have already been set.
        int level = (arg.length > 2) ? Integer.parseInt(arg[2]) : 1;
        account.setLevel(level);
        account.setAccountType(getAccountType(0));
        if (arg.length > 3) {
            SDKWrapper.n7jlog("TDLog:server:" + arg[3]);
            account.setGameServer(arg[3]);
        }

    }

    @Override
    public void onLevelUp(String arg) {
        if (account != null) account.setLevel(Integer.parseInt(arg));
    }

    @Override
    public void onReward(String[] arg) {
        // arg[0] is not used; arg[1] is the amount and arg[2] the reason. Fewer than three pieces
        // are silently ignored.
        if (arg.length >= 3)
            TDGAVirtualCurrency.onReward(Double.parseDouble(arg[1]), arg[2]);
    }

    @Override
    public void onEvent(String[] arg) {
        try {
            _onEvent(arg);
        } catch (JSONException ex) {
        }
    }

    /**
     * arg[1] must be the text of a JSON object. Values are read with getString, so {"n":3} is sent
     * as "n" -> "3". Invalid JSON reaches onEvent's catch, and the event is dropped.
     */
    public void _onEvent(String[] arg) throws JSONException {
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject j = new JSONObject(arg[1]);
        Iterator<String> iter = j.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            params.put(key, j.getString(key));
        }
        TalkingDataGA.onEvent(arg[0], params);

    }

    @Override
    public void onItemUse(String[] arg) {
        TDGAItem.onUse(arg[0], Integer.parseInt(arg[1]));
    }

    @Override
    public void onPurchase(String[] arg) {
        // The count is fixed at 1, and arg[1] must be an integer string.
        TDGAItem.onPurchase(arg[0], 1, Integer.parseInt(arg[1]));
    }

    @Override
    public void onMissionBegin(String[] arg) {
        TDGAMission.onBegin(arg[0]);
    }

    @Override
    public void onMissionCompleted(String[] arg) {
        TDGAMission.onCompleted(arg[0]);
    }

    @Override
    public void onMissionFailed(String[] arg) {
        // Needs two pieces: the mission id and the failure reason.
        TDGAMission.onFailed(arg[0], arg[1]);
    }

    @Override
    public void onChargeRequest(String[] arg) {
		/* productName 一些描述 ,point 兑换金币数,price 金额*/
        TDGAVirtualCurrency.onChargeRequest(arg[0], arg[1], Integer.parseInt(arg[2]), "CNY", Float.parseFloat(arg[3]), arg[4]);
    }

    @Override
    public void onChargeSuccess(JLog.PAY_DATA arg) {
        // Requests whose order id is absent or cleared are not reported.
        if (arg.hasOrderId())
            TDGAVirtualCurrency.onChargeSuccess(arg.orderid);
    }
}
