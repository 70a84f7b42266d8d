// Stand-in for vivo's union SDK (a sign-in service): what a login reports.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String name, String openId, String authToken);

    void onVivoAccountLoginCancel();
}
