/*
 * Builds a mobile fee-calculator app on the Titanium platform and runs its logic as Rhino
 * functions, with one class serving as both the top-level script and each of its eight event
 * handlers. The int _id chosen at construction decides which body call() runs and what the
 * metadata getters at the end report. runScript creates the windows, widgets and dialogs, stores
 * each under a name in the top scope, and registers handler instances built with that same scope.
 * Each handler later looks those widgets up through its parent scope. The picker's change handler
 * stores the chosen billing tier, and the calculate button's handler reads that tier and the typed
 * sale value, picks two rates, computes fees and net amounts, and writes them into the rows of a
 * three-row table.
 */
package ralvatra.vandflad.net.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Each instance is either the script itself (id 0, from the no-arg constructor) or exactly one
 * handler (ids 1 to 8). _id is set only in the constructors, so an instance never changes role
 * after it is built.
 */
public class app extends NativeFunction implements Script
{
    /**
     * The value 5 is the top of the visitasite button and also both the x and y shadowOffset of
     * lbfaturamento, so changing it moves the button and the shadow together.
     */
    private static Integer offsetSmall = new Integer( 5 );  
    /**
     * The value 50 is the top of the mandeemail button on the about window, 45 below visitasite.
     */
    private static Integer emailButtonTop = new Integer( 50 );  
    /**
     * The value 330 is shared as the top of both the iconface and icontwitter image buttons, so
     * they stay on one line.
     */
    private static Integer socialIconTop = new Integer( 330 );  
    /**
     * The value 10 is the left edge of the picker, the text field, the label, the calculate button
     * and iconface. It is also the top of lbfaturamento.
     */
    private static Integer marginLeft = new Integer( 10 );  
    /**
     * The value 32 is the width and height of both social icons and also the top of the interroga
     * button, so resizing the icons moves that button as well.
     */
    private static Integer iconSize = new Integer( 32 );  
    /**
     * The value 60 is the left of icontwitter. iconface starts at 10 and is 32 wide, ending at 42,
     * so this leaves an 18-pixel gap between the two icons.
     */
    private static Integer twitterIconLeft = new Integer( 60 );  
    /**
     * The value 325 is the top of the sobreapp button, 5 above the social icons at 330.
     */
    private static Integer aboutAppTop = new Integer( 325 );  
    /**
     * The value 100 is the left of the sobreapp button, and calculateFees also uses it as the
     * scale factor for rounding to cents: multiply by 100, Math.round, then divide by 100.
     * Changing the button position therefore changes the rounding.
     */
    private static Integer aboutAppLeft = new Integer( 100 );  
    /**
     * Together with logoHeight, this fixes the logo image view at 245 by 194. The view is created
     * with canScale false.
     */
    private static Integer logoWidth = new Integer( 245 );  
    private static Integer logoHeight = new Integer( 194 );  
    /**
     * The value 35 is the top of the tier picker on the seller window.
     */
    private static Integer pickerTop = new Integer( 35 );  
    /**
     * This is used as picker row index 2, the third tier row. Indices 0 and 1 come from
     * OptRuntime.zeroObj and oneObj, and rowIndexThree supplies 3.
     * Table row index that receives the card result.
     */
    private static Integer cardRowIndex = new Integer( 2 );  
    private static Integer rowIndexThree = new Integer( 3 );  
    /**
     * Together with textFieldWidth and textFieldTop, this places the valor1 text field 40 high and
     * 200 wide at top 85, so its bottom edge sits at 125.
     */
    private static Integer textFieldHeight = new Integer( 40 );  
    private static Integer textFieldWidth = new Integer( 200 );  
    private static Integer textFieldTop = new Integer( 85 );  
    /**
     * Font size 19 applies only to lbfaturamento.
     */
    private static Integer labelFontSize = new Integer( 19 );  
    /**
     * The value 130 is the top of the calculate button, just below the text field's bottom edge at
     * 85 + 40 = 125.
     */
    private static Integer calcButtonTop = new Integer( 130 );  
    /**
     * The value 190 is the top of the fee table, below the calculate button.
     */
    private static Integer tableViewTop = new Integer( 190 );  
    /**
     * Used for both the height and the width of the interroga button.
     */
    private static Integer helpIconSize = new Integer( 48 );  
    /**
     * The value 240 is the left of interroga. That places it to the right of the text field, whose
     * right edge is at 10 + 200 = 210.
     */
    private static Integer helpIconLeft = new Integer( 240 );  
    /**
     * Rates are fractions, not percentages: 0.029 of a value of 1000 is 29.
     * Rates come in boleto/card pairs per billing tier and are read only in calculateFees.
     * cardRateMid serves as the card rate for two tiers, "> R$4.000,00" and "> R$20.000,00".
     */
    private static Double boletoRateLow = OptRuntime.wrapDouble( 0.029D );  
    private static Double cardRateLow = OptRuntime.wrapDouble( 0.064D );  
    private static Double boletoRateMid = OptRuntime.wrapDouble( 0.026D );  
    private static Double cardRateMid = OptRuntime.wrapDouble( 0.061D );  
    private static Double boletoRateHigh = OptRuntime.wrapDouble( 0.022D );  
    /**
     * The top tier pairs boletoRateTop 0.019 with cardRateTop 0.054; neither rate is shared with
     * another tier.
     */
    private static Double boletoRateTop = OptRuntime.wrapDouble( 0.019D );  
    private static Double cardRateTop = OptRuntime.wrapDouble( 0.054D );  
    /**
     * This 0.4 is added once to each fee after the percentage part, so a tiny sale still pays it
     * in full. The net amounts in calculateFees do not subtract it.
     */
    private static Double fixedFee = OptRuntime.wrapDouble( 0.4D );  
    private app _dcp;
    private Object[] _re;
    /**
     * Selects both the body that call() dispatches to and the answers of the getParam and
     * getFunctionName methods. Id 0 is the script; ids 1 to 8 are the handlers.
     */
    private int _id;
    
    // Top-level script body: builds the tab group, its windows and controls, and registers
    // the event handlers (each handler is a new app instance identified by its number).
    private static Object runScript( app script, Context _cx, Scriptable scope, Scriptable thisObj, Object[] args )
    {
        // initScript declares in scope every name reported by getParamAndVarCount and
        // getParamOrVarName for id 0: the 25 names from win1 to tabGroup. Later by-name reads of
        // tipofaturamento, tboleto and tcartao therefore find an existing (at first undefined)
        // variable, so those getters must keep listing every top-level name.
        ScriptRuntime.initScript( script, thisObj, _cx, scope, false );
        Object _retval = Undefined.instance;
        // Every Titanium call here follows one pattern. getPropFunctionAndThis returns the
        // function and stores its receiver, and lastStoredScriptable reads that receiver back.
        // Java evaluates arguments left to right, so the receiver must be read before any other
        // lookup stores a new one.
        _retval = OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "setBackgroundColor", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), "#000", _cx, scope );                                
        // bind finds the scope that already holds the name, which is the top scope where
        // initScript declared it, and setName assigns there. That is the same scope the handlers
        // later search for widgets.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "tabGroup" ), OptRuntime.callProp0( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createTabGroup", _cx, scope ), _cx, scope, "tabGroup" );                
        // win1 is the seller window; every control of the calculator is added to it near the end
        // of this method.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "win1" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createWindow", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "title", "backgroundColor"
        }, new Object[] {
            "Vendedor", "#fff"
        }, new int[] {
            0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "win1" );
        // The tab's window property is the win1 object looked up by name, so win1 must already be
        // assigned when this literal is built.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "tab1" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createTab", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "icon", "title", "window"
        }, new Object[] {
            "vendedor.png", "Vendedor", ScriptRuntime.name( _cx, scope, "win1" )
        }, new int[] {
            0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "tab1" );
        // win3 is the about window, holding the site, email, social, logo and about controls.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "win3" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createWindow", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "title", "backgroundColor"
        }, new Object[] {
            "Sobre", "#fff"
        }, new int[] {
            0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "win3" );
        // tab3 wraps win3 and is added to the tab group after tab1, so it appears second.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "tab3" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createTab", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "icon", "title", "window"
        }, new Object[] {
            "icon1.png", "Sobre", ScriptRuntime.name( _cx, scope, "win3" )
        }, new int[] {
            0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "tab3" );
        // visitasite sits at the top of the about window; it is added to win3 further down, after
        // its listener is attached.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "visitasite" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createButton", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "title", "top"
        }, new Object[] {
            "Visite nosso site", offsetSmall
        }, new int[] {
            0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "visitasite" );
        // The addEventListener function and its receiver are captured into locals before the
        // handler object is constructed. This keeps the stored receiver tied to this lookup.
        Callable visitaSiteAddListener = ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "visitasite" ), "addEventListener", _cx, scope );
        Scriptable visitaSiteThis = ScriptRuntime.lastStoredScriptable( _cx );
        // Id 1 dispatches to openWebsite. The scope passed here becomes the handler's parent
        // scope, which it later uses for every name lookup.
        app visitaSiteClick = new app( scope, _cx, 1 );
        visitaSiteClick._dcp = script;
        // Registers for click. Titanium calls the handler's call() with the event object as the
        // first argument, which the handlers pad if it is missing.
        OptRuntime.call2( visitaSiteAddListener, visitaSiteThis, "click", visitaSiteClick, _cx, scope );
        // sobreappaviso is only created here; it appears when showAboutDialog (id 5) calls show on
        // it.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "sobreappaviso" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createAlertDialog", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "title", "message", "buttonNames"
        }, new Object[] {
            "Sobre o RalvaTra", "Software desenvolvido por devstudio.example.\nTodos as imagens e informações são de responsabilidade do usuário.\nTodas as marcas registradas são pertencentes as suas respectivas proprietárias\nEste software não apresenta nenhum vínculo oficial com o PagSeguro, UOL e/ou suas subsidiárias.", OptRuntime.newArrayLiteral( new Object[] {
                "OK"
            }, null, 0, _cx, scope )
        }, new int[] {
            0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "sobreappaviso" );                
        // mandeemail sits 45 below visitasite and opens the email dialog through handler id 2.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "mandeemail" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createButton", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "title", "top"
        }, new Object[] {
            "Mande-nos um e-mail", emailButtonTop
        }, new int[] {
            0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "mandeemail" );
        Callable mandeEmailAddListener = ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "mandeemail" ), "addEventListener", _cx, scope );
        Scriptable mandeEmailThis = ScriptRuntime.lastStoredScriptable( _cx );
        // Id 2 dispatches to sendFeedbackEmail.
        app mandeEmailClick = new app( scope, _cx, 2 );
        mandeEmailClick._dcp = script;
        OptRuntime.call2( mandeEmailAddListener, mandeEmailThis, "click", mandeEmailClick, _cx, scope );
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "win3" ), "add", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "mandeemail" ), _cx, scope );                        
        // iconface and icontwitter are image-only buttons of equal size on the row at top 330.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "iconface" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createButton", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "top", "left", "image", "height", "width"
        }, new Object[] {
            socialIconTop, marginLeft, "facebook.png", iconSize, iconSize
        }, new int[] {
            0, 0, 0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "iconface" );
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "icontwitter" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createButton", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "top", "left", "image", "height", "width"
        }, new Object[] {
            socialIconTop, twitterIconLeft, "twitter.png", iconSize, iconSize 
        }, new int[] {
            0, 0, 0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "icontwitter" );        
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "win3" ), "add", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "iconface" ), _cx, scope );
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "win3" ), "add", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "icontwitter" ), _cx, scope );        
        Callable twitterAddListener = ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "icontwitter" ), "addEventListener", _cx, scope );
        Scriptable twitterThis = ScriptRuntime.lastStoredScriptable( _cx );
        // Id 3 dispatches to shareOnTwitter.
        app twitterClick = new app( scope, _cx, 3 );
        twitterClick._dcp = script;
        OptRuntime.call2( twitterAddListener, twitterThis, "click", twitterClick, _cx, scope );
        Callable faceAddListener = ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "iconface" ), "addEventListener", _cx, scope );
        Scriptable faceThis = ScriptRuntime.lastStoredScriptable( _cx );
        // Id 4 dispatches to shareOnFacebook.
        app faceClick = new app( scope, _cx, 4 );
        faceClick._dcp = script;
        OptRuntime.call2( faceAddListener, faceThis, "click", faceClick, _cx, scope );
        // sobreapp shares its row with the social icons and shows the about dialog through id 5.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "sobreapp" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createButton", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "title", "top", "left"
        }, new Object[] {
            "Sobre o Aplicativo", aboutAppTop, aboutAppLeft
        }, new int[] {
            0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "sobreapp" );
        Callable sobreAppAddListener = ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "sobreapp" ), "addEventListener", _cx, scope );
        Scriptable sobreAppThis = ScriptRuntime.lastStoredScriptable( _cx );
        // Id 5 dispatches to showAboutDialog.
        app sobreAppClick = new app( scope, _cx, 5 );
        sobreAppClick._dcp = script;
        OptRuntime.call2( sobreAppAddListener, sobreAppThis, "click", sobreAppClick, _cx, scope );
        // With canScale false the logo keeps the fixed 245 by 194 size given here.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "imagemlogo" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createImageView", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "url", "canScale", "width", "height"
        }, new Object[] {
            "logo.peq.png", Boolean.FALSE, logoWidth, logoHeight
        }, new int[] {
            0, 0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "imagemlogo" );        
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "win3" ), "add", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "visitasite" ), _cx, scope );
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "win3" ), "add", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "imagemlogo" ), _cx, scope ); 
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "win3" ), "add", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "sobreapp" ), _cx, scope );
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "win3" ), "add", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "imagemlogo" ), _cx, scope );       
        // A plain single-column picker; its row titles serve as the tier keys that calculateFees
        // compares.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "picker" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createPicker", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "focusable", "type", "top", "left"
        }, new Object[] {
            Boolean.TRUE, ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "PICKER_TYPE_PLAIN", _cx, scope ), pickerTop, marginLeft 
        }, new int[] {
            0, 0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "picker" );
        // data starts empty and receives its four rows by explicit index, from 0 up to
        // rowIndexThree.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "data" ), OptRuntime.newArrayLiteral( ScriptRuntime.emptyArgs, null, 0, _cx, scope ), _cx, scope, "data" );
        // Each row title here must match character for character the string compared in
        // calculateFees. Otherwise selecting that row picks no rates.
        ScriptRuntime.setObjectElem( ScriptRuntime.name( _cx, scope, "data" ), OptRuntime.zeroObj, OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createPickerRow", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "title"
        }, new Object[] {
            "Menor que R$4.000,00"
        }, new int[] {
            0
        }, _cx, scope ), _cx, scope ), _cx );
        ScriptRuntime.setObjectElem( ScriptRuntime.name( _cx, scope, "data" ), OptRuntime.oneObj, OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createPickerRow", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "title"
        }, new Object[] {
            "> R$4.000,00"
        }, new int[] {
            0
        }, _cx, scope ), _cx, scope ), _cx );
        ScriptRuntime.setObjectElem( ScriptRuntime.name( _cx, scope, "data" ), cardRowIndex, OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createPickerRow", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "title"
        }, new Object[] {
            "> R$20.000,00"
        }, new int[] {
            0
        }, _cx, scope ), _cx, scope ), _cx );
        ScriptRuntime.setObjectElem( ScriptRuntime.name( _cx, scope, "data" ), rowIndexThree, OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createPickerRow", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "title"
        }, new Object[] {
            "> R$100.000,00"
        }, new int[] {
            0
        }, _cx, scope ), _cx, scope ), _cx );
        // The whole data array is added to the picker in one call after all four rows exist.
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "picker" ), "add", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "data" ), _cx, scope );
        Callable pickerAddListener = ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "picker" ), "addEventListener", _cx, scope );
        Scriptable pickerThis = ScriptRuntime.lastStoredScriptable( _cx );
        // Id 6 dispatches to setBillingType and is registered for the change event, not click.
        app pickerChange = new app( scope, _cx, 6 );
        pickerChange._dcp = script;
        OptRuntime.call2( pickerAddListener, pickerThis, "change", pickerChange, _cx, scope );
        // valor1 uses the phone-pad keyboard. Its value reaches calculateFees as text and is
        // converted to a number there.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "valor1" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createTextField", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "color", "hintText", "height", "width", "top", "left", "keyboardType", "borderStyle"
        }, new Object[] {
            "#336699", "Valor da venda (R$)", textFieldHeight, textFieldWidth, textFieldTop, marginLeft, ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "KEYBOARD_PHONE_PAD", _cx, scope ), ScriptRuntime.getObjectProp( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "INPUT_BORDERSTYLE_ROUNDED", _cx, scope )
        }, new int[] {
            0, 0, 0, 0, 0, 0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "valor1" );        
        // A top of marginLeft (10) puts this label above the picker at 35. Width and height are
        // passed as the string auto.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "lbfaturamento" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createLabel", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "text", "height", "width", "shadowColor", "shadowOffset", "top", "left", "font", "textAlign"
        }, new Object[] {
            "Seu faturamento mensal:", "auto", "auto", "#aaa", ScriptRuntime.newObjectLiteral( new Object[] {
                "x", "y"
            }, new Object[] {
                offsetSmall, offsetSmall
            }, new int[] {
                0, 0
            }, _cx, scope ), marginLeft, marginLeft, ScriptRuntime.newObjectLiteral( new Object[] {
                "fontSize"
            }, new Object[] {
                labelFontSize
            }, new int[] {
                0
            }, _cx, scope ), "left"
        }, new int[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "lbfaturamento" );        
        // btcalcular starts the calculation through handler id 7.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "btcalcular" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createButton", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "title", "top", "left"
        }, new Object[] {
            "Calcular Tarifas", calcButtonTop, marginLeft 
        }, new int[] {
            0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "btcalcular" );
        // The same alertDialog is shown for both kinds of invalid input in calculateFees.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "alertDialog" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createAlertDialog", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "title", "message", "buttonNames"
        }, new Object[] {
            "Atenção", "Você precisa inserir valores válidos no campo acima!", OptRuntime.newArrayLiteral( new Object[] {
                "OK"
            }, null, 0, _cx, scope )
        }, new int[] {
            0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "alertDialog" );                
        Callable calcularAddListener = ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "btcalcular" ), "addEventListener", _cx, scope );
        Scriptable calcularThis = ScriptRuntime.lastStoredScriptable( _cx );
        // Id 7 dispatches to calculateFees.
        app calcularClick = new app( scope, _cx, 7 );
        calcularClick._dcp = script;
        OptRuntime.call2( calcularAddListener, calcularThis, "click", calcularClick, _cx, scope );
        // The row order bank, bol, card must match the indices 0, 1 and cardRowIndex (2) that
        // calculateFees passes to updateRow.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "RegData" ), OptRuntime.newArrayLiteral( new Object[] {
            ScriptRuntime.newObjectLiteral( new Object[] {
                "name", "leftImage", "hasChild", "title"
            }, new Object[] {
                "bank", "bk.png", Boolean.FALSE, "Transferência Bancária ou Saldo PagSeguro"
            }, new int[] {
                0, 0, 0, 0
            }, _cx, scope ), ScriptRuntime.newObjectLiteral( new Object[] {
                "name", "leftImage", "hasChild", "title"
            }, new Object[] {
                "bol", "bo.png", Boolean.FALSE, "Boleto Bancário"
            }, new int[] {
                0, 0, 0, 0
            }, _cx, scope ), ScriptRuntime.newObjectLiteral( new Object[] {
                "name", "leftImage", "hasChild", "title"
            }, new Object[] {
                "card", "cc.png", Boolean.FALSE, "Cartão de Crédito"
            }, new int[] {
                0, 0, 0, 0
            }, _cx, scope )
        }, null, 0, _cx, scope ), _cx, scope, "RegData" );
        // Selection, editing, focus and touch are all turned off, so the table only displays the
        // results that calculateFees writes into it.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "TheTable" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createTableView", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "top", "data", "visible", "allowsSelection", "editable", "focusable", "headerTitle", "separatorColor", "touchEnabled"
        }, new Object[] {
            tableViewTop, ScriptRuntime.name( _cx, scope, "RegData" ), Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, "Tarifas PagSeguro", "#000000", Boolean.FALSE
        }, new int[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "TheTable" );
        // interroga is a 48 by 48 image button whose top comes from iconSize (32) and whose left
        // is 240.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "interroga" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createButton", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "image", "height", "width", "top", "left"
        }, new Object[] {
            "interrogation.png", helpIconSize, helpIconSize, iconSize, helpIconLeft
        }, new int[] {
            0, 0, 0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "interroga" ); 
        // explicafatu is created here and only shown by handler id 8.
        ScriptRuntime.setName( ScriptRuntime.bind( _cx, scope, "explicafatu" ), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.getObjectProp( ScriptRuntime.name( _cx, scope, "Titanium" ), "UI", _cx, scope ), "createAlertDialog", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.newObjectLiteral( new Object[] {
            "title", "message", "buttonNames"
        }, new Object[] {
            "Faturamento Mensal", "Indique nesse campo o seu faturamento mensal no PagSeguro.\n\nCaso não saiba, visite o site do PagSeguro e verifique em seu perfil de usuário.\n\nQuanto maior o seu faturamento, mais desconto você possui nas tarifas.", OptRuntime.newArrayLiteral( new Object[] {
                "OK"
            }, null, 0, _cx, scope )
        }, new int[] {
            0, 0, 0
        }, _cx, scope ), _cx, scope ), _cx, scope, "explicafatu" );               
        Callable interrogaAddListener = ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "interroga" ), "addEventListener", _cx, scope );
        Scriptable interrogaThis = ScriptRuntime.lastStoredScriptable( _cx );
        // Id 8 dispatches to showExplanation.
        app interrogaClick = new app( scope, _cx, 8 );
        interrogaClick._dcp = script;
        OptRuntime.call2( interrogaAddListener, interrogaThis, "click", interrogaClick, _cx, scope );
        // Controls are added to win1 only after each one and its listener exist.
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "win1" ), "add", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "interroga" ), _cx, scope );
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "win1" ), "add", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "TheTable" ), _cx, scope );           
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "win1" ), "add", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "picker" ), _cx, scope );
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "win1" ), "add", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "valor1" ), _cx, scope );
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "win1" ), "add", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "lbfaturamento" ), _cx, scope );
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "win1" ), "add", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "btcalcular" ), _cx, scope );
        // Tabs are added in the order tab1, then tab3, which sets their display order.
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "tabGroup" ), "addTab", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "tab1" ), _cx, scope );
        OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis( ScriptRuntime.name( _cx, scope, "tabGroup" ), "addTab", _cx, scope ), ScriptRuntime.lastStoredScriptable( _cx ), ScriptRuntime.name( _cx, scope, "tab3" ), _cx, scope );
        // Opening the tab group is the last step, after every widget and listener is in place; its
        // return value becomes the script's result.
        return OptRuntime.callProp0( ScriptRuntime.name( _cx, scope, "tabGroup" ), "open", _cx, scope );
    }
	/**
	 * Click handler id 1 asks Titanium.Platform.openURL to open a fixed web address, ignoring the
	 * event argument.
	 */
	private static Object openWebsite(app _s, Context _cx, Scriptable _scope, Scriptable _thisObj, Object[] _args)
	{
		// The parent scope was set by initScriptFunction from the scope given to the constructor,
		// which is runScript's top scope. Names resolve there, not in the scope that call()
		// receives.
		Scriptable _parent = _s.getParentScope();
		// Padding guarantees that _args[0] exists, as undefined, even when the handler is called
		// with no arguments.
		if (_args.length < 1) {
				_args = ScriptRuntime.padArguments(_args, 1);
		}
		Object _ref;

		_ref = ScriptRuntime.name(_cx, _parent, "Titanium");
		_ref = ScriptRuntime.getObjectProp(_ref, "Platform", _cx, _parent);
		_ref = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(_ref, "openURL", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), "http://calcdev.example", _cx, _parent);
		return Undefined.instance;
	}
	/**
	 * Click handler id 2 builds a Titanium email dialog, fills in subject, recipient and body,
	 * then opens it.
	 */
	private static Object sendFeedbackEmail(app _s, Context _cx, Scriptable _scope, Scriptable _thisObj, Object[] _args)
	{
		Scriptable _parent = _s.getParentScope();
		if (_args.length < 1) {
				_args = ScriptRuntime.padArguments(_args, 1);
		}
		Object email = Undefined.instance;

		// Walks Titanium, then UI, then createEmailDialog; the intermediate values reuse the email
		// variable until the dialog object itself is stored.
		email = ScriptRuntime.name(_cx, _parent, "Titanium");
		email = ScriptRuntime.getObjectProp(email, "UI", _cx, _parent);
		email = OptRuntime.callProp0(email, "createEmailDialog", _cx, _parent);
		ScriptRuntime.setObjectProp(email, "subject", "Olá do RalvaTra", _cx);
		// toRecipients takes an array, so even a single address is wrapped in an array literal.
		ScriptRuntime.setObjectProp(email, "toRecipients", OptRuntime.newArrayLiteral(new Object[] { "clientes@calcdev.example" }, null, 0, _cx, _parent), _cx);
		ScriptRuntime.setObjectProp(email, "messageBody", "Escreva o que achou do programa, sugestões e críticas!\n" + "Em breve lhe responderemos!", _cx);
		// open comes last so that the dialog shows with all three properties already set.
		OptRuntime.callProp0(email, "open", _cx, _parent);
		return Undefined.instance;
	}
	/**
	 * Click handler id 3 opens a share page, passing an app link and a message as query values.
	 * Both are already percent-encoded so they can be placed directly into the query string.
	 */
	private static Object shareOnTwitter(app _s, Context _cx, Scriptable _scope, Scriptable _thisObj, Object[] _args)
	{
		Scriptable _parent = _s.getParentScope();
		if (_args.length < 1) {
				_args = ScriptRuntime.padArguments(_args, 1);
		}
		Object _ref;

		_ref = ScriptRuntime.name(_cx, _parent, "Titanium");
		_ref = ScriptRuntime.getObjectProp(_ref, "Platform", _cx, _parent);
		_ref = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(_ref, "openURL", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), "http://twitter.com/share?url=" + "https%3A%2F%2Fmarket.android.com%2Fdetails%3Fid%3Dpagsegurocalc.calcdev.example" + "&text=Baixe%20a%20calculadora%20de%20tarifas%20do%20PagSeguro%20no%20Android!%20%23android%20%23pagseguro", _cx, _parent);
		return Undefined.instance;
	}
	/**
	 * Click handler id 4 does the same as shareOnTwitter against a different share endpoint, with
	 * its own encoded link and title.
	 */
	private static Object shareOnFacebook(app _s, Context _cx, Scriptable _scope, Scriptable _thisObj, Object[] _args)
	{
		Scriptable _parent = _s.getParentScope();
		if (_args.length < 1) {
				_args = ScriptRuntime.padArguments(_args, 1);
		}
		Object _ref;

		_ref = ScriptRuntime.name(_cx, _parent, "Titanium");
		_ref = ScriptRuntime.getObjectProp(_ref, "Platform", _cx, _parent);
		_ref = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(_ref, "openURL", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), "http://m.facebook.com/sharer.php?u=" + "https%3A%2F%2Fmarket.android.com%2Fdetails%3Fid%3Dpagsegurocalc.calcdev.example" + "&t=Calcule%20as%20tarifas%20do%20PagSeguro%20no%20Android", _cx, _parent);
		return Undefined.instance;
	}
	/**
	 * Click handler id 5 only shows the sobreappaviso dialog that runScript built.
	 */
	private static Object showAboutDialog(app _s, Context _cx, Scriptable _scope, Scriptable _thisObj, Object[] _args)
	{
		Scriptable _parent = _s.getParentScope();
		if (_args.length < 1) {
				_args = ScriptRuntime.padArguments(_args, 1);
		}
		Object _ref;

		_ref = ScriptRuntime.name(_cx, _parent, "sobreappaviso");
		_ref = OptRuntime.callProp0(_ref, "show", _cx, _parent);
		return Undefined.instance;
	}
	/**
	 * Change handler id 6 copies the picker's first selected value into the top-level
	 * tipofaturamento, which calculateFees reads later.
	 */
	private static Object setBillingType(app _s, Context _cx, Scriptable _scope, Scriptable _thisObj, Object[] _args)
	{
		Scriptable _parent = _s.getParentScope();
		if (_args.length < 1) {
				_args = ScriptRuntime.padArguments(_args, 1);
		}
		Object _ref;
		Scriptable _bound;

		// bind resolves where tipofaturamento lives, the top scope where initScript declared it,
		// before the new value is computed.
		_bound = ScriptRuntime.bind(_cx, _parent, "tipofaturamento");
		// Reads selectedValue from the change event passed as _args[0]; this is the one handler
		// that depends on the padding above.
		_ref = ScriptRuntime.getObjectProp(_args[0], "selectedValue", _cx, _parent);
		// Index 0 is the picker's only column, giving the chosen row's value, for example ">
		// R$20.000,00".
		_ref = ScriptRuntime.getObjectElem(_ref, OptRuntime.zeroObj, _cx, _parent);
		_ref = ScriptRuntime.setName(_bound, _ref, _cx, _parent, "tipofaturamento");
		return Undefined.instance;
	}
	/**
	 * Click handler id 7 validates the typed value, selects boleto and card rates from
	 * tipofaturamento, computes each fee and net amount rounded to cents, writes them into the
	 * three table rows, and hides the soft keyboard. Invalid input instead shows alertDialog.
	 */
	private static Object calculateFees(app _s, Context _cx, Scriptable _scope, Scriptable _thisObj, Object[] _args)
	{
		Scriptable _parent = _s.getParentScope();
		if (_args.length < 1) {
				_args = ScriptRuntime.padArguments(_args, 1);
		}
		Object _ref;
		Object valor;
		Object valorBoleto;
		Object valorCartao;
		Object tarifaBoleto;
		Object tarifaCartao;
		Object liquidoBoleto;
		Object liquidoCartao;
		Object valorBoletoDesc;
		Object valorCartaoDesc;

		_ref = ScriptRuntime.name(_cx, _parent, "valor1");
		// The text field value arrives as a string; each later arithmetic step converts it with
		// toNumber.
		valor = ScriptRuntime.getObjectProp(_ref, "value", _cx, _parent);
		// isNaN converts its argument to a number first. For example, "12.5" passes, while "12,5"
		// with a comma decimal becomes NaN and goes to the else branch.
		_ref = OptRuntime.callName(new Object[] { valor }, "isNaN", _cx, _parent);
		if (!ScriptRuntime.toBoolean(_ref)) {
			_ref = valor;
			// A value that passes the NaN test can still be null, undefined or loosely equal to 0,
			// such as "0" or "0.00". These cases show the alert but leave the field's text in
			// place.
			if (_ref == null
			|| _ref == Undefined.instance
			|| ScriptRuntime.eq(_ref, OptRuntime.zeroObj)) {
				_ref = ScriptRuntime.name(_cx, _parent, "alertDialog");
				_ref = OptRuntime.callProp0(_ref, "show", _cx, _parent);
			} else {
				// pick the boleto and card rates for the selected monthly billing tier
				if (ScriptRuntime.eq(ScriptRuntime.name(_cx, _parent, "tipofaturamento"), "Menor que R$4.000,00")) {
					// The four ifs are independent rather than else-if, and the titles differ, so
					// at most one matches. If none matches, for example because no change event
					// has fired yet, tboleto and tcartao keep whatever values they already hold.
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tboleto"), boletoRateLow, _cx, _parent, "tboleto");
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tcartao"), cardRateLow, _cx, _parent, "tcartao");
				}
				if (ScriptRuntime.eq(ScriptRuntime.name(_cx, _parent, "tipofaturamento"), "> R$4.000,00")) {
					// The "> R$4.000,00" tier uses 0.026 for boleto and 0.061 for card.
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tboleto"), boletoRateMid, _cx, _parent, "tboleto");
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tcartao"), cardRateMid, _cx, _parent, "tcartao");
				}
				if (ScriptRuntime.eq(ScriptRuntime.name(_cx, _parent, "tipofaturamento"), "> R$20.000,00")) {
					// Compared with the previous tier, only the boleto rate changes, from 0.026 to
					// 0.022.
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tboleto"), boletoRateHigh, _cx, _parent, "tboleto");
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tcartao"), cardRateMid, _cx, _parent, "tcartao");
				}
				if (ScriptRuntime.eq(ScriptRuntime.name(_cx, _parent, "tipofaturamento"), "> R$100.000,00")) {
					// The highest tier lowers both rates, to 0.019 and 0.054.
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tboleto"), boletoRateTop, _cx, _parent, "tboleto");
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tcartao"), cardRateTop, _cx, _parent, "tcartao");
				}
				// fee = value * rate + fixed fee
				_ref = ScriptRuntime.name(_cx, _parent, "tboleto");
				// Worked example for the lowest tier and a value of 1000: 1000 × 0.029 = 29, and
				// adding fixedFee gives a boleto fee of 29.4. The card fee is 1000 × 0.064 + 0.4 =
				// 64.4.
				_ref = OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor) * ScriptRuntime.toNumber(_ref));
				// Both operands are numbers, so ScriptRuntime.add adds numerically here and does
				// not concatenate.
				valorBoleto = ScriptRuntime.add(_ref, fixedFee, _cx);
				_ref = ScriptRuntime.name(_cx, _parent, "tcartao");
				_ref = OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor) * ScriptRuntime.toNumber(_ref));
				valorCartao = ScriptRuntime.add(_ref, fixedFee, _cx);
				// round to two decimal places
				_ref = ScriptRuntime.name(_cx, _parent, "Math");
				// Since aboutAppLeft is 100, this computes Math.round(fee × 100) / 100. Halves
				// round up: 0.125 becomes 12.5, rounds to 13, and comes back as 0.13.
				_ref = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(_ref, "round", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(valorBoleto) * ScriptRuntime.toNumber(aboutAppLeft)), _cx, _parent);
				tarifaBoleto = OptRuntime.wrapDouble(ScriptRuntime.toNumber(_ref) / ScriptRuntime.toNumber(aboutAppLeft));
				_ref = ScriptRuntime.name(_cx, _parent, "Math");
				_ref = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(_ref, "round", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(valorCartao) * ScriptRuntime.toNumber(aboutAppLeft)), _cx, _parent);
				// The card fee is rounded the same way, giving for example 64.4 for the value 1000
				// at the lowest tier.
				tarifaCartao = OptRuntime.wrapDouble(ScriptRuntime.toNumber(_ref) / ScriptRuntime.toNumber(aboutAppLeft));
				// net amount = value - value * rate
				_ref = ScriptRuntime.name(_cx, _parent, "tboleto");
				// For 1000 at the lowest tier this gives 1000 − 29 = 971 for boleto and 1000 − 64
				// = 936 for card, before rounding.
				liquidoBoleto = OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor) - ScriptRuntime.toNumber(valor) * ScriptRuntime.toNumber(_ref));
				_ref = ScriptRuntime.name(_cx, _parent, "tcartao");
				liquidoCartao = OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor) - ScriptRuntime.toNumber(valor) * ScriptRuntime.toNumber(_ref));
				_ref = ScriptRuntime.name(_cx, _parent, "Math");
				// The net amounts go through the same ×100, round, ÷100 step as the fees.
				_ref = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(_ref, "round", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(liquidoBoleto) * ScriptRuntime.toNumber(aboutAppLeft)), _cx, _parent);
				valorBoletoDesc = OptRuntime.wrapDouble(ScriptRuntime.toNumber(_ref) / ScriptRuntime.toNumber(aboutAppLeft));
				_ref = ScriptRuntime.name(_cx, _parent, "Math");
				_ref = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(_ref, "round", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(liquidoCartao) * ScriptRuntime.toNumber(aboutAppLeft)), _cx, _parent);
				valorCartaoDesc = OptRuntime.wrapDouble(ScriptRuntime.toNumber(_ref) / ScriptRuntime.toNumber(aboutAppLeft));
				// The row text joins strings with JavaScript number-to-string conversion, so 971
				// prints as "971", not "971.00", and 29.4 prints as "29.4".
				_ref = ScriptRuntime.add("Você recebe: R$ ", valorBoletoDesc);
				_ref = ScriptRuntime.add(_ref, " e paga R$ ");
				_ref = ScriptRuntime.add(_ref, tarifaBoleto, _cx);
				_ref = ScriptRuntime.add(_ref, " de tarifas");
				// The row at index 0 is replaced by this new row object, so the properties given
				// here (leftImage, title, color) are the ones it shows afterwards.
				_ref = ScriptRuntime.newObjectLiteral(new Object[] { "leftImage", "title", "color" }, new Object[] { "bk.png", _ref, "#000000" }, new int[] { 0, 0, 0 }, _cx, _parent);
				_ref = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _parent, "TheTable"), "updateRow", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.zeroObj, _ref, _cx, _parent);
				_ref = ScriptRuntime.add("Você recebe: R$ ", valorBoletoDesc);
				_ref = ScriptRuntime.add(_ref, " e paga R$ ");
				_ref = ScriptRuntime.add(_ref, tarifaBoleto, _cx);
				_ref = ScriptRuntime.add(_ref, " de tarifas");
				// Row 1 gets the same boleto figures plus a light blue background.
				_ref = ScriptRuntime.newObjectLiteral(new Object[] { "leftImage", "title", "color", "backgroundColor" }, new Object[] { "bo.png", _ref, "#000000", "#D6F4FF" }, new int[] { 0, 0, 0, 0 }, _cx, _parent);
				_ref = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _parent, "TheTable"), "updateRow", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.oneObj, _ref, _cx, _parent);
				_ref = ScriptRuntime.add("Você recebe: R$ ", valorCartaoDesc);
				_ref = ScriptRuntime.add(_ref, " e paga R$ ");
				_ref = ScriptRuntime.add(_ref, tarifaCartao, _cx);
				_ref = ScriptRuntime.add(_ref, " de tarifas");
				_ref = ScriptRuntime.newObjectLiteral(new Object[] { "leftImage", "title", "color" }, new Object[] { "cc.png", _ref, "#000000" }, new int[] { 0, 0, 0 }, _cx, _parent);
				// The card row uses the card net amount and card fee, written at cardRowIndex (2).
				_ref = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _parent, "TheTable"), "updateRow", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), cardRowIndex, _ref, _cx, _parent);
				// Reached through the name Ti rather than Titanium; the keyboard is hidden only
				// after a successful calculation.
				_ref = ScriptRuntime.name(_cx, _parent, "Ti");
				_ref = ScriptRuntime.getObjectProp(_ref, "UI", _cx, _parent);
				_ref = ScriptRuntime.getObjectProp(_ref, "Android", _cx, _parent);
				_ref = OptRuntime.callProp0(_ref, "hideSoftKeyboard", _cx, _parent);
			}
		} else {
			// A non-numeric entry shows the same alert and then clears the field by setting its
			// value to null.
			_ref = ScriptRuntime.name(_cx, _parent, "alertDialog");
			_ref = OptRuntime.callProp0(_ref, "show", _cx, _parent);
			_ref = ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, _parent, "valor1"), "value", null, _cx);
		}
		return Undefined.instance;
	}
	/**
	 * Click handler id 8 only shows the explicafatu dialog built in runScript.
	 */
	private static Object showExplanation(app _s, Context _cx, Scriptable _scope, Scriptable _thisObj, Object[] _args)
	{
		Scriptable _parent = _s.getParentScope();
		if (_args.length < 1) {
				_args = ScriptRuntime.padArguments(_args, 1);
		}
		Object _ref;

		_ref = ScriptRuntime.name(_cx, _parent, "explicafatu");
		_ref = OptRuntime.callProp0(_ref, "show", _cx, _parent);
		return Undefined.instance;
	}
	/**
	 * Builds the script instance used by main. It skips initScriptFunction, so it has no parent
	 * scope of its own and runScript works from the scope that call() receives.
	 */
	public app()
	{
		_id = 0;
	}
	/**
	 * Handler constructor: flag becomes _id. Every branch ends in the same initScriptFunction
	 * call, so any flag, including 0, 1 or an unknown value, gets scope as its parent.
	 */
	public app(Scriptable scope, Context cx, int flag)
	{
		_id = flag;
		switch (flag) {
		case 2:
			initAction2(cx, scope);
			break;
		case 3:
			initAction3(cx, scope);
			break;
		case 4:
			initAction4(cx, scope);
			break;
		case 5:
			initAction5(cx, scope);
			break;
		case 6:
			initAction6(cx, scope);
			break;
		case 7:
			initAction7(cx, scope);
			break;
		case 8:
			initAction8(cx, scope);
			break;
		default:
			initAction1(cx, scope);
		}
	}
	/**
	 * initScriptFunction records scope as this function's parent scope, which the handler bodies
	 * read back through getParentScope.
	 */
	private final void initAction1(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}
	private final void initAction2(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}
	private final void initAction3(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}
	private final void initAction4(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}
	private final void initAction5(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}
	private final void initAction6(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}
	private final void initAction7(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}
	private final void initAction8(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}
	/**
	 * Single entry point for both script execution and event dispatch; Titanium's listeners and
	 * exec both arrive here.
	 */
	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Outside an active top-level call, doTopCall sets one up and calls back into this method,
		// which then passes this check. The switch below therefore always runs inside a top call.
		if (!ScriptRuntime.hasTopCall(cx)) {
			return ScriptRuntime.doTopCall(this,cx,scope,thisObj,args);
		}
		Object result;
		// dispatch to the script body or one of its event handlers by function id
		switch (_id) {
		// The default case covers id 0 from the no-arg constructor, as well as any id outside 1 to
		// 8.
		default:
			result = runScript(this, cx, scope, thisObj, args);
			break;
		case 1:
			result = openWebsite(this, cx, scope, thisObj, args);
			break;
		case 2:
			result = sendFeedbackEmail(this, cx, scope, thisObj, args);
			break;
		case 3:
			result = shareOnTwitter(this, cx, scope, thisObj, args);
			break;
		case 4:
			result = shareOnFacebook(this, cx, scope, thisObj, args);
			break;
		case 5:
			result = showAboutDialog(this, cx, scope, thisObj, args);
			break;
		case 6:
			result = setBillingType(this, cx, scope, thisObj, args);
			break;
		case 7:
			result = calculateFees(this, cx, scope, thisObj, args);
			break;
		case 8:
			result = showExplanation(this, cx, scope, thisObj, args);
			break;
		}
		return result;
	}
	/**
	 * Running as a Script passes the scope as both scope and this, with null arguments; runScript
	 * never reads its args.
	 */
	@Override
	public final Object exec(Context cx, Scriptable scope)
	{
		return call(cx, scope, scope, null);
	}
	/**
	 * Hands a script instance (id 0) and the command-line arguments to TiScriptRunner.
	 */
	public static void main(String[] args)
	{
		TiScriptRunner.main(new app(), args);
	}


/**
 * Returns the number of parameter and variable slots per id. Handlers have e plus their locals: 2
 * for id 2, 6 for id 7, and 1 elsewhere. The script reports 25, and initScript uses that count to
 * declare its top-level names.
 */
@Override
public int getParamAndVarCount() {
    switch (_id) {
        case 1: return 1;
        case 2: return 2;
        case 3: return 1;
        case 4: return 1;
        case 5: return 1;
        case 6: return 1;
        case 7: return 6;
        case 8: return 1;
        default: return 25;
    }
}

/**
 * Every handler takes one parameter, the event e, and the script takes none. The first
 * getParamCount names from getParamOrVarName are therefore parameters.
 */
@Override
public int getParamCount() {
    switch (_id) {
        case 1: return 1;
        case 2: return 1;
        case 3: return 1;
        case 4: return 1;
        case 5: return 1;
        case 6: return 1;
        case 7: return 1;
        case 8: return 1;
        default: return 0;
    }
}

/**
 * Every branch returns false for every index, so no parameter or variable of any id is treated as
 * const.
 */
@Override
public boolean getParamOrVarConst(int i) {
    switch (_id) {
        case 1:
        case 3:
        case 4:
        case 5:
        case 6:
        case 8:
        {
            switch (i) {
                default: return false;
            }
        }
        case 2:
        {
            switch (i) {
                default: return false;
            }
        }
        case 7:
        {
            switch (i) {
                default: return false;
            }
        }
        default:
        {
            switch (i) {
                default: return false;
            }
        }
    }
}

/**
 * Returns 0, Rhino's default language version.
 */
@Override
public int getLanguageVersion() {
    return 0;
}

/**
 * For handlers, index 0 falls to the default case and returns the parameter name e. For the
 * script, index 0 and any index from 25 up return tabGroup. Indices 14, 19 and 20 give
 * tipofaturamento, tboleto and tcartao, which initScript declares and the handlers then read and
 * write.
 */
@Override
public String getParamOrVarName(int i) {
    switch (_id) {
        case 1: return "e";
        case 2:
        {
            switch (i) {
                case 1: return "emailDialog";
                default: return "e";
            }
        }
        case 3: return "e";
        case 4: return "e";
        case 5: return "e";
        case 6: return "e";
        case 7:
        {
            switch (i) {
                case 1: return "valor";
                case 2: return "tarifaboelto";
                case 3: return "tarifacartao";
                case 4: return "imprimeboleto";
                case 5: return "imprimecartao";
                default: return "e";
            }
        }
        case 8: return "e";
        default:
        {
            switch (i) {
                case 1: return "win1";
                case 2: return "tab1";
                case 3: return "win3";
                case 4: return "tab3";
                case 5: return "visitasite";
                case 6: return "sobreappaviso";
                case 7: return "mandeemail";
                case 8: return "iconface";
                case 9: return "icontwitter";
                case 10: return "sobreapp";
                case 11: return "imagemlogo";
                case 12: return "picker";
                case 13: return "data";
                case 14: return "tipofaturamento";
                case 15: return "valor1";
                case 16: return "lbfaturamento";
                case 17: return "btcalcular";
                case 18: return "alertDialog";
                case 19: return "tboleto";
                case 20: return "tcartao";
                case 21: return "RegData";
                case 22: return "TheTable";
                case 23: return "interroga";
                case 24: return "explicafatu";
                default: return "tabGroup";
            }
        }
    }
}

/**
 * Returns an empty name for every id, so the script and all its handlers are anonymous functions.
 */
@Override
public String getFunctionName() {
    switch (_id) {
        default: return "";
    }
}

}
