/*
 * Runs the app's user tasks under Robolectric once for each build. Each concrete subclass supplies
 * how its build starts, the deploy type it must report and the part its addresses use, and JUnit
 * runs every test here for each subclass. Before each test, startApp starts a fresh activity and
 * wraps it in a Screen. The tests tap, pick and type through it and check tabs, controls, the fee
 * table, alerts, the soft keyboard and the intents the app starts.
 */
package ralvatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.appcelerator.titanium.TiApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import ralvatra.host.Screen;

/**
 * The jobs of the app, run in one build as its user runs them; each build's test names its start
 * and what differs.
 */
@RunWith( RobolectricTestRunner.class )
public abstract class AppJobs
{
    /**
     * The first row of the fee table, both before and after a calculation.
     */
    private static final String HEADER = "Tarifas PagSeguro";

    protected Activity activity;

    protected Screen screen;

    /**
     * Called before every test; it must return an activity that is already set up and whose
     * application extends TiApplication.
     */
    protected abstract Activity start();

    protected abstract String deployType();

    /** The build's part of its addresses: tarifas or calcdev. */
    protected abstract String site();

    @Before
    public void startApp()
    {
        activity = start();
        screen = new Screen( activity );
        // Drains what the start posted, so every test begins on the settled seller window.
        Screen.idle();
    }

    @Test
    public void startsOnTheSellerWindow()
    {
        assertEquals( deployType(),
            ((TiApplication) activity.getApplication()).getSystemProperties().getString( "ti.deploytype", null ) );
        // The boot log names the modules in boot order after their count.
        assertTrue( log( "TiApplication" ).contains( "Titanium holds 10 modules: Platform Locale Media App Analytics JSON API UI Filesystem Android" ) );
        // The decor view's background must be a ColorDrawable for this cast.
        assertEquals( Color.BLACK, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor() );
        assertEquals( Arrays.asList( "Vendedor", "Sobre" ), texts( screen.tabs() ) );
        assertTrue( texts( screen.controls() ).containsAll( Arrays.asList( "Seu faturamento mensal:", "Calcular Tarifas" ) ) );
        Spinner picker = screen.first( Spinner.class );
        // The picker must list the four tiers in exactly this order.
        assertEquals( Arrays.asList( "Menor que R$4.000,00", "> R$4.000,00", "> R$20.000,00", "> R$100.000,00" ),
            Arrays.asList( picker.getItemAtPosition( 0 ), picker.getItemAtPosition( 1 ), picker.getItemAtPosition( 2 ),
                picker.getItemAtPosition( 3 ) ) );
        assertEquals( "Valor da venda (R$)", screen.first( EditText.class ).getHint().toString() );
        // Before any calculation the table holds the header and the three payment labels.
        assertEquals( Arrays.asList( HEADER, "Transferência Bancária ou Saldo PagSeguro", "Boleto Bancário", "Cartão de Crédito" ),
            screen.table() );
        // The control at top 32, left 240 is the button explainsTheField taps.
        assertTrue( screen.at( 32, 240 ) instanceof Button );
    }

    @Test
    public void switchesTabs()
    {
        screen.tap( "Sobre" );
        List<String> about = texts( screen.controls() );
        assertTrue( about.containsAll( Arrays.asList( "Visite nosso site", "Mande-nos um e-mail", "Sobre o Aplicativo" ) ) );
        // Only checks that an image is shown: first throws when none is.
        screen.first( ImageView.class );
        // These two places are the buttons the sharing test taps.
        assertTrue( screen.at( 330, 10 ) instanceof Button );
        assertTrue( screen.at( 330, 60 ) instanceof Button );
        screen.tap( "Vendedor" );
        assertTrue( texts( screen.controls() ).contains( "Calcular Tarifas" ) );
    }

    @Test
    public void eachBillingTierUsesItsOwnRates()
    {
        // Each tier is calculated for 1000 in turn with the same Screen. The second and third
        // tiers expect the same card row, while every tier has its own boleto row.
        assertEquals( rows( "971 e paga R$ 29.4", "936 e paga R$ 64.4" ), calculate( "Menor que R$4.000,00", "1000" ) );
        assertEquals( rows( "974 e paga R$ 26.4", "939 e paga R$ 61.4" ), calculate( "> R$4.000,00", "1000" ) );
        assertEquals( rows( "978 e paga R$ 22.4", "939 e paga R$ 61.4" ), calculate( "> R$20.000,00", "1000" ) );
        assertEquals( rows( "981 e paga R$ 19.4", "946 e paga R$ 54.4" ), calculate( "> R$100.000,00", "1000" ) );
    }

    @Test
    public void calculatesFeesRoundedToCentsAndHidesTheKeyboard()
    {
        // Shown first, so the assert below proves the calculation hid it.
        showKeyboard();
        // A dot decimal is accepted and results keep cents: 250.50 on the third tier expects
        // 244.99 received and 5.91 paid for the boleto rows.
        assertEquals( rows( "244.99 e paga R$ 5.91", "235.22 e paga R$ 15.68" ), calculate( "> R$20.000,00", "250.50" ) );
        assertFalse( keyboardShown() );
    }

    @Test
    public void rejectsANonNumberAndEmptiesTheField()
    {
        showKeyboard();
        List<String> before = screen.table();
        // A comma decimal counts as no number.
        calculate( "> R$4.000,00", "10,50" );
        assertAlert();
        // The field is emptied, while the table keeps what it showed and the keyboard stays up.
        assertEquals( "", screen.first( EditText.class ).getText().toString() );
        assertEquals( before, screen.table() );
        assertTrue( keyboardShown() );
    }

    @Test
    public void rejectsBlankAndZeroKeepingTextAndTable()
    {
        // A valid calculation first, so the table holds a result that the rejected inputs must
        // leave in place.
        List<String> before = calculate( "> R$4.000,00", "1000" );
        showKeyboard();
        for (String amount : new String[] { "", "0" }) {
            // Clears the recorded dialog, so the check below needs a new alert from this input.
            // Without it, the alert from the previous pass is still showing and would pass.
            ShadowAlertDialog.reset();
            calculate( "> R$4.000,00", amount );
            assertAlert();
            // Unlike a non-number, blank and zero stay in the field.
            assertEquals( amount, screen.first( EditText.class ).getText().toString() );
            assertEquals( before, screen.table() );
        }
        assertTrue( keyboardShown() );
    }

    @Test
    public void explainsTheField()
    {
        screen.tap( screen.at( 32, 240 ) );
        // Only the title is checked, not the explanation text.
        assertEquals( "Faturamento Mensal", shadowOf( shownDialog() ).getTitle() );
    }

    @Test
    public void showsAboutTheApp()
    {
        screen.tap( "Sobre" );
        screen.tap( "Sobre o Aplicativo" );
        ShadowAlertDialog about = shadowOf( shownDialog() );
        assertEquals( "Sobre o RalvaTra", about.getTitle() );
        assertTrue( about.getMessage().toString().startsWith( "Software desenvolvido por devstudio.example." ) );
    }

    @Test
    public void visitsTheSite()
    {
        screen.tap( "Sobre" );
        screen.tap( "Visite nosso site" );
        // The expected address differs by build through site().
        Intent intent = screen.started();
        assertEquals( Intent.ACTION_VIEW, intent.getAction() );
        assertEquals( "http://" + site() + ".example", intent.getDataString() );
    }

    @Test
    public void sendsFeedback()
    {
        screen.tap( "Sobre" );
        screen.tap( "Mande-nos um e-mail" );
        Intent intent = screen.started();
        assertEquals( Intent.ACTION_SEND, intent.getAction() );
        assertEquals( "Olá do RalvaTra", intent.getStringExtra( Intent.EXTRA_SUBJECT ) );
        assertEquals( Arrays.asList( "clientes@" + site() + ".example" ),
            Arrays.asList( intent.getStringArrayExtra( Intent.EXTRA_EMAIL ) ) );
        // Only the opening of the body is checked.
        assertTrue( intent.getStringExtra( Intent.EXTRA_TEXT ).startsWith( "Escreva o que achou do programa" ) );
    }

    @Test
    public void sharesOnFacebookAndTwitter()
    {
        screen.tap( "Sobre" );
        // The store page, percent-encoded, as it appears inside a share link's query.
        String page = "https%3A%2F%2Fmarket.android.com%2Fdetails%3Fid%3Dpagsegurocalc." + site() + ".example";
        screen.tap( screen.at( 330, 10 ) );
        Intent facebook = screen.started();
        assertEquals( Intent.ACTION_VIEW, facebook.getAction() );
        // startsWith leaves the shared text after the title parameter unchecked.
        assertTrue( facebook.getDataString().startsWith( "http://m.facebook.com/sharer.php?u=" + page + "&t=" ) );
        screen.tap( screen.at( 330, 60 ) );
        // started consumes intents, so this is the one the second button started, not the first
        // one again.
        Intent twitter = screen.started();
        assertEquals( Intent.ACTION_VIEW, twitter.getAction() );
        assertTrue( twitter.getDataString().startsWith( "http://twitter.com/share?url=" + page + "&text=" ) );
    }

    /** Picks the tier, types the amount, taps the button and reads the table. */
    private List<String> calculate( String tier, String amount )
    {
        // Tier and amount are set before the tap; the table is read after tap has idled.
        screen.pick( tier );
        screen.type( amount );
        screen.tap( "Calcular Tarifas" );
        return screen.table();
    }

    private static List<String> rows( String boleto, String card )
    {
        // Transfer and boleto rows get the same text. For example, rows("971 e paga R$ 29.4", …)
        // makes both read "Você recebe: R$ 971 e paga R$ 29.4 de tarifas", and the card row comes
        // last.
        String prefix = "Você recebe: R$ ";
        return Arrays.asList( HEADER, prefix + boleto + " de tarifas", prefix + boleto + " de tarifas",
            prefix + card + " de tarifas" );
    }

    private static AlertDialog shownDialog()
    {
        AlertDialog dialog = Screen.dialog();
        // Fails unless a dialog is still showing; a recorded but closed dialog does not count.
        assertTrue( dialog != null && dialog.isShowing() );
        return dialog;
    }

    private static void assertAlert()
    {
        // The alert every rejected amount shows, with its exact title and message.
        ShadowAlertDialog alert = shadowOf( shownDialog() );
        assertEquals( "Atenção", alert.getTitle() );
        assertEquals( "Você precisa inserir valores válidos no campo acima!", alert.getMessage() );
    }

    private InputMethodManager keyboard()
    {
        return (InputMethodManager) activity.getSystemService( Activity.INPUT_METHOD_SERVICE );
    }

    /** As the system does when the user touches the amount field. */
    private void showKeyboard()
    {
        // Flags 0 requests no special show mode; the assert confirms the shadow recorded it, so
        // later keyboard checks mean something.
        keyboard().showSoftInput( screen.first( EditText.class ), 0 );
        assertTrue( keyboardShown() );
    }

    private boolean keyboardShown()
    {
        // Robolectric's shadow of the manager tracks whether soft input is shown.
        return shadowOf( keyboard() ).isSoftInputVisible();
    }

    protected static String log( String tag )
    {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag( tag )) {
            // Each message ends with a newline, so a tag with no entries gives the empty string.
            text.append( item.msg ).append( '\n' );
        }
        return text.toString();
    }

    private static List<String> texts( List<View> views )
    {
        // Non-text views map to the empty string, so positions line up with the views; toList
        // returns an unmodifiable list.
        return views.stream().map( view -> view instanceof TextView ? ((TextView) view).getText().toString() : "" ).toList();
    }
}
