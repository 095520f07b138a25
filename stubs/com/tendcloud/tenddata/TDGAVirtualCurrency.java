// Small working replacement for the TalkingData game analytics SDK (not served by any registry here):
// only the members that TDLog calls. Each call records the values it was given as one line of the
// Android log under the tag "TalkingData".
package com.tendcloud.tenddata;

public class TDGAVirtualCurrency {

    public static void onReward(double virtualCurrencyAmount, String reason) {
        TalkingDataGA.record("onReward:" + virtualCurrencyAmount + "," + reason);
    }

    public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
                                       double virtualCurrencyAmount, String paymentType) {
        TalkingDataGA.record("onChargeRequest:" + orderId + "," + iapId + "," + currencyAmount + "," + currencyType
                + "," + virtualCurrencyAmount + "," + paymentType);
    }

    public static void onChargeSuccess(String orderId) {
        TalkingDataGA.record("onChargeSuccess:" + orderId);
    }
}
