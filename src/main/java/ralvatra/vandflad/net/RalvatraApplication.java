/*
 * Sets up the Titanium application on Android. onCreate lets the base class initialise first, then
 * installs the metadata and stylesheet objects. bootModules registers ten framework modules with a
 * shared context and then runs a TiVerify check. The onCreate steps run in a fixed order: each
 * field is assigned before the base-class hook that follows it, so appInfo is set when postAppInfo
 * runs and stylesheet is set when postOnCreate runs.
 */
package ralvatra.vandflad.net;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiVerify;

import ti.modules.titanium.analytics.AnalyticsModule;
import ti.modules.titanium.android.AndroidModule;
import ti.modules.titanium.api.APIModule;
import ti.modules.titanium.app.AppModule;
import ti.modules.titanium.filesystem.FilesystemModule;
import ti.modules.titanium.json.JSONModule;
import ti.modules.titanium.locale.LocaleModule;
import ti.modules.titanium.media.MediaModule;
import ti.modules.titanium.platform.PlatformModule;
import ti.modules.titanium.ui.UIModule;

public final class RalvatraApplication extends TiApplication
{
    @Override
    public void onCreate()
    {
        super.onCreate();

        // Building the info object also writes the deploy-type property, so this step comes after
        // super.onCreate and before postAppInfo.
        this.appInfo = new RalvatraAppInfo( this );
        postAppInfo();
        this.stylesheet = new ApplicationStylesheet();

        postOnCreate();
    }

    @Override
    protected void bootModules( TiContext context )
    {
        modules.add( new PlatformModule( context ) );
        modules.add( new LocaleModule( context ) );
        modules.add( new MediaModule( context ) );
        modules.add( new AppModule( context ) );
        modules.add( new AnalyticsModule( context ) );
        modules.add( new JSONModule( context ) );
        modules.add( new APIModule( context ) );
        modules.add( new UIModule( context ) );
        modules.add( new FilesystemModule( context ) );
        modules.add( new AndroidModule( context ) );
        // The check runs only after all ten modules are in the list, and it is given the context's
        // activity together with this application.
        TiVerify verify = new TiVerify(context.getActivity(), this);
        verify.verify();
    }
}
