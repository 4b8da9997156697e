/*
 * Runs every AppJobs task against the production build as the manifest launches it, and checks
 * that nothing logs under TiVerify.
 */
package ralvatra;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

import ralvatra.host.AppHost;

/**
 * The production build, started from the manifest's launcher activity under its application.
 */
public class ProductionTest extends AppJobs
{
    @Override
    protected Activity start()
    {
        return AppHost.launch();
    }

    @Override
    protected String deployType()
    {
        return "production";
    }

    @Override
    protected String site()
    {
        return "tarifas";
    }

    @Test
    public void runsNoVerification()
    {
        // log gives the empty string when the tag has no entries.
        assertEquals( "", log( "TiVerify" ) );
    }
}
