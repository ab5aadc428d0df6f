/*
 * Shows a full-width, transparent-backed dialog holding a Glide-loaded image, which back presses
 * and outside touches cannot dismiss. Tapping the content opens the system location settings and
 * closes the dialog. onCreate runs initWindow first because it sets the layout and finds
 * containerLayout and imageView, which the image load and the click binding then use.
 */
package com.cynebex.crm.web.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynebex.crm.R;

import com.bumptech.glide.Glide;

public class GpsDialog extends Dialog {
    public Context context;
    public LinearLayout containerLayout;
    public ImageView imageView;

    public GpsDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        loadGpsImage();
        bindClickListener();
    }

    public final void loadGpsImage() {
        // Requires initWindow to have run, or imageView is null.
        Glide.with(context)
                .load(R.mipmap.sdcrm_dialog_gps)
                .into(imageView);
    }

    public final void bindClickListener() {

        containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                GpsDialog.this.dismiss();
            }
        });

    }

    public final void initWindow() {

        Window dialogWindow = getWindow();
        // Android requires requestFeature before setContentView, which is why this comes first in
        // the method.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.setGravity(Gravity.CENTER);

        // 获取对话框当前的参数值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Zero decor padding lets the MATCH_PARENT width reach the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.sdcrm_dialog_gps);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        containerLayout = findViewById(R.id.container);
        imageView = findViewById(R.id.iv);
    }

}
