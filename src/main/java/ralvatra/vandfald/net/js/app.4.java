package ralvatra.vandfald.net.js;

import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;

// This file is an excerpt of a larger class. It holds the function-metadata overrides
// that describe parameter counts, variable counts, names and constness for each function id.
public class app extends NativeFunction implements Script
{

	/**
	 * Selects which function's metadata these overrides describe: 1 to 8 have their own entries
	 * and every other id shares the default tables.
	 */
	private int _id;

	@Override
	public String getFunctionName()
	{
		switch (_id) {

			default:
				return "";

		}

	}

	@Override
	public int getLanguageVersion()
	{
		// 0 equals Rhino's Context.VERSION_DEFAULT.
		return 0;
	}

	@Override
	public int getParamAndVarCount()
	{
		// Each count must equal the number of names the matching branch of getParamOrVarName
		// returns, e.g. id 7 has 6 (e plus five locals) and the default has 25 (indexes 0 to 24).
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
				return 25;

		}

	}

	@Override
	public int getParamCount()
	{
		// Ids 1 to 8 each take one parameter, slot 0; all further slots are locals, and the
		// default takes none.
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
		// Case labels without a body fall through to the default, so every slot of every function
		// reports non-const.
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
		// An out-of-range index yields the slot-0 name rather than failing.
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
