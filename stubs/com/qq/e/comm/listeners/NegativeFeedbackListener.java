// Stand-in for the YLH (GDT) ad network SDK, which no registry serves: no network and no real ad.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
