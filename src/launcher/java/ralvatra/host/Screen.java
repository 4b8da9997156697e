/*
 * Reads and drives the app's view tree under Robolectric the way a user would. Every lookup starts
 * from part, which takes the content view's first child to hold the tab bar at index 0 and the
 * windows at index 1. controls returns the children of the one visible window, and withText, at
 * and first search those. Each action ends with idle so posted work runs before the next read, and
 * describe renders the visible state as text.
 */
package ralvatra.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What a user of the app sees and does under Robolectric: the tab titles over the shown window,
 * its controls, taps, typing, the picker, the shown dialog and the started intents.
 */
public class Screen
{
    private final Activity activity;

    public Screen( Activity activity )
    {
        this.activity = activity;
    }

    /**
     * Both the root and the chosen child must be ViewGroups, or the cast throws.
     */
    private ViewGroup part( int index )
    {
        ViewGroup content = activity.findViewById( android.R.id.content );
        return (ViewGroup) ((ViewGroup) content.getChildAt( 0 )).getChildAt( index );
    }

    private static List<View> children( ViewGroup group )
    {
        // A fresh ArrayList on every call, so callers such as withText may add to it without
        // touching the views.
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            children.add( group.getChildAt( i ) );
        }
        return children;
    }

    public List<View> tabs()
    {
        return children( part( 0 ) );
    }

    /** The controls of the shown window. */
    public List<View> controls()
    {
        // Hidden windows are not VISIBLE; the first visible one in child order is taken.
        for (View window : children( part( 1 ) )) {
            if (window.getVisibility() == View.VISIBLE) {
                return children( (ViewGroup) window );
            }
        }
        throw new AssertionError( "No window shown" );
    }

    /** The tab title or control with this text. */
    public TextView withText( String text )
    {
        // Tab titles come before controls, so on equal text the tab is returned; the whole text
        // must match exactly.
        List<View> shown = tabs();
        shown.addAll( controls() );
        for (View view : shown) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals( text )) {
                return (TextView) view;
            }
        }
        throw new AssertionError( "Nothing shows " + text );
    }

    /** The control whose top left corner is at this place in the shown window. */
    public View at( int top, int left )
    {
        for (View view : controls()) {
            // Positions are relative to the window as set by the last layout, and both must match
            // exactly.
            if (view.getTop() == top && view.getLeft() == left) {
                return view;
            }
        }
        throw new AssertionError( "Nothing at top " + top + ", left " + left );
    }

    public <T extends View> T first( Class<T> type )
    {
        // Child order decides: the first control of this type in the window wins.
        for (View view : controls()) {
            if (type.isInstance( view )) {
                return type.cast( view );
            }
        }
        throw new AssertionError( "No " + type.getSimpleName() + " shown" );
    }

    public void tap( View view )
    {
        // performClick runs the click listener, and idle then lets what it posted take effect
        // before the next read.
        view.performClick();
        idle();
    }

    public void tap( String text )
    {
        tap( withText( text ) );
    }

    public void type( String text )
    {
        // Replaces the whole text of the first field, without focusing it or showing the keyboard.
        first( EditText.class ).setText( text );
        idle();
    }

    public void pick( String title )
    {
        Spinner picker = first( Spinner.class );
        for (int i = 0; i < picker.getCount(); i++) {
            // Items are compared with equals against the whole title; idle lets the work the
            // selection posts run.
            if (picker.getItemAtPosition( i ).equals( title )) {
                picker.setSelection( i );
                idle();
                return;
            }
        }
        throw new AssertionError( "The picker has no " + title );
    }

    /** The header and rows of the shown table. */
    public List<String> table()
    {
        List<String> rows = new ArrayList<>();
        // The table is the first LinearLayout among the controls; every child must be a TextView,
        // and the first child is the header.
        for (View row : children( first( LinearLayout.class ) )) {
            rows.add( ((TextView) row).getText().toString() );
        }
        return rows;
    }

    public static AlertDialog dialog()
    {
        // Static across screens: the most recently shown AlertDialog, which may already be closed,
        // or null.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public Intent started()
    {
        // Consumes the intent: a second call returns the next one, or null when none is left.
        return shadowOf( activity ).getNextStartedActivity();
    }

    public static void idle()
    {
        // Runs the tasks due on the main looper now, so taps, typing and picks take effect before
        // the screen is read.
        shadowOf( Looper.getMainLooper() ).idle();
    }

    /** The tab titles, then one line a control of the shown window: kind, place and text. */
    public String describe()
    {
        StringBuilder out = new StringBuilder( "tabs:" );
        List<View> windows = children( part( 1 ) );
        List<View> tabs = tabs();
        // Loops over the windows and takes the tab at the same index, so there must be at least
        // one tab per window. The shown window's title is bracketed, e.g. tabs:  [Vendedor]
        // Sobre.
        for (int i = 0; i < windows.size(); i++) {
            String title = ((TextView) tabs.get( i )).getText().toString();
            out.append( windows.get( i ).getVisibility() == View.VISIBLE ? "  [" + title + "]" : "  " + title );
        }
        out.append( "\n" );
        for (View view : controls()) {
            // The table's LinearLayout prints as Table and other controls by class name, padded to
            // nine characters, with top and left right-aligned in three.
            String kind = view instanceof LinearLayout ? "Table" : view.getClass().getSimpleName();
            out.append( String.format( "  %-9s top %3d left %3d  %s%n", kind, view.getTop(),
                view.getLeft(), text( view ) ) );
        }
        return out.toString();
    }

    private String text( View view )
    {
        // Order matters: EditText and Button are TextViews too, so the special cases come before
        // the general one.
        if (view instanceof Spinner) {
            return "[" + ((Spinner) view).getSelectedItem() + "]";
        }
        if (view instanceof LinearLayout) {
            // Each further table row goes on its own line, indented by 33 spaces.
            return String.join( "\n" + " ".repeat( 33 ), table() );
        }
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            // An empty field shows its hint in parentheses, which tells it apart from a typed
            // value.
            return "(" + ((EditText) view).getHint() + ")";
        }
        // Controls that are not TextViews, such as an image, print no text.
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
