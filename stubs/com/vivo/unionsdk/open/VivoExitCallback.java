// Stand-in for vivo's union SDK (a sign-in service): the answer to its exit dialog.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
