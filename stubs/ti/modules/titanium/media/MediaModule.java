/*
 * Lacks Titanium.Media's showCamera and openPhotoGallery.
 */
package ti.modules.titanium.media;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProxy;

/**
 * Stand-in for the Titanium mobile framework: the Titanium.Media module, booted with the
 * others; the app calls none of its members.
 */
public class MediaModule extends TiProxy
{
    public MediaModule( TiContext context )
    {
        super( context, "Media", null );
    }
}
