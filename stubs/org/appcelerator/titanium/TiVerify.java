package org.appcelerator.titanium;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Titanium mobile framework: its maker's online verification of an app, which
 * can't be reached here. It always refuses, says so in the log, and changes nothing else.
 */
public class TiVerify
{
    private static final String LCAT = "TiVerify";

    private final Activity activity;

    private final TiApplication app;

    public TiVerify( Activity activity, TiApplication app )
    {
        this.activity = activity;
        this.app = app;
    }

    public void verify()
    {
        Log.w( LCAT, "Verification of " + app.appInfo.getId() + " for " + activity.getLocalClassName() + " with "
            + app.modules.size() + " modules booted refused: the online check is not available" );
    }
}
