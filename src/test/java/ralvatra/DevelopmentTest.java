/*
 * Runs every AppJobs task against the development build, started directly rather than through the
 * manifest, and checks that its verification refuses.
 */
package ralvatra;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The development build, started by naming its RalvatraActivity and RalvatraApplication.
 */
@Config( application = ralvatra.vandflad.net.RalvatraApplication.class )
public class DevelopmentTest extends AppJobs
{
    @Override
    protected Activity start()
    {
        // No launch intent is given, and the application comes from the class's Config.
        return Robolectric.buildActivity( ralvatra.vandflad.net.RalvatraActivity.class ).setup().get();
    }

    @Override
    protected String deployType()
    {
        return "development";
    }

    @Override
    protected String site()
    {
        return "calcdev";
    }

    @Test
    public void verificationRefusesAfterTheModulesBoot()
    {
        // The count is read when verify logs, so 10 shows verification ran after all modules
        // booted.
        assertTrue( log( "TiVerify" ).contains( "with 10 modules booted refused: the online check is not available" ) );
    }
}
