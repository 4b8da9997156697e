package ti.modules.titanium.android;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProxy;

/**
 * Stand-in for the Titanium mobile framework: the Titanium.Android module, booted with the
 * others; the app calls none of its members.
 */
public class AndroidModule extends TiProxy
{
    public AndroidModule( TiContext context )
    {
        super( context, "Android", null );
    }
}
