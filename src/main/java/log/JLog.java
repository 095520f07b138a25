/*
 * Splits "!"-separated strings into pieces and forwards them to every registered LogBase sink,
 * with some events also sent to SDKWrapper. vinit must run first: it is the only place sinks are
 * added, so calls made before it reach no sink. The shared PAY_DATA links two calls.
 * onChargeRequest stores a request's fields, and a later onChargeSuccess reports that order and
 * then clears it. A success therefore always refers to the most recent request.
 */
package log;

import android.content.Context;
import android.os.Build;

import com.game.gwaxc.zy.R;

import java.util.LinkedList;

import org.cocos2dx.javascript.SDKWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public class JLog {

    /**
     * Keeps the most recent charge request so that onChargeSuccess can report its order id without
     * being given it again.
     */
    public static class PAY_DATA {
        String orderid = "";
        String cpoint;
        int cu_gold;
        float price;
        String pf;

        /**
         * Needs at least five pieces in this order. Fewer pieces throw
         * ArrayIndexOutOfBoundsException. A non-numeric gold or price throws
         * NumberFormatException, but only after the earlier fields have already been overwritten.
         */
        void set(String[] arg) {
            orderid = arg[0];
            cpoint = arg[1];
            cu_gold = Integer.parseInt(arg[2]); // GetGold
            price = Float.parseFloat(arg[3]); //price unit:RMB
            pf = arg[4];
        }

        void clean() {
            this.orderid = "";
        }

        /**
         * An id of length 0 or 1 counts as absent. Both "" (after clean) and a single character
         * such as "7" give false.
         */
        boolean hasOrderId() {
            return this.orderid.length() > 1;
        }
    }

    /**
     * Filled only by vinit. Each event method walks it in insertion order.
     */
    private static LinkedList<LogBase> logs = new LinkedList<>();
    private static final String SEPARATOR = "!";
    /**
     * Created in the static initializer, so it is never null.
     */
    private static PAY_DATA _pay_data_;

    static {
        _pay_data_ = new PAY_DATA();
    }

    public static void vinit(Context context, JSONObject params) {
        // A missing channel resource or a failing TDLog constructor is swallowed, which leaves the
        // list empty. The size logged below then shows 0.
        try {
            String channel = context.getResources().getString(R.string.channel);
            logs.add(new TDLog(context, channel));
        } catch (Exception ex) {
        }
        SDKWrapper.n7jlog("JLog:vinit:" + logs.size());
    }

    public static void onLogin(String str) {
        // Only this method checks for null; the others call split directly and would throw
        // NullPointerException.
        if (str == null) {
            SDKWrapper.n7jlog("error:TDLog:onLogin Missing parameters str=" + str);
            return;
        }
        // Expects "id!name!level[!server]". A missing level is forwarded below as 1, the
        // default that TDLog also uses.
        String[] arg = str.split(SEPARATOR);
        for (LogBase x : logs)
            x.onLogin(arg);

        // split always returns at least one element, so arg[0] exists even when str is "".
        SDKWrapper.setUserId(arg[0]);
        SDKWrapper.onLevelUp(arg.length > 2 ? arg[2] : "1");
    }

    public static void onLevelUp(String str) {
        SDKWrapper.n7jlog("TDLog:onLevelUp" + str);
        for (LogBase x : logs)
            x.onLevelUp(str);

        SDKWrapper.onLevelUp(str);
    }

    public static void onReward(String str) {
        SDKWrapper.n7jlog("TDLog:onReward" + str);
        String[] arg = str.split(SEPARATOR);
        for (LogBase x : logs)
            x.onReward(arg);
    }

    public static void onEvent(String str) throws JSONException {
        SDKWrapper.n7jlog("TDLog:onEvent" + str);
        String[] arg = str.split(SEPARATOR);
        // split never returns null, so only the length check filters. For example, "click" is
        // ignored and "click!{}" is forwarded.
        if (arg == null)
            return;
        if (arg.length < 2)
            return;
        for (LogBase x : logs)
            x.onEvent(arg);
    }

    public static void onJavaEvent(String key, String value) {
        SDKWrapper.n7jlog("TDLog:onJavaEvent:" + key + ",value:" + value);
        // "k1=v1;k2=v2" is converted to a JSON object string
        if (value != null && value.length() > 1) {
            String[] pairs = value.split(";");
            try {
                JSONObject j = new JSONObject();
                for (int i = 0; i < pairs.length; i++) {
                    // A pair without a value gets "", and anything after a second "=" is dropped.
                    // For example, "a=1;b=2=3;c" becomes {"a":"1","b":"2","c":""}.
                    String[] pair = pairs[i].split("=");
                    j.put(pair[0], pair.length > 1 ? pair[1] : "");
                }
                // If a put fails, value keeps its raw text.
                value = j.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String[] arg = {key, value};
        for (LogBase x : logs)
            x.onEvent(arg);
    }

    public static void onItemUse(String str) {
        SDKWrapper.n7jlog("TDLog:onItemUse" + str);
        String[] arg = str.split(SEPARATOR);
        for (LogBase x : logs)
            x.onItemUse(arg);
    }

    public static void onPurchase(String str) {
        SDKWrapper.n7jlog("TDLog:onPurchase" + str);
        String[] arg = str.split(SEPARATOR);
        for (LogBase x : logs)
            x.onPurchase(arg);
    }

    public static void onMissionBegin(String str) {
        SDKWrapper.n7jlog("TDLog:onMissionBegin" + str);
        String[] arg = str.split(SEPARATOR);
        for (LogBase x : logs)
            x.onMissionBegin(arg);
    }

    public static void onMissionCompleted(String str) {
        SDKWrapper.n7jlog("TDLog:onMissionCompleted" + str);
        String[] arg = str.split(SEPARATOR);
        for (LogBase x : logs)
            x.onMissionCompleted(arg);
    }

    public static void onMissionFailed(String str) {
        SDKWrapper.n7jlog("TDLog:onMissionFailed" + str);
        String[] arg = str.split(SEPARATOR);
        for (LogBase x : logs)
            x.onMissionFailed(arg);

    }

    public static void onChargeRequest(String str) {
        SDKWrapper.n7jlog("TDLog:onChargeRequest" + str);
        String[] arg = str.split(SEPARATOR);
        // Stored before dispatch. If set throws, no sink sees the request.
        _pay_data_.set(arg);
        for (LogBase x : logs)
            x.onChargeRequest(arg);


    }

    public static void onChargeSuccess(String str) {
        SDKWrapper.n7jlog("TDLog:onChargeSuccess" + str);
        // str is only logged; the stored request supplies the data. Because of clean, a second
        // success without a new request carries "" and is skipped by the sinks that check
        // hasOrderId.
        for (LogBase x : logs)
            x.onChargeSuccess(_pay_data_);
        _pay_data_.clean();
    }

    /**
     * Returns model, SDK level, release and manufacturer joined by "|".
     */
    public static String dump() {
        return Build.MODEL + "|" + Build.VERSION.SDK_INT + "|" + Build.VERSION.RELEASE + "|" + Build.MANUFACTURER;
    }
}
