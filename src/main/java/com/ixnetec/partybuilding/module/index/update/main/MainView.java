/*
 * Callbacks a download presenter uses to report progress, messages and completion.
 */
package com.ixnetec.partybuilding.module.index.update.main;

public interface MainView {

    void showNotification();

    void updateNotification(int progress);

    void showToast(String message);

    void installApk();
}
