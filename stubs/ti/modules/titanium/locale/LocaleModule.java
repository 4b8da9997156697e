/*
 * Lacks Titanium.Locale's getString and currentLanguage.
 */
package ti.modules.titanium.locale;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProxy;

/**
 * Stand-in for the Titanium mobile framework: the Titanium.Locale module, booted with the
 * others; the app calls none of its members.
 */
public class LocaleModule extends TiProxy
{
    public LocaleModule( TiContext context )
    {
        super( context, "Locale", null );
    }
}
