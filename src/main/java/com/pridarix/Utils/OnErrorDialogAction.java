/*
 * Callback pair; ErrorView calls onRefreshClick after its Retry button closes the dialog.
 */
package com.pridarix.Utils;

public interface OnErrorDialogAction {
    void onRefreshClick();

    void onCancelClick();
}
