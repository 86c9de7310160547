package com.lanletec.quitedrinking.Utils;

import android.app.Application;

/**
 * The app's Application class (the manifest's android:name). It keeps the running instance so
 * code without a Context of its own (preferences, fragment field initialisers, receivers) can use
 * it as one.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Null until the application's onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }
}
