/*
 * Checks that the application logs its channel at start and, when a package with the expected name
 * is installed, the key hash of its signature.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DDApplicationTest {

    @Test
    public void startLogsTheChannelAndTheKeyHashOfAnInstalledPackage() {
        DDApplication app = (DDApplication) RuntimeEnvironment.getApplication();
        // Robolectric ran onCreate while building the application, before any matching package
        // existed, so only the channel line is there.
        assertEquals("[channel:default]", Logs.of("SDKWrapper").toString());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.note7g.tt.mhxxl";
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2})};
        shadowOf(app.getPackageManager()).installPackage(info);
        // Running onCreate again after installing the package adds the key hash line, which ends
        // in a newline.
        app.onCreate();
        assertTrue(Logs.of("SDKWrapper").contains("KeyHash:DKYj4oVfLHXIQq0wL+gg5BtNGX0=\n"));
    }
}
