package ralvatra.vandflad.net.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class app extends NativeFunction implements Script
{
	/**
	 * Scale for two-decimal rounding: values are multiplied by this before Math.round and divided
	 * by it after.
	 */
	private static java.lang.Integer aboutAppLeft = new Integer(100);
	/**
	 * Table row index that receives the card result.
	 */
	private static java.lang.Integer cardRowIndex = new Integer(2);
	/**
	 * Rates come in boleto/card pairs per billing tier and are read only in calculateFees.
	 */
	private static java.lang.Double boletoRateLow = OptRuntime.wrapDouble(0.029);
	private static java.lang.Double cardRateLow = OptRuntime.wrapDouble(0.064);
	private static java.lang.Double boletoRateMid = OptRuntime.wrapDouble(0.026);
	private static java.lang.Double cardRateMid = OptRuntime.wrapDouble(0.061);
	private static java.lang.Double boletoRateHigh = OptRuntime.wrapDouble(0.022);
	private static java.lang.Double boletoRateTop = OptRuntime.wrapDouble(0.019);
	private static java.lang.Double cardRateTop = OptRuntime.wrapDouble(0.054);
	/**
	 * Fixed amount added to each percentage fee before rounding.
	 */
	private static java.lang.Double discountFactor = OptRuntime.wrapDouble(0.4);
	private int _id;
	/**
	 * Handler bodies read their own arguments only through _args; scope and thisObj are passed but
	 * only the function's parent scope is used for name lookups.
	 */
	private static Object openWebsite(app _s, Context _cx, Scriptable _scope, Scriptable _thisObj, Object[] _args)
	{
		Scriptable _parent = _s.getParentScope();
		// Padding guarantees _args[0] can be read even when the event fires with no arguments.
		if (_args.length < 1) {
				_args = ScriptRuntime.padArguments(_args, 1);
		}
		Object _ref;

		_ref = ScriptRuntime.name(_cx, _parent, "Titanium");
		_ref = ScriptRuntime.getObjectProp(_ref, "Platform", _cx, _parent);
		_ref = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(_ref, "openURL", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), "http://calcdev.example", _cx, _parent);
		return Undefined.instance;
	}
	private static Object sendFeedbackEmail(app _s, Context _cx, Scriptable _scope, Scriptable _thisObj, Object[] _args)
	{
		Scriptable _parent = _s.getParentScope();
		if (_args.length < 1) {
				_args = ScriptRuntime.padArguments(_args, 1);
		}
		Object email = Undefined.instance;

		email = ScriptRuntime.name(_cx, _parent, "Titanium");
		email = ScriptRuntime.getObjectProp(email, "UI", _cx, _parent);
		email = OptRuntime.callProp0(email, "createEmailDialog", _cx, _parent);
		ScriptRuntime.setObjectProp(email, "subject", "Olá do RalvaTra", _cx);
		ScriptRuntime.setObjectProp(email, "toRecipients", OptRuntime.newArrayLiteral(new Object[] { "clientes@calcdev.example" }, null, 0, _cx, _parent), _cx);
		ScriptRuntime.setObjectProp(email, "messageBody", "Escreva o que achou do programa, sugestões e críticas!\n" + "Em breve lhe responderemos!", _cx);
		OptRuntime.callProp0(email, "open", _cx, _parent);
		return Undefined.instance;
	}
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
	 * Picker change handler: stores the first element of the event's selectedValue in the
	 * script-level tipofaturamento read by calculateFees. An event without selectedValue makes the
	 * element read throw.
	 */
	private static Object setBillingType(app _s, Context _cx, Scriptable _scope, Scriptable _thisObj, Object[] _args)
	{
		Scriptable _parent = _s.getParentScope();
		if (_args.length < 1) {
				_args = ScriptRuntime.padArguments(_args, 1);
		}
		Object _ref;
		Scriptable _bound;

		_bound = ScriptRuntime.bind(_cx, _parent, "tipofaturamento");
		_ref = ScriptRuntime.getObjectProp(_args[0], "selectedValue", _cx, _parent);
		_ref = ScriptRuntime.getObjectElem(_ref, OptRuntime.zeroObj, _cx, _parent);
		_ref = ScriptRuntime.setName(_bound, _ref, _cx, _parent, "tipofaturamento");
		return Undefined.instance;
	}
	/**
	 * Reads the amount from valor1, picks rates by tipofaturamento, and writes the net amount and
	 * fee for each payment type into TheTable.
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
		valor = ScriptRuntime.getObjectProp(_ref, "value", _cx, _parent);
		_ref = OptRuntime.callName(new Object[] { valor }, "isNaN", _cx, _parent);
		// isNaN coerces the text first, so only input that cannot convert to a number takes the
		// else branch, which shows the alert and clears the field.
		if (!ScriptRuntime.toBoolean(_ref)) {
			_ref = valor;
			// Input that is null, undefined or converts to zero under loose equality shows the
			// alert instead of computing fees.
			if (_ref == null
			|| _ref == Undefined.instance
			|| ScriptRuntime.eq(_ref, OptRuntime.zeroObj)) {
				_ref = ScriptRuntime.name(_cx, _parent, "alertDialog");
				_ref = OptRuntime.callProp0(_ref, "show", _cx, _parent);
			} else {
				// pick the boleto and card rates for the selected monthly billing tier
				if (ScriptRuntime.eq(ScriptRuntime.name(_cx, _parent, "tipofaturamento"), "Menor que R$4.000,00")) {
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tboleto"), boletoRateLow, _cx, _parent, "tboleto");
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tcartao"), cardRateLow, _cx, _parent, "tcartao");
				}
				if (ScriptRuntime.eq(ScriptRuntime.name(_cx, _parent, "tipofaturamento"), "> R$4.000,00")) {
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tboleto"), boletoRateMid, _cx, _parent, "tboleto");
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tcartao"), cardRateMid, _cx, _parent, "tcartao");
				}
				if (ScriptRuntime.eq(ScriptRuntime.name(_cx, _parent, "tipofaturamento"), "> R$20.000,00")) {
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tboleto"), boletoRateHigh, _cx, _parent, "tboleto");
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tcartao"), cardRateMid, _cx, _parent, "tcartao");
				}
				if (ScriptRuntime.eq(ScriptRuntime.name(_cx, _parent, "tipofaturamento"), "> R$100.000,00")) {
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tboleto"), boletoRateTop, _cx, _parent, "tboleto");
					_ref = ScriptRuntime.setName(ScriptRuntime.bind(_cx, _parent, "tcartao"), cardRateTop, _cx, _parent, "tcartao");
				}
				// fee = value * rate + fixed fee
				_ref = ScriptRuntime.name(_cx, _parent, "tboleto");
				_ref = OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor) * ScriptRuntime.toNumber(_ref));
				// Example for 1000 on the lowest tier: boleto 1000 * 0.029 = 29, plus 0.4 gives
				// 29.4; card 1000 * 0.064 = 64, plus 0.4 gives 64.4.
				valorBoleto = ScriptRuntime.add(_ref, discountFactor, _cx);
				_ref = ScriptRuntime.name(_cx, _parent, "tcartao");
				_ref = OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor) * ScriptRuntime.toNumber(_ref));
				valorCartao = ScriptRuntime.add(_ref, discountFactor, _cx);
				// round to two decimal places
				_ref = ScriptRuntime.name(_cx, _parent, "Math");
				// Scaling by aboutAppLeft (100) before Math.round and dividing after keeps two
				// decimals, e.g. 29.4 * 100 = 2940, rounds to 2940, and gives back 29.4.
				_ref = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(_ref, "round", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(valorBoleto) * ScriptRuntime.toNumber(aboutAppLeft)), _cx, _parent);
				tarifaBoleto = OptRuntime.wrapDouble(ScriptRuntime.toNumber(_ref) / ScriptRuntime.toNumber(aboutAppLeft));
				_ref = ScriptRuntime.name(_cx, _parent, "Math");
				_ref = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(_ref, "round", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(valorCartao) * ScriptRuntime.toNumber(aboutAppLeft)), _cx, _parent);
				tarifaCartao = OptRuntime.wrapDouble(ScriptRuntime.toNumber(_ref) / ScriptRuntime.toNumber(aboutAppLeft));
				// net amount = value - value * rate
				_ref = ScriptRuntime.name(_cx, _parent, "tboleto");
				// Only the percentage is subtracted here, so for 1000 on the lowest tier this
				// gives 971 for boleto and 936 for card.
				liquidoBoleto = OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor) - ScriptRuntime.toNumber(valor) * ScriptRuntime.toNumber(_ref));
				_ref = ScriptRuntime.name(_cx, _parent, "tcartao");
				liquidoCartao = OptRuntime.wrapDouble(ScriptRuntime.toNumber(valor) - ScriptRuntime.toNumber(valor) * ScriptRuntime.toNumber(_ref));
				_ref = ScriptRuntime.name(_cx, _parent, "Math");
				_ref = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(_ref, "round", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(liquidoBoleto) * ScriptRuntime.toNumber(aboutAppLeft)), _cx, _parent);
				valorBoletoDesc = OptRuntime.wrapDouble(ScriptRuntime.toNumber(_ref) / ScriptRuntime.toNumber(aboutAppLeft));
				_ref = ScriptRuntime.name(_cx, _parent, "Math");
				_ref = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(_ref, "round", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.wrapDouble(ScriptRuntime.toNumber(liquidoCartao) * ScriptRuntime.toNumber(aboutAppLeft)), _cx, _parent);
				valorCartaoDesc = OptRuntime.wrapDouble(ScriptRuntime.toNumber(_ref) / ScriptRuntime.toNumber(aboutAppLeft));
				_ref = ScriptRuntime.add("Você recebe: R$ ", valorBoletoDesc);
				_ref = ScriptRuntime.add(_ref, " e paga R$ ");
				_ref = ScriptRuntime.add(_ref, tarifaBoleto, _cx);
				_ref = ScriptRuntime.add(_ref, " de tarifas");
				// Rows are addressed by fixed index (0, 1, then cardRowIndex 2), so the table must
				// already have at least three rows in this order.
				_ref = ScriptRuntime.newObjectLiteral(new Object[] { "leftImage", "title", "color" }, new Object[] { "bk.png", _ref, "#000000" }, new int[] { 0, 0, 0 }, _cx, _parent);
				_ref = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _parent, "TheTable"), "updateRow", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.zeroObj, _ref, _cx, _parent);
				_ref = ScriptRuntime.add("Você recebe: R$ ", valorBoletoDesc);
				_ref = ScriptRuntime.add(_ref, " e paga R$ ");
				_ref = ScriptRuntime.add(_ref, tarifaBoleto, _cx);
				_ref = ScriptRuntime.add(_ref, " de tarifas");
				_ref = ScriptRuntime.newObjectLiteral(new Object[] { "leftImage", "title", "color", "backgroundColor" }, new Object[] { "bo.png", _ref, "#000000", "#D6F4FF" }, new int[] { 0, 0, 0, 0 }, _cx, _parent);
				_ref = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _parent, "TheTable"), "updateRow", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), OptRuntime.oneObj, _ref, _cx, _parent);
				_ref = ScriptRuntime.add("Você recebe: R$ ", valorCartaoDesc);
				_ref = ScriptRuntime.add(_ref, " e paga R$ ");
				_ref = ScriptRuntime.add(_ref, tarifaCartao, _cx);
				_ref = ScriptRuntime.add(_ref, " de tarifas");
				_ref = ScriptRuntime.newObjectLiteral(new Object[] { "leftImage", "title", "color" }, new Object[] { "cc.png", _ref, "#000000" }, new int[] { 0, 0, 0 }, _cx, _parent);
				_ref = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(_cx, _parent, "TheTable"), "updateRow", _cx, _parent), ScriptRuntime.lastStoredScriptable(_cx), cardRowIndex, _ref, _cx, _parent);
				_ref = ScriptRuntime.name(_cx, _parent, "Ti");
				_ref = ScriptRuntime.getObjectProp(_ref, "UI", _cx, _parent);
				_ref = ScriptRuntime.getObjectProp(_ref, "Android", _cx, _parent);
				// The keyboard is hidden only after a successful calculation; both alert paths
				// leave it open.
				_ref = OptRuntime.callProp0(_ref, "hideSoftKeyboard", _cx, _parent);
			}
		} else {
			_ref = ScriptRuntime.name(_cx, _parent, "alertDialog");
			_ref = OptRuntime.callProp0(_ref, "show", _cx, _parent);
			_ref = ScriptRuntime.setObjectProp(ScriptRuntime.name(_cx, _parent, "valor1"), "value", null, _cx);
		}
		return Undefined.instance;
	}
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
	public app()
	{
		_id = 0;
	}
	/**
	 * The flag becomes _id, which call uses to choose the body to run: 1 to 8 select a handler,
	 * and any other value runs the script body. Every init branch does the same setup.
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
	 * Entry point for every function object of this class; behavior depends only on _id.
	 */
	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Rhino needs an active top-level call on the context; without one the call is rerouted
		// through doTopCall, which re-enters this method.
		if (!ScriptRuntime.hasTopCall(cx)) {
			return ScriptRuntime.doTopCall(this,cx,scope,thisObj,args);
		}
		Object result;
		// dispatch to the script body or one of its event handlers by function id
		switch (_id) {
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
	@Override
	public final Object exec(Context cx, Scriptable scope)
	{
		// Runs the script with the scope itself as this.
		return call(cx, scope, scope, null);
	}
	public static void main(String[] args)
	{
		// The no-arg constructor leaves _id at 0, so this instance runs the script body.
		TiScriptRunner.main(new app(), args);
	}
}
