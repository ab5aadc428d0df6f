/*
 * Shows a transparent screen with a caller-supplied title and description, then asks only for the
 * requested permissions that are still denied, using request code 1000. The intent supplies
 * key_permission, key_permissionTitle, key_permissionDesc, key_uuid and key_custem_dialog. A grant
 * sends key_result true with key_uuid. A denial also sends key_permission and key_open_setting.
 * The denial is sent either at once or after the user picks a button in a settings dialog. Each
 * reporting path grabs the Application, finishes with no transition animation, and only then
 * broadcasts.
 */
package com.zenvotia.module.common.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cynebex.crm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Invisible activity that asks for runtime permissions on behalf of a caller. It reports the
 * outcome as a local "com.zenvotia.permission" broadcast carrying key_uuid, so the requester can
 * match the reply.
 */
public class TransparentActivity extends Activity {

    /**
     * These static texts are shared by all instances, and the denial dialog joins them around the
     * permission labels.
     */
    public static String messagePrefix = "亲爱的用户 \n\n软件部分功能需要请求您的手机权限，请允许以下权限：\n\n";
    public static String messageSuffix = "\n请到 “应用信息 -> 权限” 中授予！";
    public static String settingsButtonLabel = "去手动授权";
    public static String cancelButtonLabel = "取消";
    /**
     * Several permissions share one label, for example five map to "--电话", and
     * buildPermissionMessage lists each label once.
     */
    public static final Map<String, String> permissionDescriptions = new HashMap();
    public String[] permissions;
    public String permissionTitle;
    public String permissionDescription;
    /**
     * Read from key_custem_dialog, defaulting to true. When false, a permanent denial is reported
     * at once, with no dialog.
     */
    public boolean customDialogEnabled;
    /**
     * May be null when key_uuid is absent; the broadcasts then carry a null uuid.
     */
    public String requestUuid;

    static {
        permissionDescriptions.put("android.permission.READ_CALL_LOG", "--电话");
        permissionDescriptions.put("android.permission.READ_PHONE_STATE", "--获取手机信息");
        permissionDescriptions.put("android.permission.CALL_PHONE", "--拨打电话");
        permissionDescriptions.put("android.permission.WRITE_CALL_LOG", "--电话");
        permissionDescriptions.put("android.permission.USE_SIP", "--电话");
        permissionDescriptions.put("android.permission.PROCESS_OUTGOING_CALLS", "--电话");
        permissionDescriptions.put("com.android.voicemail.permission.ADD_VOICEMAIL", "--电话");
        permissionDescriptions.put("android.permission.CAMERA", "--相机/拍照");
        permissionDescriptions.put("android.permission.ACCESS_FINE_LOCATION", "--定位");
        permissionDescriptions.put("android.permission.ACCESS_COARSE_LOCATION", "--定位");
        permissionDescriptions.put("android.permission.READ_EXTERNAL_STORAGE", "--文件存储");
        permissionDescriptions.put("android.permission.WRITE_EXTERNAL_STORAGE", "--文件存储");
        permissionDescriptions.put("android.permission.RECORD_AUDIO", "--音视频/录音");
        permissionDescriptions.put("android.permission.READ_SMS", "--短信");
        permissionDescriptions.put("android.permission.RECEIVE_WAP_PUSH", "--短信");
        permissionDescriptions.put("android.permission.RECEIVE_MMS", "--短信");
        permissionDescriptions.put("android.permission.RECEIVE_SMS", "--短信");
        permissionDescriptions.put("android.permission.SEND_SMS", "--短信");
        permissionDescriptions.put("android.permission.READ_CELL_BROADCASTS", "--短信");
    }

    public TransparentActivity() {
    }

    /**
     * Static entry point used by the anonymous dialog listeners to end the activity with a denial.
     */
    public static void finishAsDenied(final TransparentActivity activity, final String[] permissions, final boolean dialogClicked) {
        activity.finishWithDenied(permissions, dialogClicked);
    }

    /**
     * Takes the Application because it is called after finish(), and the local broadcast is bound
     * to the application context.
     */
    public final void sendGrantedResult(final Application app) {
        Intent intent = new Intent("com.zenvotia.permission");
        intent.putExtra("key_result", true);
        intent.putExtra("key_uuid", this.requestUuid);
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
    }

    /**
     * Builds one label line per distinct known permission, in request order. Example: CAMERA,
     * READ_SMS, SEND_SMS gives "--相机/拍照\n--短信\n". Unknown permissions are skipped, so a list with
     * no known ones gives "". A null or empty array gives "\n".
     */
    public final String buildPermissionMessage(String[] permissions) {
        if (permissions != null && permissions.length != 0) {
            StringBuilder appendString = new StringBuilder();
            List<String> msgList = new ArrayList();

            for(int i = 0; i < permissions.length; ++i) {
                String currentMsg = permissionDescriptions.get(permissions[i]);
                if (currentMsg != null && !msgList.contains(currentMsg)) {
                    msgList.add(currentMsg);
                    appendString.append(currentMsg).append("\n");
                }
            }

            return appendString.toString();
        } else {
            return "\n";
        }
    }

    /**
     * key_permission holds the array handed to this method, which from the result callback is the
     * requested subset, not the full intent list. key_open_setting is true only from the settings
     * button.
     */
    public final void sendDeniedResult(final Application app, final String[] permissions, final boolean dialogClicked) {
        Intent intent = new Intent("com.zenvotia.permission");
        intent.putExtra("key_result", false);
        intent.putExtra("key_uuid", this.requestUuid);
        intent.putExtra("key_permission", permissions);
        intent.putExtra("key_open_setting", dialogClicked);
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
    }

    public final void finishWithDenied(final String[] permissions, final boolean dialogClicked) {
        // The Application is taken before finish() so the broadcast still has a context.
        Application app = this.getApplication();
        this.finish();
        this.overridePendingTransition(0, 0);
        this.sendDeniedResult(app, permissions, dialogClicked);
    }

    @Override
    @SuppressLint({"Range"})
    public void onCreate(Bundle savedInstanceState) {
        // Lets the layout extend under the system bars from API 21 on, set before the content view
        // is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_transparent);
        Intent intent = this.getIntent();
        this.permissions = intent.getStringArrayExtra("key_permission");
        this.permissionTitle = intent.getStringExtra("key_permissionTitle");
        // Missing title or description become "" so the text views never receive null.
        if (this.permissionTitle == null) {
            this.permissionTitle = "";
        }

        this.permissionDescription = intent.getStringExtra("key_permissionDesc");
        if (this.permissionDescription == null) {
            this.permissionDescription = "";
        }

        this.requestUuid = intent.getStringExtra("key_uuid");
        // An empty or missing permission list skips the prompt entirely (see the final else).
        if (this.permissions != null && this.permissions.length > 0) {
            this.customDialogEnabled = intent.getBooleanExtra("key_custem_dialog", true);
            TextView mTvTipsTitle = this.findViewById(R.id.tv_tips_title);
            mTvTipsTitle.setTextColor(this.getResources().getColor(android.R.color.white));
            mTvTipsTitle.setTextSize(16.0F);
            mTvTipsTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvTipsTitle.setText(this.permissionTitle);
            TextView mTvTips = this.findViewById(R.id.tv_tips);
            mTvTips.setTextColor(this.getResources().getColor(android.R.color.white));
            mTvTips.setTextSize(14.0F);
            mTvTips.setText(this.permissionDescription);
            // Below API 23 permissions are granted at install time, so success is reported
            // straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> notGrantedPermission = new ArrayList();

                for(int i = 0; i < this.permissions.length; ++i) {
                    int permissionCheckResult = ContextCompat.checkSelfPermission(this, this.permissions[i]);
                    // Only the denied permissions are requested again.
                    if (permissionCheckResult == PackageManager.PERMISSION_DENIED) {
                        notGrantedPermission.add(this.permissions[i]);
                    }
                }

                if (notGrantedPermission.size() > 0) {
                    String[] notGrantedString = new String[notGrantedPermission.size()];
                    notGrantedPermission.toArray(notGrantedString);
                    if (!TextUtils.isEmpty(this.permissionDescription)) {
                        mTvTips.setText(this.permissionDescription);
                    }

                    // Request code 1000 is the only one onRequestPermissionsResult acts on.
                    ActivityCompat.requestPermissions(this, notGrantedString, 1000);
                } else {
                    // Everything is already granted, so success is reported without showing the
                    // system prompt.
                    Application app = this.getApplication();
                    this.finish();
                    this.overridePendingTransition(0, 0);
                    this.sendGrantedResult(app);
                }
            } else {
                Application app = this.getApplication();
                this.finish();
                this.overridePendingTransition(0, 0);
                this.sendGrantedResult(app);
            }

        } else {
            // No permissions were passed, so the activity closes without any broadcast and the
            // requester receives no reply.
            this.finish();
            this.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored, leaving the activity open.
        if (requestCode == 1000) {
            // Success is reported only when every result is granted. An empty result array, as
            // from an interrupted request, counts as a denial.
            int denied = 0;
            // Counts leading grants, so denied ends as the index of the first non-granted result.
            // Example: [GRANTED, DENIED, GRANTED] stops at 1, which is not 3, so the denial path
            // checks permissions[1].
            while (denied < grantResults.length && grantResults[denied] == PackageManager.PERMISSION_GRANTED) {
                ++denied;
            }
            if (grantResults.length > 0 && denied == grantResults.length) {
                Application app = this.getApplication();
                this.finish();
                this.overridePendingTransition(0, 0);
                this.sendGrantedResult(app);
            } else {
                // 用户勾选了“不再询问”时，引导去设置页手动授权
                if (denied < permissions.length && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[denied]) && this.customDialogEnabled) {
                    // Example: a denied CAMERA gives prefix + "--相机/拍照\n" + suffix.
                    String dialogMsg = messagePrefix + this.buildPermissionMessage(permissions) + messageSuffix;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Not cancelable, so the dialog closes only through one of the two buttons,
                    // and each button sends exactly one denial broadcast.
                    builder.setCancelable(false);
                    builder.setMessage(dialogMsg);
                    builder.setPositiveButton(settingsButtonLabel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                Intent intent = new Intent();
                                // Opens the system app-details page for this package in its own
                                // task, left out of history and recents.
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.addCategory("android.intent.category.DEFAULT");
                                intent.setData(Uri.parse("package:" + TransparentActivity.this.getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                TransparentActivity.this.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The result is still a denial, because nothing is granted yet; true
                            // only tells the requester that settings was opened.
                            TransparentActivity.finishAsDenied(TransparentActivity.this, permissions, true);
                        }
                    });
                    builder.setNegativeButton(cancelButtonLabel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            TransparentActivity.finishAsDenied(TransparentActivity.this, permissions, false);
                        }
                    });
                    builder.show();
                } else {
                    // When the system can still ask again, the custom dialog is off or the request
                    // was interrupted, the denial is sent at once with key_open_setting false.
                    this.finishWithDenied(permissions, false);
                }
            }

        }
    }
}
