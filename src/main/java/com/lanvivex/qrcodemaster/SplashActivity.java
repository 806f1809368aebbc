/*
 * Shows the splash layout with the stored language applied to its context, draws it edge to edge,
 * and hands window insets on the content view to a DispatchingListener. Half a second later it
 * runs a DelayedStart task on the main thread.
 */
package com.lanvivex.qrcodemaster;

import tasks.DelayedStart;

import app.qrcode.listeners.DispatchingListener;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import app.util.LocaleHelper;

public final class SplashActivity extends AppCompatActivity {
    @Override
    public final void attachBaseContext(Context base) {
        Context context;
        // A null base skips LocaleHelper, and null is passed straight to the superclass.
        if (base != null) {
            context = LocaleHelper.applyLanguage(base);
        } else {
            context = null;
        }
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing false lets the layout extend under the system bars; the insets listener set
        // below then receives the bar sizes.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        this.setContentView(R.layout.activity_splash);

        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(android.R.id.content), new DispatchingListener(10));

        // Continue after a short splash delay.
        (new Handler(Looper.getMainLooper())).postDelayed(new DelayedStart(17, this), 500L);
    }

}
