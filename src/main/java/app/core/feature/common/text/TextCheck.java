/*
 * True for null or zero-length text, through Android's TextUtils.
 */
package app.core.feature.common.text;

import android.text.TextUtils;

public class TextCheck {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
