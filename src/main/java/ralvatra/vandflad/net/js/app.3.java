package ralvatra.vandflad.net.js;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;

/**
 * Each instance stands for one function of the script, chosen by _id; any id other than 1 to 8
 * takes the default branch, which describes the top-level script.
 */
public class app extends NativeFunction implements Script{
private int _id;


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
        // The top-level script has 25 slots and no parameters, so all of slots 0 to 24 are
        // variables.
        default: return 25;
    }
}

@Override
public int getParamCount() {
    // Parameters come first in the slots, so slot 0 is the single parameter "e" for ids 1 to 8.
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

@Override
public boolean getParamOrVarConst(int i) {
    // No slot in any function is constant.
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

@Override
public int getLanguageVersion() {
    return 0;
}

@Override
public String getParamOrVarName(int i) {
    switch (_id) {
        case 1: return "e";
        case 2:
        {
            switch (i) {
                case 1: return "emailDialog";
                // Slot 1 is a variable here, since id 2 has two slots but only one parameter.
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
                // This also covers slot 0, so slots 0 to 24 give 25 names, matching
                // getParamAndVarCount.
                default: return "tabGroup";
            }
        }
    }
}

@Override
public String getFunctionName() {
    switch (_id) {
        // Every function, including the top-level one, reports an empty name.
        default: return "";
    }
}

}
