package com.cynebex.crm.tab;

import androidx.fragment.app.Fragment;

import com.cynebex.crm.home.SdCrmHomeFragment;
import com.cynebex.crm.mine.SdCrmMineFragment;

/**
 * The page of each tab of MainActivity: 0 home, 1 message, 2 mine. The message tab has no page of
 * its own, so it gets an empty fragment.
 */
public class TabFragmentFactory {

    public static Fragment create(int tab) {
        switch (tab) {
            case 0:
                return SdCrmHomeFragment.newInstance();
            case 2:
                return SdCrmMineFragment.newInstance();
            default:
                return new Fragment();
        }
    }
}
