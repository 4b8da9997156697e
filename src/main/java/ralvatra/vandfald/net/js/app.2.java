package ralvatra.vandfald.net.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class app extends NativeFunction implements Script {
	/**
	 * Row index 2 passed to updateRow for the card row.
	 */
	private static Integer pickerIndexTwo = new Integer(2);
	/**
	 * Boleto and card rates per billing tier, paired in calculateFees. feeRateFour serves as the
	 * card rate for two tiers.
	 */
	private static Double feeRateOne = OptRuntime.wrapDouble(0.029);
	private static Double feeRateTwo = OptRuntime.wrapDouble(0.064);
	private static Double feeRateThree = OptRuntime.wrapDouble(0.026);
	private static Double feeRateFour = OptRuntime.wrapDouble(0.061);
	private static Double feeRateFive = OptRuntime.wrapDouble(0.022);
	private static Double feeRateSix = OptRuntime.wrapDouble(0.019);
	private static Double feeRateSeven = OptRuntime.wrapDouble(0.054);
	/**
	 * Added once to every fee as a fixed amount, never multiplied by the value.
	 */
	private static Double maxDiscountRate = OptRuntime.wrapDouble(0.4);
	/**
	 * Scales to cents: Math.round(x*100)/100 keeps two decimals.
	 */
	private static Integer percentScale = new Integer(100);
	private int functionId;

	/**
	 * Opens the e-mail composer with a prefilled feedback message.
	 */
	private static Object composeFeedbackEmail(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		Object aqui;		
		// A call with no arguments is padded to length 1, so index 0 reads as undefined instead of
		// throwing.
		aqui=(args.length<1?ScriptRuntime.padArguments(args,1):args)[0];
		Object email;
		Object ui;
		ui=ScriptRuntime.name(context,parentScope,"Titanium");
		ui=ScriptRuntime.getObjectProp(ui,"UI",context,parentScope);
		email=OptRuntime.callProp0(ui,"createEmailDialog",context,parentScope);
		ScriptRuntime.setObjectProp(email,"subject","Olá do RalvaTra",context);
		Object recipients;
		recipients=OptRuntime.newArrayLiteral(
			new Object[]{"clientes@tarifas.example"},
			null,
			0,context,parentScope);
		ScriptRuntime.setObjectProp(email,"toRecipients",recipients,context);
		ScriptRuntime.setObjectProp(email,"messageBody","Escreva o que achou do programa, sugestões e críticas!\nEm breve lhe responderemos!",context);
		OptRuntime.callProp0(email,"open",context,parentScope);
		
		return Undefined.instance;
	}

	private static Object shareOnTwitter(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		Object aqui;		
		aqui=(args.length<1?ScriptRuntime.padArguments(args,1):args)[0];
		Object openUrl;
		Object openUrlThis;
		Object platform;
		platform=ScriptRuntime.name(context,parentScope,"Titanium");
		platform=ScriptRuntime.getObjectProp(platform,"Platform",context,parentScope);
		// lastStoredScriptable returns the this-object saved by the getPropFunctionAndThis call
		// just before it. Any Rhino lookup placed between the two would replace that object.
		openUrl=ScriptRuntime.getPropFunctionAndThis(platform,"openURL",context,parentScope);
		openUrlThis=ScriptRuntime.lastStoredScriptable(context);
		// The page address inside url= is percent-encoded so its ?, = and & stay inside that one
		// parameter and don't split the outer query.
		OptRuntime.call1(openUrl,openUrlThis,"http://twitter.com/share?url=https%3A%2F%2Fmarket.android.com%2Fdetails%3Fid%3Dpagsegurocalc.tarifas.example&text=Baixe%20a%20calculadora%20de%20tarifas%20do%20PagSeguro%20no%20Android!%20%23android%20%23pagseguro",context,parentScope);
		
		return Undefined.instance;
	}

	private static Object shareOnFacebook(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		Object aqui;		
		aqui=(args.length<1?ScriptRuntime.padArguments(args,1):args)[0];
		Object openUrl;
		Object openUrlThis;
		Object platform;
		platform=ScriptRuntime.name(context,parentScope,"Titanium");
		platform=ScriptRuntime.getObjectProp(platform,"Platform",context,parentScope);
		openUrl=ScriptRuntime.getPropFunctionAndThis(platform,"openURL",context,parentScope);
		openUrlThis=ScriptRuntime.lastStoredScriptable(context);
		OptRuntime.call1(openUrl,openUrlThis,"http://m.facebook.com/sharer.php?u=https%3A%2F%2Fmarket.android.com%2Fdetails%3Fid%3Dpagsegurocalc.tarifas.example&t=Calcule%20as%20tarifas%20do%20PagSeguro%20no%20Android",context,parentScope);
		
		return Undefined.instance;
	}

	private static Object openWebsite(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		Object aqui;		
		aqui=(args.length<1?ScriptRuntime.padArguments(args,1):args)[0];
		Object openUrl;
		Object openUrlThis;
		Object platform;
		platform=ScriptRuntime.name(context,parentScope,"Titanium");
		platform=ScriptRuntime.getObjectProp(platform,"Platform",context,parentScope);
		openUrl=ScriptRuntime.getPropFunctionAndThis(platform,"openURL",context,parentScope);
		openUrlThis=ScriptRuntime.lastStoredScriptable(context);
		OptRuntime.call1(openUrl,openUrlThis,"http://tarifas.example",context,parentScope);
		
		return Undefined.instance;
	}

	private static Object showAboutDialog(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		Object aqui;		
		aqui=(args.length<1?ScriptRuntime.padArguments(args,1):args)[0];
		OptRuntime.callProp0(ScriptRuntime.name(context,parentScope,"sobreappaviso"),"show",context,parentScope);
		
		return Undefined.instance;
	}

	/**
	 * Picker change handler that remembers the chosen billing tier.
	 */
	private static Object onBillingTypeChanged(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		Object aqui;		
		aqui=(args.length<1?ScriptRuntime.padArguments(args,1):args)[0];
		Object selectedValue;
		selectedValue=ScriptRuntime.getObjectProp(aqui,"selectedValue",context,parentScope);
		// selectedValue holds one entry per picker column, and element 0 is the first column's
		// label. calculateFees compares this global against four exact strings, so the picker
		// labels must match them character for character.
		ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tipofaturamento"),ScriptRuntime.getObjectElem(selectedValue,OptRuntime.zeroObj,context,parentScope),context,parentScope,"tipofaturamento");
		
		return Undefined.instance;
	}

	/**
	 * Reads valor1, computes boleto and card fees for the selected tier, and writes them into rows
	 * 0 to 2 of TheTable.
	 */
	private static Object calculateFees(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		Object aqui;		
		aqui=(args.length<1?ScriptRuntime.padArguments(args,1):args)[0];
		Object valor;
		valor=ScriptRuntime.getObjectProp(ScriptRuntime.name(context,parentScope,"valor1"),"value",context,parentScope);
		// Text with a comma decimal such as "10,50" is NaN. It takes the else branch, which shows
		// the alert and clears the field; "10.50" passes.
		if(!ScriptRuntime.toBoolean(OptRuntime.callName(new Object[]{valor},"isNaN",context,parentScope)))
		{
			// An empty field passes isNaN because it converts to 0, and it then equals 0 under
			// loose equality. Blank and zero input both show the alert but keep the field's text.
			if(valor==null || valor==Undefined.instance || ScriptRuntime.eq(valor,OptRuntime.zeroObj))
			{
				OptRuntime.callProp0(ScriptRuntime.name(context,parentScope,"alertDialog"),"show",context,parentScope);
			}
			else
			{
				// rates for boleto and card depend on the selected billing tier
				if(ScriptRuntime.eq(ScriptRuntime.name(context,parentScope,"tipofaturamento"),"Menor que R$4.000,00"))
				{
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tboleto"),feeRateOne,context,parentScope,"tboleto");
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tcartao"),feeRateTwo,context,parentScope,"tcartao");
				}
				if(ScriptRuntime.eq(ScriptRuntime.name(context,parentScope,"tipofaturamento"),"> R$4.000,00"))
				{
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tboleto"),feeRateThree,context,parentScope,"tboleto");
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tcartao"),feeRateFour,context,parentScope,"tcartao");
				}
				if(ScriptRuntime.eq(ScriptRuntime.name(context,parentScope,"tipofaturamento"),"> R$20.000,00"))
				{
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tboleto"),feeRateFive,context,parentScope,"tboleto");
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tcartao"),feeRateFour,context,parentScope,"tcartao");
				}
				if(ScriptRuntime.eq(ScriptRuntime.name(context,parentScope,"tipofaturamento"),"> R$100.000,00"))
				{
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tboleto"),feeRateSix,context,parentScope,"tboleto");
					ScriptRuntime.setName(ScriptRuntime.bind(context,parentScope,"tcartao"),feeRateSeven,context,parentScope,"tcartao");
				}
				// If tipofaturamento matches none of the four labels, tboleto and tcartao keep
				// whatever an earlier run assigned.
				Object bruto_boleto;
				Object bruto_cartao;
				// Each fee is the amount times the tier rate plus a fixed 0.4. For example, 100 in
				// the "Menor que R$4.000,00" tier gives 100*0.029+0.4 = 3.30 for boleto and
				// 100*0.064+0.4 = 6.80 for card.
				bruto_boleto=ScriptRuntime.add(OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor)*ScriptRuntime.toNumber(ScriptRuntime.name(context,parentScope,"tboleto"))),maxDiscountRate,context);
				bruto_cartao=ScriptRuntime.add(OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor)*ScriptRuntime.toNumber(ScriptRuntime.name(context,parentScope,"tcartao"))),maxDiscountRate,context);
				// values are rounded to cents with Math.round(x*100)/100
				Double tarifa_boleto;
				Double tarifas_cartao;
				tarifa_boleto=OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context,parentScope,"Math"),"round",context,parentScope),ScriptRuntime.lastStoredScriptable(context),OptRuntime.wrapDouble(ScriptRuntime.toNumber(bruto_boleto)*ScriptRuntime.toNumber(percentScale)),context,parentScope))/ScriptRuntime.toNumber(percentScale));
				tarifas_cartao=OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context,parentScope,"Math"),"round",context,parentScope),ScriptRuntime.lastStoredScriptable(context),OptRuntime.wrapDouble(ScriptRuntime.toNumber(bruto_cartao)*ScriptRuntime.toNumber(percentScale)),context,parentScope))/ScriptRuntime.toNumber(percentScale));
				Double liquido_boleto;
				Double liquido_cartao;
				// The net amount is the amount minus amount times rate, with the fixed 0.4 not
				// included. The same 100 gives 100-2.9 = 97.10 for boleto and 100-6.4 = 93.60 for
				// card.
				liquido_boleto=OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor)-ScriptRuntime.toNumber(valor)*ScriptRuntime.toNumber(ScriptRuntime.name(context,parentScope,"tboleto")));
				liquido_cartao=OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor)-ScriptRuntime.toNumber(valor)*ScriptRuntime.toNumber(ScriptRuntime.name(context,parentScope,"tcartao")));
				Double net_boleto;
				Double net_cartao;
				net_boleto=OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context,parentScope,"Math"),"round",context,parentScope),ScriptRuntime.lastStoredScriptable(context),OptRuntime.wrapDouble(ScriptRuntime.toNumber(liquido_boleto)*ScriptRuntime.toNumber(percentScale)),context,parentScope))/ScriptRuntime.toNumber(percentScale));
				net_cartao=OptRuntime.wrapDouble(ScriptRuntime.toNumber(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context,parentScope,"Math"),"round",context,parentScope),ScriptRuntime.lastStoredScriptable(context),OptRuntime.wrapDouble(ScriptRuntime.toNumber(liquido_cartao)*ScriptRuntime.toNumber(percentScale)),context,parentScope))/ScriptRuntime.toNumber(percentScale));
				// Rows 0 and 1 both get the boleto figures, row 1 also gets the #D6F4FF
				// background, and row 2 gets the card figures. These indexes must exist in
				// TheTable.
				OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context,parentScope,"TheTable"),"updateRow",context,parentScope),ScriptRuntime.lastStoredScriptable(context),
					OptRuntime.zeroObj,
					ScriptRuntime.newObjectLiteral(new Object[]{"leftImage","title","color"},
						new Object[]{"bk.png",
							ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add((Object)ScriptRuntime.add("Você recebe: R$ ",net_boleto)," e paga R$ "),tarifa_boleto,context)," de tarifas"),"#000000"},
						new int[]{0,0,0},context,parentScope),context,parentScope);
				OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context,parentScope,"TheTable"),"updateRow",context,parentScope),ScriptRuntime.lastStoredScriptable(context),
					OptRuntime.oneObj,
					ScriptRuntime.newObjectLiteral(new Object[]{"leftImage","title","color","backgroundColor"},
						new Object[]{"bo.png",
							ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add((Object)ScriptRuntime.add("Você recebe: R$ ",net_boleto)," e paga R$ "),tarifa_boleto,context)," de tarifas"),"#000000","#D6F4FF"},
						new int[]{0,0,0,0},context,parentScope),context,parentScope);
				OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context,parentScope,"TheTable"),"updateRow",context,parentScope),ScriptRuntime.lastStoredScriptable(context),
					pickerIndexTwo,
					ScriptRuntime.newObjectLiteral(new Object[]{"leftImage","title","color"},
						new Object[]{"cc.png",
							ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add((Object)ScriptRuntime.add("Você recebe: R$ ",net_cartao)," e paga R$ "),tarifas_cartao,context)," de tarifas"),"#000000"},
						new int[]{0,0,0},context,parentScope),context,parentScope);
				// The keyboard is hidden only after a completed calculation; both alert paths
				// leave it open.
				OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context,parentScope,"Ti"),"UI",context,parentScope),"Android",context,parentScope),"hideSoftKeyboard",context,parentScope);
			}
			
		}
		else
		{
			Object obj40;
			Object obj94;
			obj40=ScriptRuntime.name(context,parentScope,"alertDialog");
			OptRuntime.callProp0(obj40,"show",context,parentScope);
			
			obj94=ScriptRuntime.name(context,parentScope,"valor1");
			// Setting value to null empties the input so the user can retype it.
			ScriptRuntime.setObjectProp(obj94,"value",null,context);
			
		}
		
		return Undefined.instance;
	}

	private static Object showExplanation(app owner, Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = owner.getParentScope();
		Object aqui;		
		aqui=(args.length<1?ScriptRuntime.padArguments(args,1):args)[0];
		OptRuntime.callProp0(ScriptRuntime.name(context,parentScope,"explicafatu"),"show",context,parentScope);
		
		return Undefined.instance;
	}

     public app() { int id_ = 0;
      functionId = id_;
    }

    /**
     * Every initFunctionN does the same initScriptFunction call, so the id only changes which
     * handler call dispatches to.
     */
    public app(Scriptable scope, Context cx, int id) {
		functionId = id;
        switch (functionId) {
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

	private final void initFunction1(Context cx, Scriptable scope_) {
		initScriptFunction(cx, scope_);
	}

	private final void initFunction2(Context cx, Scriptable scope_) {
		initScriptFunction(cx, scope_);
	}

	private final void initFunction3(Context cx, Scriptable scope_) {
		initScriptFunction(cx, scope_);
	}

	private final void initFunction4(Context cx, Scriptable scope_) {
		initScriptFunction(cx, scope_);
	}

	private final void initFunction5(Context cx, Scriptable scope_) {
		initScriptFunction(cx, scope_);
	}

	private final void initFunction6(Context cx, Scriptable scope_) {
		initScriptFunction(cx, scope_);
	}

	private final void initFunction7(Context cx, Scriptable scope_) {
		initScriptFunction(cx, scope_);
	}

	private final void initFunction8(Context cx, Scriptable scope_) {
		initScriptFunction(cx, scope_);
	}

    public static void main(String[] args) {
        // Runs the instance with functionId 0, which call routes to the main script.
        TiScriptRunner.main(new app(), args);
    }

    @Override
    public final Object call(Context cx, Scriptable scope_, Scriptable thisObj, Object[] args) {
        // Rhino needs a top-level call context. doTopCall sets it up and re-enters call, so the
        // switch runs on that second pass.
        if (!ScriptRuntime.hasTopCall(cx)) {
            return ScriptRuntime.doTopCall(this, cx, scope_, thisObj, args);
        }
        // Ids 1 to 8 select the handlers above. Id 0, set by the no-argument constructor, or any
        // other id runs the main script.
        switch(functionId) {
            case 1:
            {
                return composeFeedbackEmail(this, cx, scope_, thisObj, args);
            }
            case 2:
            {
                return shareOnTwitter(this, cx, scope_, thisObj, args);
            }
            case 3:
            {
                return shareOnFacebook(this, cx, scope_, thisObj, args);
            }
            case 4:
            {
                return openWebsite(this, cx, scope_, thisObj, args);
            }
            case 5:
            {
                return showAboutDialog(this, cx, scope_, thisObj, args);
            }
            case 6:
            {
                return onBillingTypeChanged(this, cx, scope_, thisObj, args);
            }
            case 7:
            {
                return calculateFees(this, cx, scope_, thisObj, args);
            }
            case 8:
            {
                return showExplanation(this, cx, scope_, thisObj, args);
            }
            default:
                return runMainScript(this, cx, scope_, thisObj, args);
        }
    }

    @Override
    public final Object exec (Context cx, Scriptable scope)
    {
        // The scope doubles as the this-object, and args is null.
        return call (cx, scope, scope, null);
    }

}
