/*
 * Starts the app from its launcher intent and follows each activity it opens until one starts
 * nothing more. It then prints the visible text of the last screen, walking the view tree depth
 * first.
 */
package com.lanletec.quitedrinking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start command: runs the manifest's launcher activity in Robolectric, lets the main
 * looper run its timers, follows each activity the app starts, and prints the screen it ends on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The launcher intent comes from the merged manifest, so the chain starts where a device
        // launch would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null) {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            System.out.println("Started " + screen.getClass().getSimpleName());
            // 15 s of looper time lets the splash delays and other timed posts run before the next
            // start is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            // A null intent, when the screen started nothing, ends the loop.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("Showing " + screen.getClass().getSimpleName() + ":");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so nothing below it is printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Children are printed in their layout order, which roughly follows the order on screen.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
