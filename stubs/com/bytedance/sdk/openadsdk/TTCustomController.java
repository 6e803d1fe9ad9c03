// Stand-in for the CSJ ad network SDK, which no registry serves: no network and no real ad.
package com.bytedance.sdk.openadsdk;

public interface TTCustomController {
    boolean isCanUseLocation();
}
