// Stand-in for the CSJ ad network SDK, which no registry serves: no network and no real ad.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class TTAdConfig {
    private final Map<String, Object> values;

    private TTAdConfig(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "TTAdConfig" + values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<String, Object>();

        private Builder keep(String name, Object value) {
            Log.d("TTAdConfig", name + ": " + value);
            values.put(name, value);
            return this;
        }

        public Builder appId(String appId) {
            return keep("appId", appId);
        }

        public Builder useTextureView(boolean useTextureView) {
            return keep("useTextureView", useTextureView);
        }

        public Builder appName(String appName) {
            return keep("appName", appName);
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return keep("allowShowNotify", allowShowNotify);
        }

        public Builder debug(boolean debug) {
            return keep("debug", debug);
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return keep("directDownloadNetworkType", Arrays.toString(networkTypes));
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return keep("supportMultiProcess", supportMultiProcess);
        }

        public Builder customController(TTCustomController customController) {
            return keep("customController", customController);
        }

        public TTAdConfig build() {
            TTAdConfig config = new TTAdConfig(new LinkedHashMap<String, Object>(values));
            Log.d("TTAdConfig", "build: " + config);
            return config;
        }
    }
}
