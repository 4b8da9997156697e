/*
 * Prints, as text, what a user would see of the app under Robolectric, then replays a list of user
 * actions against it. Both tests start an activity and hand it to run. run waits for the main
 * looper and prints the Titanium deploy type, the Ti-tagged log lines and the screen. It then
 * performs each action through Screen, and print reports any dialog, started intent and the new
 * screen.
 */
package ralvatra.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import java.util.Arrays;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Robolectric hosts it and prints what the screen shows, then does the user's
 * actions, given as -Dactions='pick:> R$4.000,00|type:1000|tap:Calcular Tarifas|tap:32,240',
 * printing what each shows. production starts the manifest's launcher activity under its
 * application; development the development build's RalvatraActivity under its RalvatraApplication.
 */
@RunWith( RobolectricTestRunner.class )
public class AppHost
{
    @Test
    public void production()
    {
        // The start goes through the package manager, so the manifest decides the activity and the
        // runner decides the application from the same manifest.
        run( launch() );
    }

    /**
     * The Config below overrides the manifest's application, so the development activity runs
     * under its own application class.
     */
    @Test
    @Config( application = ralvatra.vandflad.net.RalvatraApplication.class )
    public void development()
    {
        run( Robolectric.buildActivity( ralvatra.vandflad.net.RalvatraActivity.class ).setup().get() );
    }

    /**
     * Starts the launcher activity that the manifest names, under the manifest's application.
     */
    public static Activity launch()
    {
        Application app = RuntimeEnvironment.getApplication();
        // Needs a launcher activity in the manifest: without one this intent is null and the next
        // line throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage( app.getPackageName() );
        try {
            Class<? extends Activity> type = Class.forName( intent.getComponent().getClassName() ).asSubclass( Activity.class );
            // Passing the launch intent gives the activity the same intent a home-screen start
            // would; setup takes it through creation until it is resumed and visible.
            return Robolectric.buildActivity( type, intent ).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException( e );
        }
    }

    private static void run( Activity activity )
    {
        Screen screen = new Screen( activity );
        // Drains the work the start queued on the main looper, so the printed screen is the
        // settled one.
        Screen.idle();
        // The cast requires the application to extend TiApplication; an unset property prints as
        // null.
        TiProperties properties = ((TiApplication) activity.getApplication()).getSystemProperties();
        System.out.println( "ti.deploytype = " + properties.getString( "ti.deploytype", null ) );
        // Keeps tags starting with Ti, which covers both TiApplication and TiVerify entries.
        ShadowLog.getLogs().stream().filter( log -> log.tag.startsWith( "Ti" ) )
            .forEach( log -> System.out.println( "log " + log.tag + ": " + log.msg ) );
        System.out.print( screen.describe() );
        // The bar is escaped because split takes a regex; an unset property yields one empty
        // action, which the next check skips.
        for (String action : System.getProperty( "actions", "" ).split( "\\|" )) {
            if (action.isEmpty()) {
                continue;
            }
            // Splits at the first colon, so a value may itself hold colons; an action without a
            // colon makes substring throw.
            String what = action.substring( 0, action.indexOf( ':' ) ), value = action.substring( action.indexOf( ':' ) + 1 );
            System.out.println( "\n> " + action );
            if (what.equals( "pick" )) {
                screen.pick( value );
            } else if (what.equals( "type" )) {
                screen.type( value );
            } else if (value.matches( "\\d+,\\d+" )) {
                String[] place = value.split( "," );
                screen.tap( screen.at( Integer.parseInt( place[0] ), Integer.parseInt( place[1] ) ) );
            } else {
                screen.tap( value );
            }
            print( screen );
        }
    }

    private static void print( Screen screen )
    {
        // The latest dialog stays recorded after it closes, so only one still showing is reported.
        // Tapping its positive button closes it before the next action.
        AlertDialog dialog = Screen.dialog();
        if (dialog != null && dialog.isShowing()) {
            ShadowAlertDialog shown = shadowOf( dialog );
            Button ok = dialog.getButton( AlertDialog.BUTTON_POSITIVE );
            System.out.println( "dialog: " + shown.getTitle() + " / " + shown.getMessage() + " [" + ok.getText() + "]" );
            screen.tap( ok );
        }
        // Each call takes the next started intent off the queue, so an intent is reported once and
        // only the first one an action started is read here.
        Intent intent = screen.started();
        if (intent != null) {
            // A mail intent carries its recipients in extras, while a view intent carries its
            // target as data; a missing recipient array prints as null.
            String mail = "to " + Arrays.toString( intent.getStringArrayExtra( Intent.EXTRA_EMAIL ) ) + " subject "
                + intent.getStringExtra( Intent.EXTRA_SUBJECT ) + " body " + intent.getStringExtra( Intent.EXTRA_TEXT );
            System.out.println( "intent: " + intent.getAction() + " "
                + (intent.hasExtra( Intent.EXTRA_EMAIL ) ? mail : intent.getDataString()) );
        }
        System.out.print( screen.describe() );
    }
}
