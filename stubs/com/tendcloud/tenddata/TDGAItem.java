// Small working replacement for the TalkingData game analytics SDK (not served by any registry here):
// only the members that TDLog calls. Each call records the values it was given as one line of the
// Android log under the tag "TalkingData".
package com.tendcloud.tenddata;

public class TDGAItem {

    public static void onUse(String item, int itemNumber) {
        TalkingDataGA.record("onUse:" + item + "," + itemNumber);
    }

    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        TalkingDataGA.record("onPurchase:" + item + "," + itemNumber + "," + priceInVirtualCurrency);
    }
}
