package com.cynebex.crm.splash;

import android.app.Dialog;

import com.cynebex.crm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.privacy.PrivacyDialog;
import app.privacy.PrivacyDialogManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void freshInstallShowsPrivacyDialogOverSplash() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog.SplashDialog);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.tv_ok).isShown());
        assertTrue(dialog.findViewById(R.id.tv_cancel).isShown());
        assertEquals(1, ((android.view.ViewGroup) dialog.findViewById(R.id.scrollview)).getChildCount());
        assertFalse(PrivacyDialogManager.hasAgreed(activity));
        assertFalse(activity.isFinishing());
    }
}
