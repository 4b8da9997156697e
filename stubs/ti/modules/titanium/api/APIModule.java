package ti.modules.titanium.api;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProxy;

/**
 * Stand-in for the Titanium mobile framework: the Titanium.API module, booted with the
 * others; the app calls none of its members.
 */
public class APIModule extends TiProxy
{
    public APIModule( TiContext context )
    {
        super( context, "API", null );
    }
}
