/*
 * Shows a full-screen, non-cancelable consent dialog whose scrollable body is built in code from
 * several text blocks, some with tappable titles that open web pages. showDialog stores the
 * Activity, looks up the layout's buttons and scroll view, builds the exit prompt and the body,
 * then wires the buttons; each later step depends on fields set by earlier ones. Agreeing
 * dismisses everything and calls the Callback. Cancelling opens a second prompt that either
 * returns to the agreement or ends the app's tasks.
 */
package app.privacy;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cynebex.crm.R;

import lib.base.core.listener.SafeClickListener;
import base.util.DimenUtils;

import java.util.List;

/**
 *
 * 处理/用户协议相关
 */

public class PrivacyDialog {
    /**
     * Full-screen agreement dialog; null before showDialog and after dismissDialog.
     */
    public SplashDialog splashDialog; // 协议弹窗
    /**
     * Created once by buildExitDialog and reused; cleared by dismissDialog.
     */
    public AlertDialog exitDialog; // 退出提醒弹窗
    /**
     * Context for every view, dialog and intent built here; it must be set before the build steps
     * run.
     */
    public Activity activity;
    public Callback callback;

    /**
     * Views found in the inflated layout by showDialog; buildAgreementContent and bindListeners
     * need them non-null.
     */
    public ScrollView scrollView;
    public TextView cancelButton,agreeButton;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void showDialog(Activity activity) {
        // Set first, because buildExitDialog, buildAgreementContent and createTextView all use
        // this Activity.
        this.activity = activity;
        splashDialog = new SplashDialog(activity, R.layout.sdchou_dialog_splash_agree);
        // The back key and outside taps cannot close it, so the user must press agree or cancel.
        splashDialog.setCancelable(false);
        splashDialog.setCanceledOnTouchOutside(false);
        cancelButton = splashDialog.findViewById(R.id.tv_cancel);
        agreeButton = splashDialog.findViewById(R.id.tv_ok);
        scrollView = splashDialog.findViewById(R.id.scrollview);
        // The exit prompt is built before listeners are bound, so the cancel button has a prompt
        // to show.
        buildExitDialog();
        buildAgreementContent();
        bindListeners();
        splashDialog.show();
    }

    /**
     * Dismisses the agreement dialog and drops the references to the Activity and exit prompt; a
     * second call only clears fields that are already null.
     */
    public void dismissDialog() {
        if(splashDialog != null) {
            splashDialog.dismiss();
            splashDialog = null;
        }
        activity = null;
        exitDialog = null;
    }

    /**
     * 创建框框。
     */
    public final void buildAgreementContent() {
        // Vertical container that gets one TextView per block and is then placed inside the
        // layout's ScrollView.
        LinearLayout llContainer = new LinearLayout(activity);
        llContainer.setOrientation(LinearLayout.VERTICAL);
        String tips1 = "在使用小鲸鱼产品和服务前，请您务必点击阅读并充分理解《用户协议》和《隐私政策》。" +
                "为方便您了解自己的权利，我们提供了《隐私政策概要》向您简要介绍我们的个人信息使用情况。" +
                "请您确认同意前述协议及充分理解以下说明后再开始使用我们的产品和服务。";
        SpannableString ssTips1 = new SpannableString(tips1);
        ForegroundColorSpan fcs = new ForegroundColorSpan(0xff126ef8);
        // Link style: no underline and the same blue as the colour span; onClick opens the
        // matching page in a browser.
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(0xff126ef8);
            }

            @Override
            public void onClick(View widget) {
                launchBrowser("https://www.platform.example/page/3mymcimf6y72/1");
            }
        };
        // Spans run from each 《 to its matching 》, and the end is last + 1 because setSpan's end
        // is exclusive; if 《 is at 27 and 》 at 32, the span covers 27 up to 33, including both
        // marks.
        int start = tips1.indexOf("《");
        int last = tips1.indexOf("》");
        ssTips1.setSpan(fcs, start, last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssTips1.setSpan(cs, start, last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Searches resume after the previous marks, so the second and third pairs are found in
        // order; the text must keep at least three 《》 pairs, or indexOf returns -1 and setSpan
        // throws.
        start = tips1.indexOf("《", start + 1);
        last = tips1.indexOf("》", last + 1);
        fcs = new ForegroundColorSpan(0xff126ef8);
        cs = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(0xff126ef8);
            }

            @Override
            public void onClick(View widget) {
                launchBrowser("https://www.platform.example/page/5xdifenfx4te/1");
            }
        };
        ssTips1.setSpan(fcs, start, last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssTips1.setSpan(cs, start, last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = tips1.indexOf("《", start + 1);
        last = tips1.indexOf("》", last + 1);
        fcs = new ForegroundColorSpan(0xff126ef8);
        cs = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(0xff126ef8);
            }

            @Override
            public void onClick(View widget) {
                launchBrowser("https://www.platform.example/page/s48zif76syrx/1");
            }
        };
        ssTips1.setSpan(fcs, start, last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssTips1.setSpan(cs, start, last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView privacyTv1 = createTextView();
        // LinkMovementMethod lets the ClickableSpans receive taps; the plain blocks below skip it
        // and are not clickable.
        privacyTv1.setMovementMethod(LinkMovementMethod.getInstance());
        privacyTv1.setText(ssTips1);
        llContainer.addView(privacyTv1, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        String tips2 = "1.为了能够帮助您使用小鲸鱼提供的工作平台，我们会根据您授权的内容，" +
                "收集和使用对应的必要信息(例如您的姓名、手机号码等)。";
        TextView tvTips2 = createTextView();
        tvTips2.setText(new SpannableString(tips2));
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each later block sits 16 dp below the previous one.
        lp.topMargin = DimenUtils.dpToPx(activity, 16);
        llContainer.addView(tvTips2, lp);

        String tips3 = "2.您可以对您的个人信息行使查询、复制、更正、删除以及注销账户等个人信息主体权利，您可以自主行使该等权利或直接与我们联系（个人信息保护事宜的联系方式见文末）。";
        TextView tvTips3 = createTextView();
        tvTips3.setText(new SpannableString(tips3));
        lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DimenUtils.dpToPx(activity, 16);
        llContainer.addView(tvTips3, lp);

        String tips4 = "3.对于需取得您授权同意的个人信息共享行为，如未经您授权同意，我们不会将您的个人信息共享给第三方或用于您未授权的其它用途。";
        TextView tvTips4 = createTextView();
        tvTips4.setText(new SpannableString(tips4));
        lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DimenUtils.dpToPx(activity, 16);
        llContainer.addView(tvTips4, lp);

        String tips5 = "为了能向您提供更好的服务，我们需要获取以下权限和信息，系统将以弹窗提示征求您的授权。您可查阅《小鲸鱼应用权限说明》快速了解设备权限的申请和使用情况。";
        SpannableString ssTips5 = new SpannableString(tips5);

        ForegroundColorSpan fcs3 = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        ClickableSpan cs3 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(0xff126ef8);
            }

            @Override
            public void onClick(View widget) {
                launchBrowser("https://www.platform.example/page/ir8za4nweppz/1");
            }
        };
        // Located by exact text, so PART must appear verbatim in tips5; the span covers
        // PART.length() characters from where it starts.
        String PART = "《小鲸鱼应用权限说明》";
        int startpart = tips5.indexOf(PART);
        ssTips5.setSpan(fcs3, startpart, startpart + PART.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssTips5.setSpan(cs3, startpart, startpart + PART.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView privacyTv5 = createTextView();
        privacyTv5.setMovementMethod(LinkMovementMethod.getInstance());
        privacyTv5.setText(ssTips5);
        lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DimenUtils.dpToPx(activity, 16);
        llContainer.addView(privacyTv5, lp);

        String tipstail = "如您对上述内容有任何疑问，可通过privacy@platform.example或《小鲸鱼隐私政策》第十章“如何联系我们”中列出的其他方式与我们联系。";
        TextView tvTipstail = createTextView();
        tvTipstail.setText(new SpannableString(tipstail));
        lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DimenUtils.dpToPx(activity, 16);
        llContainer.addView(tvTipstail, lp);

        // Attached last, after every block has been added to the container.
        scrollView.addView(llContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shared styling: grey text, 8 dp of extra line spacing, and a transparent highlight so
     * tapping a link leaves no coloured background.
     */
    public final TextView createTextView() {
        TextView tv = new TextView(activity);
        tv.setTextColor(Color.parseColor("#FF666666"));
        tv.setLineSpacing(DimenUtils.dpToPx(activity, 8), 1f);
        tv.setHighlightColor(0x00000000);
        return tv;
    }

    /**
     * Opens the URL with an ACTION_VIEW intent; if no app can handle it or the launch fails, the
     * exception is printed and the dialog stays open.
     */
    public final void launchBrowser(String urlStr) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(urlStr));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定事件
     */
    public final void bindListeners() {
        // Cancel shows the exit prompt only when it exists and isn't already showing, so repeated
        // taps don't stack it.
        cancelButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if(exitDialog != null && !exitDialog.isShowing()) exitDialog.show();
            }
        });
        // Agree dismisses first and then notifies the callback, so the callback runs after this
        // object's activity and dialogs are cleared.
        agreeButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                dismissDialog();
                if(callback != null) callback.onAgreed();
            }
        });
    }

    public final void buildExitDialog() {
        // Built only once; later calls reuse the existing prompt.
        if (exitDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("您需要同意隐私保护政策才能继续使用小鲸鱼");
            // Going back just closes the prompt, leaving the agreement dialog open underneath.
            builder.setPositiveButton("返回查看", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finishApp();
                }
            });
            exitDialog = builder.create();
            // Also not cancelable, so the user must pick one of the two buttons.
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.setCancelable(false);
        }
    }

    /**
     * Dialog with no title and a transparent, full-window background, so the inflated layout draws
     * its own card.
     */
    public static class SplashDialog extends Dialog {
        public SplashDialog(Context context, int layoutId) {
            super(context);
            // requestFeature must come before setContentView, or Android throws.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(layoutId, null);
            setContentView(view);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

    }

    /**
     * 退出应用：API 21及以上结束并移除所有任务，否则结束当前Activity。
     */
    public final void finishApp() {
        // getAppTasks returns only this app's tasks, so finishing and removing each one closes the
        // whole app and its entries in recents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager am = (ActivityManager) activity.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {
                task.finishAndRemoveTask();
            }
        } else {
            activity.finish();
        }
    }


    /**
     * Notified once the user agrees, after the dialog has been dismissed.
     */
    public static interface Callback {

        public void onAgreed();
    }
}
