/*
 * Applies a watermark when a role record is cached: it styles the given IWatermark from resources
 * and sets its text to the user's name plus the phone tail.
 */
package app.crm.login;

import android.text.TextUtils;

import com.cynebex.crm.R;

import app.common.watermark.IWatermark;

public class WatermarkHelper {
    public static void applyWatermark(IWatermark watermark) {
        if (watermark == null) return;

        if (UserRoleCache.hasUserRoleInfo()) {
            String watermarkStr;
            String phone = UserRoleCache.getUserRoleInfo().getPhone();
            watermark.setTextColor(R.color.sdcrm_black);
            watermark.setTextSize(R.dimen.sdcrm_watermark_textsize);
            watermark.setColumnSpace(R.dimen.sdcrm_watermark_column_space);
            watermark.setRowSpace(R.dimen.sdcrm_watermark_row_space);
            watermark.setRotation(-45);
            watermark.setAlpha(23);
            //水印内容：姓名 + 手机号后四位，不足四位时取全部
            watermarkStr = UserRoleCache.getUserRoleInfo().getVolunteerName() + "  " + (TextUtils.isEmpty(phone) ? "" : phone.substring(Math.max(0, phone.length() - 4)));
            watermark.setText(watermarkStr);
        }

    }
}
