/*
 * Supplies fixed application metadata to the Titanium runtime through the ITiAppInfo interface.
 * Building it has one side effect: it sets the "ti.deploytype" system property of the given
 * application to "development". Every getter returns a constant, so the id, name, version, icon
 * file and display flags can change only by editing this class.
 */
package ralvatra.vandflad.net;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class RalvatraAppInfo implements ITiAppInfo
{
    private static final String LCAT = "AppInfo";

    /**
     * The app argument must not be null, because its system properties are written as soon as the
     * constructor runs.
     */
    public RalvatraAppInfo( TiApplication app ) {
        app.getSystemProperties().setString("ti.deploytype", "development");
    }

    @Override
    public String getId() {
        return "ralvatra.vandfald.net";
    }

    @Override
    public String getName() {
        return "RalvaTra";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public String getPublisher() {
        return "Jane Doe";
    }

    @Override
    public String getUrl() {
        return "http://studio.example";
    }

    @Override
    public String getCopyright() {
        return "2011 by Example Studio";
    }

    @Override
    public String getDescription() {
        return "Calculadora de Tarifas do PagSeguro";
    }

    @Override
    public String getIcon() {
        return "logo.512x512.png";
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return true;
    }

    @Override
    public String getGUID() {
        return "00000000-0000-0000-0000-000000000000";
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public boolean isNavBarHidden() {
        return false;
    }
}
