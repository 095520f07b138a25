// Small working replacement for the TalkingData game analytics SDK (not served by any registry here):
// only the members that TDLog calls. Each call records the values it was given as one line of the
// Android log under the tag "TalkingData".
package com.tendcloud.tenddata;

public class TDGAMission {

    public static void onBegin(String missionId) {
        TalkingDataGA.record("onBegin:" + missionId);
    }

    public static void onCompleted(String missionId) {
        TalkingDataGA.record("onCompleted:" + missionId);
    }

    public static void onFailed(String missionId, String cause) {
        TalkingDataGA.record("onFailed:" + missionId + "," + cause);
    }
}
