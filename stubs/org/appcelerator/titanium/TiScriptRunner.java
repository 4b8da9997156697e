package org.appcelerator.titanium;

import java.lang.reflect.InvocationTargetException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Script;

/**
 * Stand-in for the Titanium mobile framework: runs a compiled script, through its main, in the
 * scope of the context that starts it.
 */
public final class TiScriptRunner
{
    private static TiContext running;

    private TiScriptRunner()
    {
    }

    static void start( TiContext context, String scriptClass )
    {
        running = context;
        try {
            Class.forName( scriptClass ).getMethod( "main", String[].class ).invoke( null, (Object) new String[0] );
        } catch (InvocationTargetException e) {
            throw new IllegalStateException( scriptClass + " failed", e.getCause() );
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException( "No script " + scriptClass, e );
        }
    }

    public static void main( Script script, String[] args )
    {
        Context cx = Context.enter();
        try {
            script.exec( cx, running.getScope() );
        } finally {
            Context.exit();
        }
    }
}
