/*
 * Declares one callback method, onRefreshClick, with no arguments or result.
 */
package com.pridarix.Utils;

public interface OnErrorViewAction {

    public void onRefreshClick();


}
