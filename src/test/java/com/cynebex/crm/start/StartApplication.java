package com.cynebex.crm.start;

import com.cynebex.crm.MainApplication;

/**
 * The application as the start runs it: MainApplication itself, on this machine's settings.
 */
public class StartApplication extends MainApplication {
}
