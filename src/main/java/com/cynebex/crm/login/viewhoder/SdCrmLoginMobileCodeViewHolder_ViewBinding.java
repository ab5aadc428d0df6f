/*
 * Looks up each of the holder's ten views by ID in the source view and assigns it to the matching
 * field, checking its type. unbind nulls all ten fields and this binder's target. The holder's
 * timer ticks test mTvMobileCode for null, so after unbinding they stop updating the label. Any of
 * these lookups fails if its ID is missing from the layout or the view has a different type.
 */
package com.cynebex.crm.login.viewhoder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class SdCrmLoginMobileCodeViewHolder_ViewBinding implements Unbinder {
  public SdCrmLoginMobileCodeViewHolder target;

  public SdCrmLoginMobileCodeViewHolder_ViewBinding(SdCrmLoginMobileCodeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup includes the field's name, so a failure message says which field could not be
    // bound.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mTvMobileCode = Utils.findRequiredViewAsType(source, R.id.tv_mobile_code, "field 'mTvMobileCode'", TextView.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    target.mIvLoginProtocolIcon = Utils.findRequiredViewAsType(source, R.id.iv_login_protocol_icon, "field 'mIvLoginProtocolIcon'", ImageView.class);
    target.mTvLoginProtocolTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_protocol_title, "field 'mTvLoginProtocolTitle'", TextView.class);
    target.mTvPromiseTitle = Utils.findRequiredViewAsType(source, R.id.tv_promise_title, "field 'mTvPromiseTitle'", TextView.class);
    target.mTvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'mTvUserTitle'", TextView.class);
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    // mScrollView must be bound before the holder's initListeners, which attaches the gesture
    // touch listener to it.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SdCrmLoginMobileCodeViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared on the local copy after this.target is nulled, so the binder no longer
    // keeps the holder reachable.
    target.mEtMobile = null;
    target.mEtCode = null;
    // Clearing this field is what makes the countdown's onTick and setCodeButtonState stop acting
    // on the button.
    target.mTvMobileCode = null;
    target.mTvLogin = null;
    target.mIvLoginProtocolIcon = null;
    target.mTvLoginProtocolTitle = null;
    target.mTvPromiseTitle = null;
    target.mTvUserTitle = null;
    target.mTvAppVersion = null;
    target.mScrollView = null;
  }
}
