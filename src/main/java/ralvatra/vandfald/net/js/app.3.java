package ralvatra.vandfald.net.js;

import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;

public class app extends NativeFunction implements Script
{
    private int _id;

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
}
