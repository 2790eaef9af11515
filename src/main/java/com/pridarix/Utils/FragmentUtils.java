/*
 * Wraps one FragmentManager so that a container's fragment can be swapped in a single committed
 * transaction.
 */
package com.pridarix.Utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtils {
    FragmentTransaction transaction;
    FragmentManager manager;
    Context mContext;
    Activity activity;

    public FragmentUtils(FragmentManager supportFragmentManager) {

        this.manager = supportFragmentManager;
    }

    /**
     * Each call begins a new transaction, and commit only schedules it. No back-stack entry is
     * added, so Back does not bring the old fragment back.
     */
    public void replaceFragment(int id, Fragment fragment) {

        transaction = manager.beginTransaction();
        transaction.replace(id, fragment);
        transaction.commit();

    }
}
