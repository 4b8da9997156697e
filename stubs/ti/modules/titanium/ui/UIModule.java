package ti.modules.titanium.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/**
 * Stand-in for the Titanium mobile framework: the Titanium.UI module. It builds the script's tab
 * group, windows, controls and dialogs as the activity's Android views and dialogs.
 */
public class UIModule extends TiProxy
{
    private final Activity activity;

    public UIModule( TiContext context )
    {
        super( context, "UI", null );
        activity = context.getActivity();
        put( "PICKER_TYPE_PLAIN", this, 0 );
        put( "KEYBOARD_PHONE_PAD", this, 1 );
        put( "INPUT_BORDERSTYLE_ROUNDED", this, 2 );
        method( "setBackgroundColor", args -> {
            activity.getWindow().setBackgroundDrawable( new ColorDrawable( TiViewProxy.color( Context.toString( args[0] ) ) ) );
            return null;
        } );
        method( "createTabGroup", args -> tabGroup() );
        method( "createTab", args -> new TiProxy( context, "Tab", args[0] ) );
        method( "createWindow", args -> window( args[0] ) );
        method( "createButton", args -> new TiViewProxy( context, "Button", new Button( activity ), args[0] ) );
        method( "createLabel", args -> new TiViewProxy( context, "Label", new TextView( activity ), args[0] ) );
        method( "createTextField", args -> new TiViewProxy( context, "TextField", new EditText( activity ), args[0] ) );
        method( "createPicker", args -> picker( args[0] ) );
        method( "createPickerRow", args -> new TiProxy( context, "PickerRow", args[0] ) );
        method( "createTableView", args -> tableView( args[0] ) );
        method( "createImageView", args -> new TiViewProxy( context, "ImageView", new ImageView( activity ), args[0] ) );
        method( "createAlertDialog", args -> alertDialog( args[0] ) );
        // The dialog's properties argument is ignored here, unlike Titanium, which applies it; set
        // subject, toRecipients and messageBody on the returned proxy.
        method( "createEmailDialog", args -> emailDialog() );
        TiProxy android = new TiProxy( context, "Android", null );
        android.method( "hideSoftKeyboard", args -> {
            InputMethodManager keyboard = (InputMethodManager) activity.getSystemService( Activity.INPUT_METHOD_SERVICE );
            keyboard.hideSoftInputFromWindow( activity.getWindow().getDecorView().getWindowToken(), 0 );
            return null;
        } );
        put( "Android", this, android );
    }

    /**
     * open shows a bar of the tab titles above the tabs' windows, the first window visible; a tap
     * on a title shows its tab's window.
     */
    private TiProxy tabGroup()
    {
        TiProxy group = new TiProxy( context, "TabGroup", null );
        List<TiProxy> tabs = new ArrayList<>();
        group.method( "addTab", args -> {
            tabs.add( (TiProxy) args[0] );
            return null;
        } );
        group.method( "open", args -> {
            LinearLayout titles = new LinearLayout( activity );
            FrameLayout windows = new FrameLayout( activity );
            for (TiProxy tab : tabs) {
                View window = ((TiViewProxy) tab.get( "window", tab )).view;
                windows.addView( window );
                Button title = new Button( activity );
                title.setText( tab.string( "title" ) );
                title.setOnClickListener( tapped -> show( windows, window ) );
                titles.addView( title );
            }
            show( windows, windows.getChildAt( 0 ) );
            LinearLayout screen = new LinearLayout( activity );
            screen.setOrientation( LinearLayout.VERTICAL );
            screen.addView( titles );
            screen.addView( windows, new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 1 ) );
            activity.setContentView( screen );
            return null;
        } );
        return group;
    }

    private static void show( FrameLayout windows, View window )
    {
        for (int i = 0; i < windows.getChildCount(); i++) {
            windows.getChildAt( i ).setVisibility( windows.getChildAt( i ) == window ? View.VISIBLE : View.GONE );
        }
    }

    /**
     * add places a control in the window where its properties say; a control the window already
     * holds stays where it is.
     */
    private TiViewProxy window( Object properties )
    {
        FrameLayout frame = new FrameLayout( activity );
        TiViewProxy window = new TiViewProxy( context, "Window", frame, properties );
        window.method( "add", args -> {
            TiViewProxy child = (TiViewProxy) args[0];
            if (child.view.getParent() == null) {
                frame.addView( child.view, child.layout() );
            }
            return null;
        } );
        return window;
    }

    /**
     * add appends the titles of an array of picker rows.
     */
    private TiViewProxy picker( Object properties )
    {
        Spinner spinner = new Spinner( activity );
        ArrayAdapter<String> rows = new ArrayAdapter<>( activity, android.R.layout.simple_spinner_item );
        spinner.setAdapter( rows );
        TiViewProxy picker = new TiViewProxy( context, "Picker", spinner, properties );
        picker.method( "add", args -> {
            // Takes only an array of rows here; Titanium's picker add also accepts a single row.
            for (Object row : (List<?>) args[0]) {
                rows.add( ((TiProxy) row).string( "title" ) );
            }
            return null;
        } );
        return picker;
    }

    /**
     * The header title over one row per element of data; updateRow(index, row) restyles that row
     * with the new row's title and colours.
     */
    private TiViewProxy tableView( Object properties )
    {
        LinearLayout table = new LinearLayout( activity );
        table.setOrientation( LinearLayout.VERTICAL );
        TiViewProxy tableView = new TiViewProxy( context, "TableView", table, properties );
        TextView header = new TextView( activity );
        header.setText( tableView.string( "headerTitle" ) );
        table.addView( header );
        // Rows are built once from the data given at creation; later changes to data do not redraw
        // the table here, unlike Titanium.
        for (Object data : (List<?>) tableView.get( "data", tableView )) {
            TextView row = new TextView( activity );
            TiViewProxy.style( row, (Scriptable) data );
            table.addView( row );
        }
        tableView.method( "updateRow", args -> {
            TiViewProxy.style( table.getChildAt( 1 + (int) Context.toNumber( args[0] ) ), (Scriptable) args[1] );
            return null;
        } );
        return tableView;
    }

    /**
     * show opens a dialog with the title, the message and the buttonNames.
     */
    private TiProxy alertDialog( Object properties )
    {
        TiProxy dialog = new TiProxy( context, "AlertDialog", properties );
        dialog.method( "show", args -> {
            AlertDialog.Builder builder = new AlertDialog.Builder( activity )
                .setTitle( dialog.string( "title" ) )
                .setMessage( dialog.string( "message" ) );
            String[] buttons = (String[]) Context.jsToJava( dialog.get( "buttonNames", dialog ), String[].class );
            // Only the first two buttonNames appear and taps fire no click event here, unlike
            // Titanium, whose dialog reports the tapped button's index.
            if (buttons.length > 0) {
                builder.setPositiveButton( buttons[0], null );
            }
            if (buttons.length > 1) {
                builder.setNegativeButton( buttons[1], null );
            }
            builder.show();
            return null;
        } );
        return dialog;
    }

    /**
     * open starts a send intent with the subject, the toRecipients and the messageBody set on it.
     */
    private TiProxy emailDialog()
    {
        TiProxy email = new TiProxy( context, "EmailDialog", null );
        email.method( "open", args -> {
            // Sends only subject, recipients and body; Titanium's ccRecipients, attachments and
            // complete event are not supported here.
            activity.startActivity( new Intent( Intent.ACTION_SEND ).setType( "message/rfc822" )
                .putExtra( Intent.EXTRA_SUBJECT, email.string( "subject" ) )
                .putExtra( Intent.EXTRA_EMAIL, (String[]) Context.jsToJava( email.get( "toRecipients", email ), String[].class ) )
                .putExtra( Intent.EXTRA_TEXT, email.string( "messageBody" ) ) );
            return null;
        } );
        return email;
    }
}
