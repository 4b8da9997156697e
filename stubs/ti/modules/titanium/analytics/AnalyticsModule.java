package ti.modules.titanium.analytics;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProxy;

/**
 * Stand-in for the Titanium mobile framework: the Titanium.Analytics module, booted with the
 * others; the app calls none of its members.
 */
public class AnalyticsModule extends TiProxy
{
    public AnalyticsModule( TiContext context )
    {
        super( context, "Analytics", null );
    }
}
