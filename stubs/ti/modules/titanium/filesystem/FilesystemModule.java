package ti.modules.titanium.filesystem;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProxy;

/**
 * Stand-in for the Titanium mobile framework: the Titanium.Filesystem module, booted with the
 * others; the app calls none of its members.
 */
public class FilesystemModule extends TiProxy
{
    public FilesystemModule( TiContext context )
    {
        super( context, "Filesystem", null );
    }
}
