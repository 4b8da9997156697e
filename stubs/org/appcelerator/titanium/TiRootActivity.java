package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Titanium mobile framework: the activity that has the application boot its
 * modules into a new context and then runs the compiled script of the activity's own package.
 */
public class TiRootActivity extends Activity
{
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        TiContext context = new TiContext( this );
        ((TiApplication) getApplication()).boot( context );
        TiScriptRunner.start( context, getClass().getPackage().getName() + ".js.app" );
    }
}
