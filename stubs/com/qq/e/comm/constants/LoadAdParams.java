// Stand-in for the YLH (GDT) ad network SDK, which no registry serves: no network and no real ad.
package com.qq.e.comm.constants;

import android.util.Log;

import java.util.Map;

public class LoadAdParams {
    private Map<String, String> devExtra;

    public void setDevExtra(Map<String, String> devExtra) {
        Log.d("LoadAdParams", "setDevExtra: " + devExtra);
        this.devExtra = devExtra;
    }

    @Override
    public String toString() {
        return "LoadAdParams{devExtra=" + devExtra + "}";
    }
}
