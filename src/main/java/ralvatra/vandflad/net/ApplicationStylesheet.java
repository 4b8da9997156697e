package ralvatra.vandflad.net;

import org.appcelerator.titanium.TiStylesheet;

/**
 * the compiled stylesheet
 *
 */
public final class ApplicationStylesheet extends TiStylesheet
{
}
