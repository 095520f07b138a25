/*
 * Robolectric tests of JLog, which splits each "!"-separated argument and hands the fields to the
 * analytics backend. Each test reads back the line the test analytics library wrote under the
 * TalkingData tag and compares the formatted values.
 */
package log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Logs;
import org.cocos2dx.javascript.SDKWrapper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JLogTest {

    @Before
    public void start() {
        // Creating the activity runs JLog.vinit, which sets up the backend the calls below report
        // to.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static List<String> td() {
        return Logs.of("TalkingData");
    }

    private static String last() {
        List<String> logs = td();
        return logs.get(logs.size() - 1);
    }

    @Test
    public void loginSetsTheAccountAndKeepsTheUserId() {
        JLog.onLogin("42!bob!5!s1");
        // Fields are id, name, level and server, and the type is set to REGISTERED: "42!bob!5!s1"
        // gives 42,bob,5,REGISTERED,s1.
        assertEquals("account:42,bob,5,REGISTERED,s1", last());
        assertEquals("42", SDKWrapper.getUserId());
        // The login level is also passed on and logged as onLevelUp:5.
        assertTrue(Logs.of("SDKWrapper").contains("onLevelUp:5"));

        int before = td().size();
        JLog.onLogin(null);
        // A null argument is logged as an error and nothing is recorded.
        assertEquals(before, td().size());
        assertTrue(Logs.of("SDKWrapper").contains("error:TDLog:onLogin Missing parameters str=null"));

        JLog.onLogin("43");
        // With only an id, name falls back to "name", level to 1, and the server stays null.
        assertEquals("account:43,name,1,REGISTERED,null", last());
        assertEquals("43", SDKWrapper.getUserId());
    }

    @Test
    public void levelUpSetsTheAccountLevel() {
        JLog.onLogin("7!ann!1");
        JLog.onLevelUp("6");
        // The level change applies to the account of the last login, keeping its id and name.
        assertEquals("account:7,ann,6,REGISTERED,null", last());
    }

    @Test
    public void rewardSendsAmountAndReason() {
        JLog.onReward("x!50!daily");
        // The first field is skipped, and 50 is parsed as a double, hence 50.0.
        assertEquals("onReward:50.0,daily", last());
    }

    @Test
    public void eventsSendTheirParameters() throws Exception {
        JLog.onEvent("open!{\"n\":5}");
        assertEquals("onEvent:open,{n=5}", last());
        int before = td().size();
        JLog.onEvent("open");
        // The second field is JSON turned into a map, and an event without it records nothing.
        assertEquals(before, td().size());
        JLog.onJavaEvent("k", "a=1;b=2=3");
        // Pairs split on ";" and each pair on "=", keeping the first two pieces, so "b=2=3" gives
        // b=2 and a missing value gives an empty one.
        assertEquals("onEvent:k,{a=1, b=2}", last());
        JLog.onJavaEvent("k", "a;b=");
        assertEquals("onEvent:k,{a=, b=}", last());
    }

    @Test
    public void itemUseAndPurchase() {
        JLog.onItemUse("sword!2");
        assertEquals("onUse:sword,2", last());
        JLog.onPurchase("sword!30");
        // A purchase is recorded as one item, with the second field as the price, 30.0.
        assertEquals("onPurchase:sword,1,30.0", last());
    }

    @Test
    public void missionsBeginCompleteAndFail() {
        JLog.onMissionBegin("m1");
        assertEquals("onBegin:m1", last());
        JLog.onMissionCompleted("m1");
        assertEquals("onCompleted:m1", last());
        JLog.onMissionFailed("m2!timeout");
        assertEquals("onFailed:m2,timeout", last());
    }

    @Test
    public void chargeSuccessReportsTheRequestedOrderOnce() {
        JLog.onChargeRequest("o1!c1!100!6.0!wx");
        assertTrue(td().contains("onChargeRequest:o1,c1,100.0,CNY,6.0,wx"));
        JLog.onChargeSuccess("");
        // The argument is ignored: the order id comes from the last charge request.
        assertEquals("onChargeSuccess:o1", last());
        int before = td().size();
        JLog.onChargeSuccess("");
        // A second success records nothing, so a requested order is reported only once.
        assertEquals(before, td().size());
    }

    @Test
    public void dumpGivesTheDevice() {
        // The expected text depends on the device values Robolectric reports.
        assertEquals("robolectric|35|15|robolectric", JLog.dump());
    }
}
