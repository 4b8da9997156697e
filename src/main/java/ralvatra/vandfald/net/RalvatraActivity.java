/*
 * Android entry activity with all behaviour inherited unchanged from TiRootActivity.
 */
package ralvatra.vandfald.net;

import org.appcelerator.titanium.TiRootActivity;

public final class RalvatraActivity extends TiRootActivity
{
}
