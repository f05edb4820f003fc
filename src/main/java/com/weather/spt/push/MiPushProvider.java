/*
 * Registers with Xiaomi push and reads the registration ID it assigns. initPush registers only in
 * the app's main process, but installs a MiLogger in every process that calls it.
 */
package com.weather.spt.push;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 小米推送服务
 */
public class MiPushProvider extends PushProvider {

    private boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String mainProcessName = context.getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            // The running process list is scanned for this pid, and the process counts as main
            // only if its name equals the package name exactly.
            if (processInfo.pid == myPid && mainProcessName.equals(processInfo.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initPush(Context context) {
        if (isMainProcess(context)) {
            MiPushClient.registerPush(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        }
        Logger.setLogger(context, new MiLogger(this));
    }

    @Override
    public String fetchRegId(Context context) {
        return MiPushClient.getRegId(context);
    }
}
