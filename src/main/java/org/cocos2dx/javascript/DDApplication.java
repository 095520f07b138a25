/*
 * Application subclass that enables multidex and keeps a static reference to itself for
 * getInstance. At startup it logs signing-certificate hashes and the channel. getInstance returns
 * null until onCreate has run.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.game.gwaxc.zy.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DDApplication extends MultiDexApplication {
    public static DDApplication getInstance() {
        return application;
    }

    private static DDApplication application;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that secondary dex files are loaded before later code needs
        // them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;

        // Logs the SHA key hash of each signing certificate
        try {
            // Looks up the fixed package name given here. If that package is absent, the exception
            // is swallowed and no hash is logged.
            PackageInfo info = getPackageManager()
                    .getPackageInfo("com.note7g.tt.mhxxl",
                            PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest is made per signature, so each logged hash covers one
                // certificate. Base64.DEFAULT output ends with a newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                SDKWrapper.n7jlog("KeyHash:" + Base64.encodeToString(
                        md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {

        }
        SDKWrapper.n7jlog("channel:" + getResources().getString(R.string.channel));
    }

}
