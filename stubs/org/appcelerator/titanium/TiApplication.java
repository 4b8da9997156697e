package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Titanium mobile framework: the application that holds the app info, the
 * stylesheet and the modules its subclass boots for each activity.
 */
public abstract class TiApplication extends Application
{
    private static final String LCAT = "TiApplication";

    protected ITiAppInfo appInfo;

    protected TiStylesheet stylesheet;

    protected final List<TiProxy> modules = new ArrayList<>();

    public TiProperties getSystemProperties()
    {
        return new TiProperties( getSharedPreferences( "titanium", MODE_PRIVATE ) );
    }

    protected void postAppInfo()
    {
        Log.i( LCAT, "App " + appInfo.getId() + " " + appInfo.getVersion() + " by " + appInfo.getPublisher() );
    }

    protected void postOnCreate()
    {
        Log.i( LCAT, appInfo.getName() + " created with " + stylesheet.getClass().getSimpleName() );
    }

    /**
     * Adds the app's modules to the modules list; they all share the given context.
     */
    protected abstract void bootModules( TiContext context );

    /**
     * Boots the modules anew for a context and exposes each under Titanium in its scope.
     */
    void boot( TiContext context )
    {
        modules.clear();
        bootModules( context );
        StringBuilder names = new StringBuilder();
        for (TiProxy module : modules) {
            context.expose( module );
            names.append( ' ' ).append( module.getClassName() );
        }
        Log.i( LCAT, "Titanium holds " + modules.size() + " modules:" + names );
    }
}
