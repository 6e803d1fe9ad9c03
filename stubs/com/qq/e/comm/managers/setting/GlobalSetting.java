// Stand-in for the YLH (GDT) ad network SDK, which no registry serves: no network and no real ad.
package com.qq.e.comm.managers.setting;

import android.util.Log;

public class GlobalSetting {
    private static boolean enableCollectAppInstallStatus;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        Log.d("GlobalSetting", "setEnableCollectAppInstallStatus: " + enable);
        enableCollectAppInstallStatus = enable;
    }
}
