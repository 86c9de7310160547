/*
 * Re-arms both reminder alarms when the device finishes booting, the clock is changed, or the app
 * package is replaced or restarted, since AlarmManager alarms do not survive a reboot and
 * wall-clock targets need recomputing after a time change.
 */
package com.lanletec.quitedrinking.Reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("Boot", "SystemBootReceiver");
        if (intent != null) {
            String action = intent.getAction();
            // A null or empty action returns early; any action not in the switch also does
            // nothing.
            if (action == null || action.isEmpty()) {
                return;
            }
            switch (action) {
                case Intent.ACTION_BOOT_COMPLETED:
                    setAlarm(context);
                    break;
                case Intent.ACTION_TIME_CHANGED:
                    setAlarm(context);
                    break;
                case Intent.ACTION_PACKAGE_REPLACED:
                    setAlarm(context);
                    break;
                case Intent.ACTION_PACKAGE_RESTARTED:
                    setAlarm(context);
                    break;
                case Intent.ACTION_MY_PACKAGE_REPLACED:
                    setAlarm(context);
                    break;
            }
        }
    }

    private void setAlarm(Context context) {
        AlarmUtil.remind24(context);
        AlarmUtil.remind3hour(context);
    }
}
