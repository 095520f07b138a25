package log;

import android.content.Context;

/**
 * One analytics backend, called by JLog. Each String[] is the "!"-split argument of the JLog call.
 */
public interface LogBase {
    void init(Context context, String channel);

    void onLogin(String[] arg);

    void onLevelUp(String arg);

    void onReward(String[] arg);

    void onEvent(String[] arg);

    void onItemUse(String[] arg);

    void onPurchase(String[] arg);

    void onMissionBegin(String[] arg);

    void onMissionCompleted(String[] arg);

    void onMissionFailed(String[] arg);

    void onChargeRequest(String[] arg);

    void onChargeSuccess(JLog.PAY_DATA arg);
}
