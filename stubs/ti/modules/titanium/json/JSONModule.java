/*
 * Lacks Titanium.JSON's parse and stringify methods.
 */
package ti.modules.titanium.json;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProxy;

/**
 * Stand-in for the Titanium mobile framework: the Titanium.JSON module, booted with the
 * others; the app calls none of its members.
 */
public class JSONModule extends TiProxy
{
    public JSONModule( TiContext context )
    {
        super( context, "JSON", null );
    }
}
