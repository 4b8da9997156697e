package ti.modules.titanium.platform;

import android.content.Intent;
import android.net.Uri;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.Context;

/**
 * Stand-in for the Titanium mobile framework: the Titanium.Platform module. openURL starts a view
 * intent for the address.
 */
public class PlatformModule extends TiProxy
{
    public PlatformModule( TiContext context )
    {
        super( context, "Platform", null );
        // Only openURL here; Titanium.Platform's osname and model are absent.
        method( "openURL", args -> {
            context.getActivity().startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( Context.toString( args[0] ) ) ) );
            return null;
        } );
    }
}
