/*
 * Two ways to force fontScale: a new context, or updating given resources.
 */
package lib.crm.core.ui.scale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Holds the text scale of a page at a fixed factor, whatever the system font size.
 */
public class ScaleUtils {

    public static Context wrapContext(Context context, float fontScale) {
        // Works on a copy, so the passed context's configuration stays untouched; with a system
        // scale of 1.3 and fontScale 1.0, a new context at 1.0 comes back.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        if (configuration.fontScale == fontScale) {
            return context;
        }
        configuration.fontScale = fontScale;
        return context.createConfigurationContext(configuration);
    }

    public static Resources scaleResources(Context context, Resources resources, float fontScale) {
        Configuration configuration = resources.getConfiguration();
        // Updates only when the scale differs and returns the same resources object either way.
        if (configuration.fontScale != fontScale) {
            configuration.fontScale = fontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
}
