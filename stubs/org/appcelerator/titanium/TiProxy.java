package org.appcelerator.titanium;

import java.util.function.Function;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/**
 * Stand-in for the Titanium mobile framework: an object the script sees (a module, a control, a
 * dialog). It starts with the properties the script created it with, and its methods run Java.
 */
public class TiProxy extends ScriptableObject
{
    private final String type;

    protected final TiContext context;

    public TiProxy( TiContext context, String type, Object properties )
    {
        this.context = context;
        this.type = type;
        setParentScope( context.getScope() );
        setPrototype( getObjectPrototype( context.getScope() ) );
        if (properties instanceof Scriptable) {
            Scriptable given = (Scriptable) properties;
            for (Object id : given.getIds()) {
                put( (String) id, this, getProperty( given, (String) id ) );
            }
        }
    }

    @Override
    public String getClassName()
    {
        return type;
    }

    /**
     * Defines a method of this object; the body gets the call's arguments, and null means undefined.
     */
    public void method( String name, Function<Object[], Object> body )
    {
        defineProperty( name, new LambdaFunction( context.getScope(), name, 0, ( cx, scope, thisObj, args ) -> {
            Object result = body.apply( args );
            return result == null ? Undefined.instance : result;
        } ), DONTENUM );
    }

    /**
     * The property as text, or null where the script did not set it.
     */
    public String string( String name )
    {
        return string( this, name );
    }

    public static String string( Scriptable object, String name )
    {
        Object value = getProperty( object, name );
        return value == NOT_FOUND || value == null || value instanceof Undefined ? null : Context.toString( value );
    }
}
