/*
 * Loading dialog built on the V2 base: it inflates the common loading layout, is centred at 90% of
 * the screen width and wraps its height, and makes loading_root visible once its views are set up.
 */
package com.cynebex.crm.common.dialog;

import android.content.Context;
import android.view.View;

import com.cynebex.crm.R;

public class SdCrmLoadingDialog extends SdCrmBaseDialogV2 {


    public View loadingRoot;

    public SdCrmLoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // Looked up with findViewById rather than ButterKnife. A layout without loading_root would
        // return null, and the next line would then throw.
        loadingRoot = findViewById(R.id.loading_root);
        loadingRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sdcrm_common_loading;
    }

}
