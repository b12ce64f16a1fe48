package com.welnovel.measure.fieldsareameasure;

import android.app.Application;
import android.content.Context;

/**
 * The application named in the manifest. It keeps the application context that DataProvider's
 * singleton is built with.
 */
public class App_main extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
