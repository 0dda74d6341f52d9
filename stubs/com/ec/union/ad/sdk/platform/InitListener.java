// Stand-in for the host ad SDK's listener of a platform's init result.
package com.ec.union.ad.sdk.platform;

public interface InitListener {
    void onSuccess();

    void onFail(ECAdError error);
}
