package ti.modules.titanium.app;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProxy;

/**
 * Stand-in for the Titanium mobile framework: the Titanium.App module, booted with the
 * others; the app calls none of its members.
 */
public class AppModule extends TiProxy
{
    public AppModule( TiContext context )
    {
        super( context, "App", null );
    }
}
