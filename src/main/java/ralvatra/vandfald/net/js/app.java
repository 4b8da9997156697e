/*
 * Builds a two-tab Titanium screen that estimates payment fees for a seller, and runs that
 * screen's event handlers, all from one Rhino NativeFunction subclass whose _id picks the function
 * an instance runs. The instance with _id 0 runs runScript. runScript creates the widgets, stores
 * each one in a declared script variable, and registers new instances with ids 1 to 8 as click or
 * change listeners. Each handler finds widgets by name through the parent scope it was built with,
 * so it sees the variables runScript stored there. The picker handler records the chosen tier in
 * tipofaturamento, and the calculate handler reads that tier with the text field value to rewrite
 * the table rows. The metadata overrides report names and counts per id, and initScript uses the
 * main script's list to declare those variables before runScript assigns them.
 */
package ralvatra.vandfald.net.js;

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
 * Implements Script, whose exec enters the main function, and NativeFunction, whose call
 * dispatches on _id. The constructor that takes an id also gives a handler instance its parent
 * scope and prototype through initScriptFunction, and the handler bodies later read globals
 * through that parent scope.
 */
public class app extends NativeFunction implements Script
{

    /**
     * Five units, used as the top of the site button and as both the x and the y of the billing
     * label's shadow offset.
     */
    private static Integer smallOffset = new Integer(5);

    /**
     * Top of the e-mail button on the about window, 45 units below the site button at top 5.
     */
    private static Integer mailButtonTop = new Integer(50);

    /**
     * Shared top of the two social icon buttons, which keeps them in one row.
     */
    private static Integer socialRowTop = new Integer(330);

    /**
     * Ten units of left inset, reused by the picker, the text field, the billing label, the
     * calculate button and the first social icon. The billing label also uses it as its top.
     */
    private static Integer margin = new Integer(10);

    /**
     * Edge length of the square social icons. The help button also uses it as its top, which
     * places that button at top 32.
     */
    private static Integer iconSize = new Integer(32);

    /**
     * Left of the second social icon. The first icon starts at 10 and is 32 wide, so it ends at
     * 42, and 60 leaves an 18-unit gap between the two icons.
     */
    private static Integer twitterLeft = new Integer(60);

    /**
     * Top of the about button on the about window.
     */
    private static Integer sobreAppTop = new Integer(325);

    /**
     * Width of the logo image view. Together with logoHeight it gives the view a fixed 245 by 194
     * size, and canScale is false in the same literal.
     */
    private static Integer logoWidth = new Integer(245);

    private static Integer logoHeight = new Integer(194);

    /**
     * The picker's "top". The picker's "left" is margin, so the picker sits at top 35, left 10.
     */
    private static Integer pickerTop = new Integer(35);

    /**
     * Picker rows 0 and 1 are indexed with OptRuntime.zeroObj and oneObj, and this value and the
     * next fill indices 2 and 3. Together they make the row array dense, covering 0 to 3 with no
     * holes.
     * Row index 2 passed to updateRow for the card row.
     */
    private static Integer pickerIndexTwo = new Integer(2);

    /**
     * Used only for the fourth picker row. The fee table has three rows, so updateRow never goes
     * past index 2.
     */
    private static Integer pickerIndexThree = new Integer(3);

    /**
     * Height of the sale value text field. With fieldWidth it makes the field 200 by 40.
     */
    private static Integer fieldHeight = new Integer(40);

    private static Integer fieldWidth = new Integer(200);

    /**
     * Top of the text field. At 85 it sits below the picker at 35 and above the calculate button
     * at 130.
     */
    private static Integer fieldTop = new Integer(85);

    /**
     * Font size of the billing label, passed through a nested font object rather than directly.
     */
    private static Integer labelFontSize = new Integer(19);

    /**
     * Top of the calculate button, below the text field, which ends at 85 + 40 = 125.
     */
    private static Integer calcButtonTop = new Integer(130);

    /**
     * Top of the fee table, placed below the calculate button at 130.
     */
    private static Integer tableTop = new Integer(190);

    /**
     * Edge length of the square help button. Its top reuses iconSize rather than a value of its
     * own.
     */
    private static Integer helpIconSize = new Integer(48);

    /**
     * Left of the help button. The text field starts at 10 and is 200 wide, so it ends at 210 and
     * the button at 240 clears it.
     */
    private static Integer helpIconLeft = new Integer(240);

    /**
     * The rates here and in the fields below are fractions, not percentages. 0.029 is 2.9 percent
     * and 0.064 is 6.4 percent. OptRuntime.wrapDouble yields a Double that can be passed into
     * script values directly.
     * Boleto and card rates per billing tier, paired in calculateFees. cardRateMid serves as the
     * card rate for two tiers.
     */
    private static Double boletoRateLow = OptRuntime.wrapDouble(0.029);

    private static Double cardRateLow = OptRuntime.wrapDouble(0.064);

    private static Double boletoRateMid = OptRuntime.wrapDouble(0.026);

    private static Double cardRateMid = OptRuntime.wrapDouble(0.061);

    private static Double boletoRateHigh = OptRuntime.wrapDouble(0.022);

    private static Double boletoRateTop = OptRuntime.wrapDouble(0.019);

    private static Double cardRateTop = OptRuntime.wrapDouble(0.054);

    /**
     * Fixed amount added to each fee after the rate part. It enters the fee total shown to the
     * user but not the net amount.
     */
    private static Double fixedFee = OptRuntime.wrapDouble(0.4);

    /**
     * Scale for rounding to cents. A value is multiplied by 100, rounded with the script's
     * Math.round and divided by 100 again.
     */
    private static Integer centsScale = new Integer(100);

	/**
	 * Selects the function this instance runs in call and describes in the metadata overrides:
	 * 1 to 8 have their own entries and every other id shares the default tables.
	 */
	private int _id;

    private app parentApp;

    private Object[] storedArgs;

    /**
     * Builds the seller and about tabs, wires their event handlers and opens the tab group.
     */
    private static Object runScript(app owner, Context context,
        Scriptable scriptable, Scriptable thisObj, Object[] args)
    {
        // For each of the 25 main-script slots, initScript declares the name reported by
        // getParamOrVarName as undefined in the scope, unless the name is already present. The
        // bind calls below rely on these declarations to find the scope each widget belongs in.
        ScriptRuntime.initScript(owner, thisObj, context, scriptable, false);
        // result starts as undefined. It ends as the result of tabGroup.open, which is the value
        // runScript returns.
        Object result = Undefined.instance;
        // getPropFunctionAndThis stores the receiver it resolved, and lastStoredScriptable must
        // read it before any other such lookup. Java evaluates call arguments left to right, so
        // the receiver is read right after the function is found and before the literal arguments
        // are built.
        result = OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime
                            .getObjectProp(
                                ScriptRuntime.name(context, scriptable,
                                    "Titanium"), "UI", context, scriptable),
                        "setBackgroundColor", context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), "#000", context, scriptable);
        // bind finds the scope that holds the declared name, and setName writes the new tab group
        // there. Later name lookups, including those the handlers make through their parent scope,
        // then return it.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "tabGroup"),
                OptRuntime
                    .callProp0(
                        ScriptRuntime
                            .getObjectProp(
                                ScriptRuntime.name(context, scriptable,
                                    "Titanium"), "UI", context, scriptable),
                        "createTabGroup", context, scriptable), context,
                scriptable, "tabGroup");
        // newObjectLiteral pairs the key array with the value array by position. The int array
        // flags each property as a plain value (0) rather than a getter or setter, so the three
        // arrays must have the same length.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "win1"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createWindow", context,
                                scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"title",
                                "backgroundColor"}, new Object[] {"Vendedor",
                                "#fff"}, new int[] {0, 0}, context, scriptable),
                        context, scriptable), context, scriptable, "win1");
        // The tab literal takes the window built just before, looked up again by name, so win1
        // must be assigned before this literal is built.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "tab1"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createTab", context,
                                scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"icon", "title",
                                "window"}, new Object[] {"vendedor.png",
                                "Vendedor",
                                ScriptRuntime.name(context, scriptable, "win1")},
                                new int[] {0, 0, 0}, context, scriptable),
                        context, scriptable), context, scriptable, "tab1");
        // Second window, which holds the about content. The tab built next wraps it the same way
        // tab1 wraps win1.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "win3"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createWindow", context,
                                scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"title",
                                "backgroundColor"}, new Object[] {"Sobre",
                                "#fff"}, new int[] {0, 0}, context, scriptable),
                        context, scriptable), context, scriptable, "win3");
        // The about tab uses its own icon and title, and the window property points at win3.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "tab3"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createTab", context,
                                scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"icon", "title",
                                "window"}, new Object[] {"icon1.png", "Sobre",
                                ScriptRuntime.name(context, scriptable, "win3")},
                                new int[] {0, 0, 0}, context, scriptable),
                        context, scriptable), context, scriptable, "tab3");
        // Site button at the top of the about window. A click handler with id 4 is attached to it
        // further down.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "visitasite"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createButton", context,
                                scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"title", "top"},
                                new Object[] {"Visite nosso site", smallOffset},
                                new int[] {0, 0}, context, scriptable),
                        context, scriptable), context, scriptable, "visitasite");
        // E-mail button at top 50. Its click handler, id 1, is registered right after it is
        // created.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "mandeemail"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createButton", context,
                                scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"title", "top"},
                                new Object[] {"Mande-nos um e-mail",
                                    mailButtonTop}, new int[] {0, 0}, context,
                                scriptable), context, scriptable), context,
                scriptable, "mandeemail");
        // Every handler is registered the same way: resolve addEventListener and its receiver,
        // create a new instance whose id selects the handler body in call, then pass the event
        // name and the instance to the listener function.
        Callable mailListener = ScriptRuntime
            .getPropFunctionAndThis(
                ScriptRuntime.name(context, scriptable, "mandeemail"),
                "addEventListener", context, scriptable);
        // The receiver is saved in its own variable right after the lookup, before the handler
        // instance is constructed.
        Scriptable mailThis = ScriptRuntime.lastStoredScriptable(context);
        // Id 1 makes call run composeFeedbackEmail. The scope given here becomes the handler's
        // parent scope, which is where the handler looks up globals when it runs.
        app mailHandler = new app(scriptable, context, 1);
        mailHandler.parentApp = owner;
        // The instance itself is the listener, so a click reaches its call method with the event
        // as the argument.
        OptRuntime.call2(mailListener, mailThis, "click", mailHandler,
            context, scriptable);
        // Adds the e-mail button to the about window. The site button, the logo and the about
        // button are added later, after their own setup.
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "win3"),
                        "add", context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "mandeemail"), context, scriptable);
        // Facebook icon button at top 330, left 10, 32 by 32. It carries an image in place of a
        // title.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "iconface"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createButton", context,
                                scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"top", "left",
                                "image", "height", "width"}, new Object[] {
                                socialRowTop, margin, "facebook.png", iconSize,
                                iconSize}, new int[] {0, 0, 0, 0, 0}, context,
                                scriptable), context, scriptable), context,
                scriptable, "iconface");
        // Twitter icon in the same row at left 60, with the same size and image-only style.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "icontwitter"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createButton", context,
                                scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"top", "left",
                                "image", "height", "width"}, new Object[] {
                                socialRowTop, twitterLeft, "twitter.png",
                                iconSize, iconSize}, new int[] {0, 0, 0, 0, 0},
                                context, scriptable), context, scriptable),
                context, scriptable, "icontwitter");
        // Attaches both icons to the about window before their click handlers are registered.
        // Listeners are added on the widget objects, so the order of add and addEventListener does
        // not change which handler runs.
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "win3"), "add",
                        context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "iconface"), context, scriptable);
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "win3"), "add",
                        context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "icontwitter"), context, scriptable);
        // Id 2 routes clicks on the Twitter icon to shareOnTwitter.
        Callable twitterListener = ScriptRuntime
            .getPropFunctionAndThis(
                ScriptRuntime.name(context, scriptable, "icontwitter"),
                "addEventListener", context, scriptable);
        Scriptable twitterThis = ScriptRuntime.lastStoredScriptable(context);
        app twitterHandler = new app(scriptable, context, 2);
        twitterHandler.parentApp = owner;
        OptRuntime.call2(twitterListener, twitterThis, "click", twitterHandler,
            context, scriptable);
        // Id 3 routes clicks on the Facebook icon to shareOnFacebook.
        Callable faceListener = ScriptRuntime
            .getPropFunctionAndThis(
                ScriptRuntime.name(context, scriptable, "iconface"),
                "addEventListener", context, scriptable);
        Scriptable faceThis = ScriptRuntime.lastStoredScriptable(context);
        app faceHandler = new app(scriptable, context, 3);
        faceHandler.parentApp = owner;
        OptRuntime.call2(faceListener, faceThis, "click", faceHandler,
            context, scriptable);
        // Id 4 routes clicks on the site button to openWebsite.
        Callable siteListener = ScriptRuntime
            .getPropFunctionAndThis(
                ScriptRuntime.name(context, scriptable, "visitasite"),
                "addEventListener", context, scriptable);
        Scriptable siteThis = ScriptRuntime.lastStoredScriptable(context);
        app siteHandler = new app(scriptable, context, 4);
        siteHandler.parentApp = owner;
        OptRuntime.call2(siteListener, siteThis, "click", siteHandler,
            context, scriptable);
        // The about dialog is built once here and only shown later by showAboutDialog, which finds
        // it by the name sobreappaviso. buttonNames is a one-element script array, so the dialog
        // has a single OK button.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "sobreappaviso"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createAlertDialog",
                                context, scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"title", "message",
                                "buttonNames"}, new Object[] {
                                "Sobre o RalvaTra",
                                "Software desenvolvido por devstudio.example.\nTodos as imagens e informa\u00E7\u00F5es s\u00E3o de responsabilidade do usu\u00E1rio."
                                    + "\nTodas as marcas registradas s\u00E3o pertencentes as suas respectivas propriet\u00E1rias"
                                    + "\nEste software n\u00E3o apresenta nenhum v\u00EDnculo oficial com o PagSeguro, UOL e/ou suas subsidi\u00E1rias.",
                                OptRuntime.newArrayLiteral(new Object[] {"OK"},
                                    null, 0, context, scriptable)}, new int[] {
                                0, 0, 0}, context, scriptable), context,
                        scriptable), context, scriptable, "sobreappaviso");
        // About button at top 325 on the about window. Its clicks, handled by id 5, show the
        // dialog built just above.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "sobreapp"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createButton", context,
                                scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"title", "top"},
                                new Object[] {"Sobre o Aplicativo",
                                    sobreAppTop}, new int[] {0, 0}, context,
                                scriptable), context, scriptable), context,
                scriptable, "sobreapp");
        // Id 5 shows the prepared about dialog on each click.
        Callable aboutListener = ScriptRuntime
            .getPropFunctionAndThis(
                ScriptRuntime.name(context, scriptable, "sobreapp"),
                "addEventListener", context, scriptable);
        Scriptable aboutThis = ScriptRuntime.lastStoredScriptable(context);
        app aboutHandler = new app(scriptable, context, 5);
        aboutHandler.parentApp = owner;
        OptRuntime.call2(aboutListener, aboutThis, "click", aboutHandler,
            context, scriptable);
        // Logo image view at a fixed 245 by 194, with scaling turned off.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "imagemlogo"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createImageView", context,
                                scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(
                                new Object[] {"url", "canScale", "width",
                                    "height"}, new Object[] {"logo.peq.png",
                                    Boolean.FALSE, logoWidth, logoHeight},
                                new int[] {0, 0, 0, 0}, context, scriptable),
                        context, scriptable), context, scriptable, "imagemlogo");
        // Adds the site button to the about window. Its listener was registered earlier, while the
        // button was still detached.
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "win3"), "add",
                        context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "visitasite"), context, scriptable);
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "win3"), "add",
                        context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "imagemlogo"), context, scriptable);
        // Adds the about button to the about window.
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "win3"), "add",
                        context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "sobreapp"), context, scriptable);
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "win3"), "add",
                        context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "imagemlogo"), context, scriptable);
        // Plain picker, made focusable. Its type constant is read from Titanium.UI when the script
        // runs rather than written as a number.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "picker"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createPicker", context,
                                scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"focusable",
                                "type", "top", "left"}, new Object[] {
                                Boolean.TRUE,
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime
                                            .getObjectProp(
                                                ScriptRuntime
                                                    .name(
                                                        context,
                                                        scriptable,
                                                        "Titanium"), "UI",
                                                context, scriptable),
                                        "PICKER_TYPE_PLAIN", context,
                                        scriptable), pickerTop, margin},
                                new int[] {0, 0, 0, 0}, context, scriptable),
                        context, scriptable), context, scriptable, "picker");
        // data starts as an empty script array. The four setObjectElem calls below fill indices 0
        // to 3 in order before the array is handed to picker.add.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scriptable, "data"),
            OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0,
                context, scriptable), context, scriptable, "data");
        // The row titles also serve as keys. onBillingTypeChanged stores the selected title and
        // calculateFees compares it with these exact strings, so a changed title must be changed
        // in both places.
        ScriptRuntime
            .setObjectElem(
                ScriptRuntime.name(context, scriptable, "data"),
                OptRuntime.zeroObj,
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createPickerRow",
                                context, scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"title"},
                                new Object[] {"Menor que R$4.000,00"},
                                new int[] {0}, context, scriptable), context,
                        scriptable), context);
        // Second tier row at index 1, reached through OptRuntime's shared one constant.
        ScriptRuntime
            .setObjectElem(
                ScriptRuntime.name(context, scriptable, "data"),
                OptRuntime.oneObj,
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createPickerRow",
                                context, scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"title"},
                                new Object[] {"> R$4.000,00"}, new int[] {0},
                                context, scriptable), context, scriptable),
                context);
        // Third tier row. Its title matches the third comparison in calculateFees, which pairs
        // boletoRateHigh with cardRateMid.
        ScriptRuntime
            .setObjectElem(
                ScriptRuntime.name(context, scriptable, "data"),
                pickerIndexTwo,
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createPickerRow",
                                context, scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"title"},
                                new Object[] {"> R$20.000,00"}, new int[] {0},
                                context, scriptable), context, scriptable),
                context);
        // Fourth tier row. Its title matches the comparison that selects the top rates.
        ScriptRuntime
            .setObjectElem(
                ScriptRuntime.name(context, scriptable, "data"),
                pickerIndexThree,
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createPickerRow",
                                context, scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"title"},
                                new Object[] {"> R$100.000,00"}, new int[] {0},
                                context, scriptable), context, scriptable),
                context);
        // Hands the whole array of tier rows to the picker in one call.
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "picker"),
                        "add", context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "data"), context, scriptable);
        // Id 6 listens for the picker's change event rather than a click, and records the chosen
        // tier for the calculation.
        Callable pickerListener = ScriptRuntime
            .getPropFunctionAndThis(
                ScriptRuntime.name(context, scriptable, "picker"),
                "addEventListener", context, scriptable);
        Scriptable pickerThis = ScriptRuntime.lastStoredScriptable(context);
        app pickerHandler = new app(scriptable, context, 6);
        pickerHandler.parentApp = owner;
        OptRuntime.call2(pickerListener, pickerThis, "change", pickerHandler,
            context, scriptable);
        // Sale value field. calculateFees reads its value as text and tests it with isNaN, so the
        // phone pad keyboard does not by itself ensure a usable number.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "valor1"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createTextField",
                                context, scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"color",
                                "hintText", "height", "width", "top", "left",
                                "keyboardType", "borderStyle"}, new Object[] {
                                "#336699", "Valor da venda (R$)", fieldHeight,
                                fieldWidth, fieldTop, margin,
                                ScriptRuntime.getObjectProp(ScriptRuntime
                                    .getObjectProp(ScriptRuntime.name(context,
                                        scriptable, "Titanium"), "UI",
                                        context, scriptable),
                                    "KEYBOARD_PHONE_PAD", context, scriptable),
                                ScriptRuntime.getObjectProp(ScriptRuntime
                                    .getObjectProp(ScriptRuntime.name(context,
                                        scriptable, "Titanium"), "UI",
                                        context, scriptable),
                                    "INPUT_BORDERSTYLE_ROUNDED", context,
                                    scriptable)}, new int[] {0, 0, 0, 0, 0, 0,
                                0, 0}, context, scriptable), context, scriptable),
                context, scriptable, "valor1");
        // Caption above the field at top 10, left 10, with auto size, a 5 by 5 grey shadow and
        // left-aligned text.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "lbfaturamento"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createLabel", context,
                                scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"text", "height",
                                "width", "shadowColor", "shadowOffset", "top",
                                "left", "font", "textAlign"}, new Object[] {
                                "Seu faturamento mensal:", "auto", "auto",
                                "#aaa",
                                ScriptRuntime.newObjectLiteral(new Object[] {
                                    "x", "y"}, new Object[] {smallOffset,
                                    smallOffset}, new int[] {0, 0}, context,
                                    scriptable), margin, margin,
                                ScriptRuntime.newObjectLiteral(new Object[] {
                                    "fontSize"}, new Object[] {labelFontSize},
                                    new int[] {0}, context, scriptable),
                                "left"}, new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0},
                                context, scriptable), context, scriptable),
                context, scriptable, "lbfaturamento");
        // Calculate button at top 130. Id 7 handles its clicks.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "btcalcular"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createButton", context,
                                scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"title", "top",
                                "left"}, new Object[] {"Calcular Tarifas",
                                calcButtonTop, margin}, new int[] {0, 0, 0},
                                context, scriptable), context, scriptable),
                context, scriptable, "btcalcular");
        // Validation alert, shown by calculateFees when the value is non-numeric or equals zero.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "alertDialog"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createAlertDialog",
                                context, scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"title", "message",
                                "buttonNames"}, new Object[] {"Aten\u00E7\u00E3o",
                                "Voc\u00EA precisa inserir valores v\u00E1lidos no campo acima!",
                                OptRuntime.newArrayLiteral(new Object[] {"OK"},
                                    null, 0, context, scriptable)}, new int[] {
                                0, 0, 0}, context, scriptable), context,
                        scriptable), context, scriptable, "alertDialog");
        // Id 7 runs calculateFees, which reads valor1, tipofaturamento and the tier rates, then
        // rewrites the table rows.
        Callable calcListener = ScriptRuntime
            .getPropFunctionAndThis(
                ScriptRuntime.name(context, scriptable, "btcalcular"),
                "addEventListener", context, scriptable);
        Scriptable calcThis = ScriptRuntime.lastStoredScriptable(context);
        app calcHandler = new app(scriptable, context, 7);
        calcHandler.parentApp = owner;
        OptRuntime.call2(calcListener, calcThis, "click", calcHandler,
            context, scriptable);
        // Three rows in a fixed order: bank at index 0, boleto at 1 and card at 2. calculateFees
        // updates rows by these indices, so reordering this array changes which row shows which
        // result.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "RegData"),
                OptRuntime
                    .newArrayLiteral(
                        new Object[] {
                            ScriptRuntime
                                .newObjectLiteral(
                                    new Object[] {"name", "leftImage",
                                        "hasChild", "title"}, new Object[] {
                                        "bank", "bk.png", Boolean.FALSE,
                                        "Transfer\u00EAncia Banc\u00E1ria ou Saldo PagSeguro"},
                                    new int[] {0, 0, 0, 0}, context, scriptable),
                            ScriptRuntime.newObjectLiteral(new Object[] {
                                "name", "leftImage", "hasChild", "title"},
                                new Object[] {"bol", "bo.png", Boolean.FALSE,
                                    "Boleto Banc\u00E1rio"}, new int[] {0, 0, 0,
                                    0}, context, scriptable),
                            ScriptRuntime.newObjectLiteral(new Object[] {
                                "name", "leftImage", "hasChild", "title"},
                                new Object[] {"card", "cc.png", Boolean.FALSE,
                                    "Cart\u00E3o de Cr\u00E9dito"}, new int[] {0,
                                    0, 0, 0}, context, scriptable)}, null, 0,
                        context, scriptable), context, scriptable, "RegData");
        // Display-only table: selection, editing, focus and touch are all off. Its rows come from
        // RegData, which must be assigned first.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "TheTable"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createTableView",
                                context, scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"top", "data",
                                "visible", "allowsSelection", "editable",
                                "focusable", "headerTitle", "separatorColor",
                                "touchEnabled"}, new Object[] {tableTop,
                                ScriptRuntime.name(context, scriptable,
                                    "RegData"), Boolean.TRUE, Boolean.FALSE,
                                Boolean.FALSE, Boolean.FALSE,
                                "Tarifas PagSeguro", "#000000", Boolean.FALSE},
                                new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0}, context,
                                scriptable), context, scriptable), context,
                scriptable, "TheTable");
        // Help button, 48 by 48, at top 32 and left 240, using an image in place of a title.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "interroga"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createButton", context,
                                scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"image", "height",
                                "width", "top", "left"}, new Object[] {
                                "interrogation.png", helpIconSize,
                                helpIconSize, iconSize, helpIconLeft},
                                new int[] {0, 0, 0, 0, 0}, context, scriptable),
                        context, scriptable), context, scriptable, "interroga");
        // Help dialog explaining the monthly billing field, shown by showExplanation. Like the
        // other dialogs, it is created once and reused.
        ScriptRuntime
            .setName(
                ScriptRuntime.bind(context, scriptable, "explicafatu"),
                OptRuntime
                    .call1(
                        ScriptRuntime
                            .getPropFunctionAndThis(
                                ScriptRuntime
                                    .getObjectProp(
                                        ScriptRuntime.name(context, scriptable,
                                            "Titanium"), "UI", context,
                                        scriptable), "createAlertDialog",
                                context, scriptable), ScriptRuntime
                            .lastStoredScriptable(context), ScriptRuntime
                            .newObjectLiteral(new Object[] {"title", "message",
                                "buttonNames"}, new Object[] {
                                "Faturamento Mensal",
                                "Indique nesse campo o seu faturamento mensal no PagSeguro.\n\nCaso n\u00E3o saiba, visite o site do PagSeguro e verifique em seu perfil de usu\u00E1rio.\n\nQuanto maior o seu faturamento, mais desconto voc\u00EA possui nas tarifas.",
                                OptRuntime.newArrayLiteral(new Object[] {"OK"},
                                    null, 0, context, scriptable)}, new int[] {
                                0, 0, 0}, context, scriptable), context,
                        scriptable), context, scriptable, "explicafatu");
        // Id 8 opens the help dialog on each click.
        Callable helpListener = ScriptRuntime
            .getPropFunctionAndThis(
                ScriptRuntime.name(context, scriptable, "interroga"),
                "addEventListener", context, scriptable);
        Scriptable helpThis = ScriptRuntime.lastStoredScriptable(context);
        app helpHandler = new app(scriptable, context, 8);
        helpHandler.parentApp = owner;
        OptRuntime.call2(helpListener, helpThis, "click", helpHandler,
            context, scriptable);
        // Attaches the seller widgets to win1. Each one is fully built, and its listener is
        // registered where it has one, before this point.
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "win1"), "add",
                        context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "interroga"), context, scriptable);
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "win1"), "add",
                        context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "TheTable"), context, scriptable);
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "win1"), "add",
                        context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "picker"), context, scriptable);
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "win1"), "add",
                        context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "valor1"), context, scriptable);
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "win1"), "add",
                        context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "lbfaturamento"), context, scriptable);
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "win1"), "add",
                        context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "btcalcular"), context, scriptable);
        // tab1 is added before tab3, so the seller tab comes first in the group.
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "tabGroup"),
                        "addTab", context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "tab1"), context, scriptable);
        OptRuntime
            .call1(
                ScriptRuntime
                    .getPropFunctionAndThis(
                        ScriptRuntime.name(context, scriptable, "tabGroup"),
                        "addTab", context, scriptable), ScriptRuntime
                    .lastStoredScriptable(context), ScriptRuntime.name(context,
                    scriptable, "tab3"), context, scriptable);
        // Opening the tab group is the last step, after every widget, dialog and listener exists.
        // Its return value becomes runScript's result.
        result = OptRuntime
            .callProp0(ScriptRuntime.name(context, scriptable, "tabGroup"),
                "open", context, scriptable);
        return result;
    }


	/**
	 * Opens the e-mail composer with a prefilled feedback message.
	 */
	private static Object composeFeedbackEmail(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		// Globals are looked up through the parent scope fixed at construction, not through this
		// call's scope argument. That is how the handler sees the variables runScript declared.
		Scriptable parentScope = owner.getParentScope();
		Object email;
		Object ui;
		ui=ScriptRuntime.name(context,parentScope,"Titanium");
		ui=ScriptRuntime.getObjectProp(ui,"UI",context,parentScope);
		// Titanium.UI is reached in the two steps above, then createEmailDialog is called on it.
		email=OptRuntime.callProp0(ui,"createEmailDialog",context,parentScope);
		ScriptRuntime.setObjectProp(email,"subject","Olá do RalvaTra",context);
		Object recipients;
		// toRecipients takes a script array, so the single address is wrapped in a one-element
		// array literal.
		recipients=OptRuntime.newArrayLiteral(
			new Object[]{"clientes@tarifas.example"},
			null,
			0,context,parentScope);
		ScriptRuntime.setObjectProp(email,"toRecipients",recipients,context);
		ScriptRuntime.setObjectProp(email,"messageBody","Escreva o que achou do programa, sugestões e críticas!\nEm breve lhe responderemos!",context);
		// The dialog is opened only after its subject, recipients and body are set.
		OptRuntime.callProp0(email,"open",context,parentScope);
		
		// Every handler returns undefined, so the listener result carries no value.
		return Undefined.instance;
	}

	/**
	 * Opens a fixed share link through Titanium.Platform.openURL, resolved through the parent
	 * scope. The event argument is ignored.
	 */
	private static Object shareOnTwitter(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		Callable openUrl;
		Scriptable openUrlThis;
		Object platform;
		platform=ScriptRuntime.name(context,parentScope,"Titanium");
		platform=ScriptRuntime.getObjectProp(platform,"Platform",context,parentScope);
		// openURL is fetched together with its receiver, Titanium.Platform, and the next line
		// reads that receiver back so the call runs with the right this.
		openUrl=ScriptRuntime.getPropFunctionAndThis(platform,"openURL",context,parentScope);
		openUrlThis=ScriptRuntime.lastStoredScriptable(context);
		// The query values in the share link are already percent-encoded, so the fixed string is
		// passed as it is.
		OptRuntime.call1(openUrl,openUrlThis,"http://twitter.com/share?url=https%3A%2F%2Fmarket.android.com%2Fdetails%3Fid%3Dpagsegurocalc.tarifas.example&text=Baixe%20a%20calculadora%20de%20tarifas%20do%20PagSeguro%20no%20Android!%20%23android%20%23pagseguro",context,parentScope);
		
		return Undefined.instance;
	}

	/**
	 * Follows the same path as shareOnTwitter, with a different fixed share link.
	 */
	private static Object shareOnFacebook(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		Callable openUrl;
		Scriptable openUrlThis;
		Object platform;
		platform=ScriptRuntime.name(context,parentScope,"Titanium");
		platform=ScriptRuntime.getObjectProp(platform,"Platform",context,parentScope);
		openUrl=ScriptRuntime.getPropFunctionAndThis(platform,"openURL",context,parentScope);
		openUrlThis=ScriptRuntime.lastStoredScriptable(context);
		OptRuntime.call1(openUrl,openUrlThis,"http://m.facebook.com/sharer.php?u=https%3A%2F%2Fmarket.android.com%2Fdetails%3Fid%3Dpagsegurocalc.tarifas.example&t=Calcule%20as%20tarifas%20do%20PagSeguro%20no%20Android",context,parentScope);
		
		return Undefined.instance;
	}

	/**
	 * Follows the same openURL path as the share handlers and opens the site address. No event
	 * data is used.
	 */
	private static Object openWebsite(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		Callable openUrl;
		Scriptable openUrlThis;
		Object platform;
		platform=ScriptRuntime.name(context,parentScope,"Titanium");
		platform=ScriptRuntime.getObjectProp(platform,"Platform",context,parentScope);
		openUrl=ScriptRuntime.getPropFunctionAndThis(platform,"openURL",context,parentScope);
		openUrlThis=ScriptRuntime.lastStoredScriptable(context);
		OptRuntime.call1(openUrl,openUrlThis,"http://tarifas.example",context,parentScope);
		
		return Undefined.instance;
	}

	/**
	 * Shows the about dialog that runScript stored as sobreappaviso in this handler's parent
	 * scope. Every click reuses the same dialog object.
	 */
	private static Object showAboutDialog(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		OptRuntime.callProp0(ScriptRuntime.name(context,parentScope,"sobreappaviso"),"show",context,parentScope);
		
		return Undefined.instance;
	}

	/**
	 * Change handler for the picker. It copies the chosen tier title into tipofaturamento for
	 * calculateFees to read later.
	 */
	private static Object onBillingTypeChanged(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		Object event;		
		// padArguments fills a missing argument with undefined, so index 0 is always in range.
		// With no event, reading selectedValue from undefined then raises a script error.
		event=(args.length<1?ScriptRuntime.padArguments(args,1):args)[0];
		Object selectedValue;
		selectedValue=ScriptRuntime.getObjectProp(event,"selectedValue",context,parentScope);
		// Element 0 of selectedValue is taken as the chosen row title, for example ">
		// R$20.000,00". It is stored in the declared variable tipofaturamento in the parent scope.
		ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tipofaturamento"),ScriptRuntime.getObjectElem(selectedValue,OptRuntime.zeroObj,context,parentScope),context,parentScope,"tipofaturamento");
		
		return Undefined.instance;
	}

	/**
	 * Click handler for the calculate button. It validates the field value, picks the tier rates,
	 * computes rounded fees and net amounts, and writes them into the three table rows.
	 */
	private static Object calculateFees(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		Object valor;
		// valor1.value is read as the raw field text. Each later use converts it with toNumber.
		valor=ScriptRuntime.getObjectProp(ScriptRuntime.name(context,parentScope,"valor1"),"value",context,parentScope);
		// isNaN converts its argument to a number first, so "150" and "150.5" pass, while "12,50"
		// or letters take the else branch.
		if(!ScriptRuntime.toBoolean(OptRuntime.callName(new Object[]{valor},"isNaN",context,parentScope)))
		{
			// Loose equality with zero catches "0" and "0.00" as well as a null value. These show
			// the alert but, unlike the non-numeric case, leave the field text in place.
			if(valor==null || valor==Undefined.instance || ScriptRuntime.eq(valor,OptRuntime.zeroObj))
			{
				OptRuntime.callProp0(ScriptRuntime.name(context,parentScope,"alertDialog"),"show",context,parentScope);
			}
			else
			{
				// rates for boleto and card depend on the selected billing tier
				if(ScriptRuntime.eq(ScriptRuntime.name(context,parentScope,"tipofaturamento"),"Menor que R$4.000,00"))
				{
					// Lowest tier: 2.9 percent for boleto and 6.4 percent for card, stored in the
					// declared variables tboleto and tcartao.
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tboleto"),boletoRateLow,context,parentScope,"tboleto");
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tcartao"),cardRateLow,context,parentScope,"tcartao");
				}
				// The four checks are separate ifs rather than else-ifs, but the titles differ, so
				// at most one matches. If none matches, tboleto and tcartao keep the values from
				// the previous calculation, or stay undefined on the first one, which makes every
				// result NaN.
				if(ScriptRuntime.eq(ScriptRuntime.name(context,parentScope,"tipofaturamento"),"> R$4.000,00"))
				{
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tboleto"),boletoRateMid,context,parentScope,"tboleto");
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tcartao"),cardRateMid,context,parentScope,"tcartao");
				}
				// The third tier pairs boletoRateHigh with the mid card rate, so moving from the
				// second tier to the third lowers only the boleto rate.
				if(ScriptRuntime.eq(ScriptRuntime.name(context,parentScope,"tipofaturamento"),"> R$20.000,00"))
				{
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tboleto"),boletoRateHigh,context,parentScope,"tboleto");
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tcartao"),cardRateMid,context,parentScope,"tcartao");
				}
				// Top tier: 1.9 percent for boleto and 5.4 percent for card.
				if(ScriptRuntime.eq(ScriptRuntime.name(context,parentScope,"tipofaturamento"),"> R$100.000,00"))
				{
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tboleto"),boletoRateTop,context,parentScope,"tboleto");
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tcartao"),cardRateTop,context,parentScope,"tcartao");
				}
				Object bruto_boleto;
				Object bruto_cartao;
				// The fee before rounding is value times rate plus the fixed 0.4. For 1000 at the
				// lowest tier, boleto gives 1000 × 0.029 + 0.4 = 29.4.
				bruto_boleto=ScriptRuntime.add(OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor)*ScriptRuntime.toNumber(ScriptRuntime.name(context,parentScope,"tboleto"))),fixedFee,context);
				// The card fee is computed the same way: 1000 × 0.064 + 0.4 = 64.4.
				bruto_cartao=ScriptRuntime.add(OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor)*ScriptRuntime.toNumber(ScriptRuntime.name(context,parentScope,"tcartao"))),fixedFee,context);
				// values are rounded to cents with Math.round(x*100)/100
				Double tarifa_boleto;
				Double tarifa_cartao;
				// Rounds to cents. 29.4 × 100 is about 2940, Math.round gives 2940, and dividing
				// by 100 returns 29.4, which drops any tiny binary error left by the
				// multiplication.
				tarifa_boleto=OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context,parentScope,"Math"),"round",context,parentScope),ScriptRuntime.lastStoredScriptable(context),OptRuntime.wrapDouble(ScriptRuntime.toNumber(bruto_boleto)*ScriptRuntime.toNumber(centsScale)),context,parentScope))/ScriptRuntime.toNumber(centsScale));
				tarifa_cartao=OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context,parentScope,"Math"),"round",context,parentScope),ScriptRuntime.lastStoredScriptable(context),OptRuntime.wrapDouble(ScriptRuntime.toNumber(bruto_cartao)*ScriptRuntime.toNumber(centsScale)),context,parentScope))/ScriptRuntime.toNumber(centsScale));
				Double liquido_boleto;
				Double liquido_cartao;
				// The net amount subtracts only the rate part, not the fixed fee. For 1000 at the
				// lowest tier, 1000 - 1000 × 0.029 is about 971, while the fee shown for the same
				// sale is 29.4.
				liquido_boleto=OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor)-ScriptRuntime.toNumber(valor)*ScriptRuntime.toNumber(ScriptRuntime.name(context,parentScope,"tboleto")));
				liquido_cartao=OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor)-ScriptRuntime.toNumber(valor)*ScriptRuntime.toNumber(ScriptRuntime.name(context,parentScope,"tcartao")));
				Double net_boleto;
				Double net_cartao;
				// Net amounts are rounded to cents the same way as the fees, so 970.99… becomes
				// 971.
				net_boleto=OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context,parentScope,"Math"),"round",context,parentScope),ScriptRuntime.lastStoredScriptable(context),OptRuntime.wrapDouble(ScriptRuntime.toNumber(liquido_boleto)*ScriptRuntime.toNumber(centsScale)),context,parentScope))/ScriptRuntime.toNumber(centsScale));
				net_cartao=OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context,parentScope,"Math"),"round",context,parentScope),ScriptRuntime.lastStoredScriptable(context),OptRuntime.wrapDouble(ScriptRuntime.toNumber(liquido_cartao)*ScriptRuntime.toNumber(centsScale)),context,parentScope))/ScriptRuntime.toNumber(centsScale));
				// Rewrites table row 0 with the boleto net and fee. ScriptRuntime.add joins
				// strings and numbers as script + does, so for 1000 at the lowest tier the title
				// reads "Você recebe: R$ 971 e paga R$ 29.4 de tarifas". Each literal repeats the
				// row's icon.
				OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context,parentScope,"TheTable"),"updateRow",context,parentScope),ScriptRuntime.lastStoredScriptable(context),
					OptRuntime.zeroObj,
					ScriptRuntime.newObjectLiteral(new Object[]{"leftImage","title","color"},
						new Object[]{"bk.png",
							ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add((Object)ScriptRuntime.add("Você recebe: R$ ",net_boleto)," e paga R$ "),tarifa_boleto,context)," de tarifas"),"#000000"},
						new int[]{0,0,0},context,parentScope),context,parentScope);
				// Row 1, the boleto row, gets the same boleto figures plus a light blue background
				// that sets it apart from the other two rows.
				OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context,parentScope,"TheTable"),"updateRow",context,parentScope),ScriptRuntime.lastStoredScriptable(context),
					OptRuntime.oneObj,
					ScriptRuntime.newObjectLiteral(new Object[]{"leftImage","title","color","backgroundColor"},
						new Object[]{"bo.png",
							ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add((Object)ScriptRuntime.add("Você recebe: R$ ",net_boleto)," e paga R$ "),tarifa_boleto,context)," de tarifas"),"#000000","#D6F4FF"},
						new int[]{0,0,0,0},context,parentScope),context,parentScope);
				// Row 2, the card row, uses the card net and fee. For 1000 at the lowest tier it
				// shows 936 and 64.4.
				OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context,parentScope,"TheTable"),"updateRow",context,parentScope),ScriptRuntime.lastStoredScriptable(context),
					pickerIndexTwo,
					ScriptRuntime.newObjectLiteral(new Object[]{"leftImage","title","color"},
						new Object[]{"cc.png",
							ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add((Object)ScriptRuntime.add("Você recebe: R$ ",net_cartao)," e paga R$ "),tarifa_cartao,context)," de tarifas"),"#000000"},
						new int[]{0,0,0},context,parentScope),context,parentScope);
				// Hides the on-screen keyboard after a successful calculation, reaching Titanium
				// through its short global name Ti. This runs only on this branch, never after an
				// alert.
				OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,parentScope,"Ti"),"UI",context,parentScope),"Android",context,parentScope),"hideSoftKeyboard",context,parentScope);
			}
			
		}
		else
		{
			// Non-numeric input shows the same alert as the zero case.
			OptRuntime.callProp0(ScriptRuntime.name(context,parentScope,"alertDialog"),"show",context,parentScope);
			
			// Then empties the field by setting its value to null, so the next attempt starts from
			// a blank field.
			ScriptRuntime.setObjectProp(ScriptRuntime.name(context,parentScope,"valor1"),"value",null,context);
			
		}
		
		return Undefined.instance;
	}

	/**
	 * Shows the help dialog that runScript stored as explicafatu in this handler's parent scope.
	 * It is reached through the help button, id 8.
	 */
	private static Object showExplanation(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		OptRuntime.callProp0(ScriptRuntime.name(context,parentScope,"explicafatu"),"show",context,parentScope);
		
		return Undefined.instance;
	}

     /**
      * The no-argument form leaves the id at 0 and skips initScriptFunction. The main script needs
      * no parent scope of its own, because runScript works on the scope passed to call.
      */
     public app() {
      _id = 0;
    }

    /**
     * Handler constructor. Ids 2 to 8 go to their own init method, and 1 or any other value goes
     * to initFunction1. Every branch runs initScriptFunction, which makes the scope the instance's
     * parent and gives it that scope's Function prototype.
     */
    public app(Scriptable scope, Context cx, int id) {
		_id = id;
        switch (_id) {
            case 2:
            {
                initFunction2(cx, scope);
                break;
            }
            case 3:
            {
                initFunction3(cx, scope);
                break;
            }
            case 4:
            {
                initFunction4(cx, scope);
                break;
            }
            case 5:
            {
                initFunction5(cx, scope);
                break;
            }
            case 6:
            {
                initFunction6(cx, scope);
                break;
            }
            case 7:
            {
                initFunction7(cx, scope);
                break;
            }
            case 8:
            {
                initFunction8(cx, scope);
                break;
            }
            default:
            {
                initFunction1(cx, scope);
                break;
            }
        }
		
    }

	/**
	 * initFunction1 to initFunction8 have identical bodies, so every id gets the same parent and
	 * prototype setup.
	 */
	private final void initFunction1(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void initFunction2(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void initFunction3(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void initFunction4(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void initFunction5(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void initFunction6(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void initFunction7(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

	private final void initFunction8(Context cx, Scriptable scope) {
		initScriptFunction(cx, scope);
	}

    public static void main(String[] args) {
        // Runs the instance with _id 0, which call routes to the main script.
        TiScriptRunner.main(new app(), args);
    }

    /**
     * Entry point for every instance: the main script through exec or main, and the handlers when
     * their events fire.
     */
    @Override
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Without a top-level call in progress, doTopCall sets one up and calls this method again,
        // so the dispatch below always runs inside a top call.
        if (!ScriptRuntime.hasTopCall(cx)) {
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        }
        // Ids 1 to 8 select handler bodies. Id 0 and any other value fall to the default and run
        // the whole main script, so an out-of-range id rebuilds the interface rather than failing.
        switch(_id) {
            case 1:
            {
                // Each handler receives this instance as owner, so it can read
                // owner.getParentScope().
                return composeFeedbackEmail(this, cx, scope, thisObj, args);
            }
            case 2:
            {
                return shareOnTwitter(this, cx, scope, thisObj, args);
            }
            case 3:
            {
                return shareOnFacebook(this, cx, scope, thisObj, args);
            }
            case 4:
            {
                return openWebsite(this, cx, scope, thisObj, args);
            }
            case 5:
            {
                return showAboutDialog(this, cx, scope, thisObj, args);
            }
            case 6:
            {
                return onBillingTypeChanged(this, cx, scope, thisObj, args);
            }
            case 7:
            {
                return calculateFees(this, cx, scope, thisObj, args);
            }
            case 8:
            {
                return showExplanation(this, cx, scope, thisObj, args);
            }
            default:
                return runScript(this, cx, scope, thisObj, args);
        }
    }

    @Override
    public final Object exec (Context cx, Scriptable scope)
    {
        // Runs as a function call with the scope as this and a null argument array. runScript
        // never reads args.
        return call (cx, scope, scope, null);
    }


    // Returns the encoded source text of the function selected by _id.
    @Override
    public String getEncodedSource()
    {
        String s;
        switch (_id)
        {
        default:
            s = ""
                    .substring(0, 6870);
            break;

        case 1:
            s = ""
                    .substring(670, 976);
            break;

        case 2:
            s = ""
                    .substring(1338, 1595);
            break;

        case 3:
            s = ""
                    .substring(1637, 1852);
            break;

        case 4:
            s = ""
                    .substring(1896, 1962);
            break;

        case 5:
            s = ""
                    .substring(2494, 2530);
            break;

        case 6:
            s = ""
                    .substring(3274, 3328);
            break;

        case 7:
            s = ""
                    .substring(4140, 5615);
            break;

        case 8:
            s = ""
                    .substring(6593, 6627);
            break;
        }
        return s;
    }

	// The function-metadata overrides below describe parameter counts, variable counts, names
	// and constness for each function id.

	@Override
	public String getFunctionName()
	{
		// Every id falls to the default, so every function reports an empty name.
		switch (_id) {

			default:
				return "";

		}

	}

	@Override
	public int getLanguageVersion()
	{
		// 0 is Context.VERSION_DEFAULT.
		return 0;
	}

	@Override
	public int getParamAndVarCount()
	{
		// Each count must equal the number of names getParamOrVarName gives for that id: 2 for id
		// 1 (e and emailDialog), 6 for id 7, 1 for the other handlers, and 25 for the main script,
		// whose names initScript declares.
		switch (_id) {

			case 1:
				return 2;

			case 2:
				return 1;

			case 3:
				return 1;

			case 4:
				return 1;

			case 5:
				return 1;

			case 6:
				return 1;

			case 7:
				return 6;

			case 8:
				return 1;

			default:
				// 25 covers names 0 to 24, from tabGroup to explicafatu. Adding a main-script
				// variable means raising this count and adding the name at the matching index.
				return 25;

		}

	}

	@Override
	public int getParamCount()
	{
		// Every handler has one parameter, the event named e, and the main script has none. For
		// handlers, the first slot of each name list is therefore the parameter and the rest are
		// variables.
		switch (_id) {

			case 1:
				return 1;

			case 2:
				return 1;

			case 3:
				return 1;

			case 4:
				return 1;

			case 5:
				return 1;

			case 6:
				return 1;

			case 7:
				return 1;

			case 8:
				return 1;

			default:
				return 0;

		}

	}

	@Override
	public boolean getParamOrVarConst(int index)
	{
		// Both case 0 labels fall through to default, so every index of every id reports false and
		// initScript declares no constants.
		switch (_id) {

			case 1:
				switch (index) {
					case 0: // e
						
					default:
						return false;
				}

			default:
				switch (index) {
					case 0: // tabGroup
						
					default:
						return false;
				}

		}

	}

	@Override
	public String getParamOrVarName(int index)
	{
		// An index past the end of a list gets a fallback name rather than an error: e for
		// handlers and tabGroup for the main script.
		switch (_id) {

			case 1:
				switch (index) {
					case 0:
						return "e";
					case 1:
						return "emailDialog";
					default:
						return "e";
				}

			case 2:
				switch (index) {
					case 0:
						return "e";
					default:
						return "e";
				}

			case 3:
				switch (index) {
					case 0:
						return "e";
					default:
						return "e";
				}

			case 4:
				switch (index) {
					case 0:
						return "e";
					default:
						return "e";
				}

			case 5:
				switch (index) {
					case 0:
						return "e";
					default:
						return "e";
				}

			case 6:
				switch (index) {
					case 0:
						return "e";
					default:
						return "e";
				}

			// Names for the calculate handler. Index 0 is the event parameter and 1 to 5 are its
			// variables, which matches its count of 6.
			case 7:
				switch (index) {
					case 0:
						return "e";
					case 1:
						return "valor";
					case 2:
						return "tarifaboelto";
					case 3:
						return "tarifacartao";
					case 4:
						return "imprimeboleto";
					case 5:
						return "imprimecartao";
					default:
						return "e";
				}

			case 8:
				return "e";

			// Main-script names. tipofaturamento (14), tboleto (19) and tcartao (20) are never
			// assigned in runScript but are declared through this list. The handlers' setName
			// calls then store their values in that declared slot.
			default:
				switch (index) {
					case 0:
						return "tabGroup";
					case 1:
						return "win1";
					case 2:
						return "tab1";
					case 3:
						return "win3";
					case 4:
						return "tab3";
					case 5:
						return "visitasite";
					case 6:
						return "mandeemail";
					case 7:
						return "iconface";
					case 8:
						return "icontwitter";
					case 9:
						return "sobreappaviso";
					case 10:
						return "sobreapp";
					case 11:
						return "imagemlogo";
					case 12:
						return "picker";
					case 13:
						return "data";
					case 14:
						return "tipofaturamento";
					case 15:
						return "valor1";
					case 16:
						return "lbfaturamento";
					case 17:
						return "btcalcular";
					case 18:
						return "alertDialog";
					case 19:
						return "tboleto";
					case 20:
						return "tcartao";
					case 21:
						return "RegData";
					case 22:
						return "TheTable";
					case 23:
						return "interroga";
					case 24:
						return "explicafatu";
					default:
						return "tabGroup";
				}

		}

	}

}
