package org.appcelerator.titanium;

import android.app.Activity;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Stand-in for the Titanium mobile framework: what a script runs in, its activity and its Rhino
 * scope. The scope holds the standard objects and Titanium (also named Ti), which holds each
 * booted module under its name.
 */
public class TiContext
{
    private final Activity activity;

    private final ScriptableObject scope;

    private final Scriptable titanium;

    public TiContext( Activity activity )
    {
        this.activity = activity;
        Context cx = Context.enter();
        try {
            scope = cx.initStandardObjects();
            titanium = cx.newObject( scope );
        } finally {
            Context.exit();
        }
        scope.put( "Titanium", scope, titanium );
        scope.put( "Ti", scope, titanium );
    }

    public Activity getActivity()
    {
        return activity;
    }

    public Scriptable getScope()
    {
        return scope;
    }

    void expose( TiProxy module )
    {
        titanium.put( module.getClassName(), titanium, module );
    }
}
