package ti.modules.titanium.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * Stand-in for the Titanium mobile framework: a control or window the script sees, shown by an
 * Android view. It takes the texts and colours it was created with, its place in the window, and
 * the script's click and change listeners; a text field's value is the text typed into it.
 */
public class TiViewProxy extends TiProxy
{
    public final View view;

    public TiViewProxy( TiContext context, String type, View view, Object properties )
    {
        super( context, type, properties );
        this.view = view;
        style( view, this );
        // Any event other than click and change is accepted but never fires here, unlike Titanium
        // views, which also dispatch events such as focus and blur.
        method( "addEventListener", args -> {
            listen( Context.toString( args[0] ), (Function) args[1] );
            return null;
        } );
    }

    @Override
    public Object get( String name, Scriptable start )
    {
        if (name.equals( "value" ) && view instanceof EditText) {
            return ((EditText) view).getText().toString();
        }
        return super.get( name, start );
    }

    @Override
    public void put( String name, Scriptable start, Object value )
    {
        if (name.equals( "value" ) && view instanceof EditText) {
            ((EditText) view).setText( value == null ? "" : Context.toString( value ) );
        } else {
            super.put( name, start, value );
        }
    }

    /**
     * The view's size and place in its window: at left and top where the script gives them,
     * centred where it does not.
     */
    FrameLayout.LayoutParams layout()
    {
        // Only numeric width, height, left and top count here; Titanium's right, bottom and string
        // sizes such as percentages fall back to wrap-content and centring.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( size( "width" ), size( "height" ) );
        Object left = get( "left", this );
        Object top = get( "top", this );
        params.gravity = (left instanceof Number ? Gravity.LEFT : Gravity.CENTER_HORIZONTAL)
            | (top instanceof Number ? Gravity.TOP : Gravity.CENTER_VERTICAL);
        params.leftMargin = left instanceof Number ? ((Number) left).intValue() : 0;
        params.topMargin = top instanceof Number ? ((Number) top).intValue() : 0;
        return params;
    }

    private int size( String name )
    {
        Object value = get( name, this );
        return value instanceof Number ? ((Number) value).intValue() : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Applies the texts (title, text, hintText), colours and font size that the properties give.
     */
    static void style( View view, Scriptable properties )
    {
        String background = string( properties, "backgroundColor" );
        if (background != null) {
            view.setBackgroundColor( color( background ) );
        }
        if (!(view instanceof TextView)) {
            return;
        }
        TextView text = (TextView) view;
        String title = string( properties, "title" );
        String label = title != null ? title : string( properties, "text" );
        if (label != null) {
            text.setText( label );
        }
        String hint = string( properties, "hintText" );
        if (hint != null) {
            text.setHint( hint );
        }
        String color = string( properties, "color" );
        if (color != null) {
            text.setTextColor( color( color ) );
        }
        Object font = getProperty( properties, "font" );
        if (font instanceof Scriptable) {
            text.setTextSize( (float) Context.toNumber( getProperty( (Scriptable) font, "fontSize" ) ) );
        }
    }

    /**
     * A colour written as #rgb or #rrggbb.
     */
    static int color( String value )
    {
        if (value.length() == 4) {
            char r = value.charAt( 1 ), g = value.charAt( 2 ), b = value.charAt( 3 );
            value = "#" + r + r + g + g + b + b;
        }
        return Color.parseColor( value );
    }

    private void listen( String type, Function handler )
    {
        if (type.equals( "click" )) {
            view.setOnClickListener( clicked -> fire( handler, type, null ) );
        } else if (type.equals( "change" )) {
            ((AdapterView<?>) view).setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected( AdapterView<?> parent, View row, int position, long id )
                {
                    fire( handler, type, parent.getItemAtPosition( position ) );
                }

                @Override
                public void onNothingSelected( AdapterView<?> parent )
                {
                }
            } );
        }
    }

    /**
     * Runs a listener in the script's scope with an event object: its type, its source and, for a
     * picker, the chosen row's title as selectedValue[0].
     */
    private void fire( Function handler, String type, Object selected )
    {
        Context cx = Context.enter();
        try {
            Scriptable scope = context.getScope();
            Scriptable event = cx.newObject( scope );
            event.put( "type", event, type );
            event.put( "source", event, this );
            if (selected != null) {
                // Only selectedValue is set on a picker change here; Titanium's event also carries
                // the row and rowIndex.
                event.put( "selectedValue", event, cx.newArray( scope, new Object[] { selected } ) );
            }
            handler.call( cx, scope, this, new Object[] { event } );
        } finally {
            Context.exit();
        }
    }
}
