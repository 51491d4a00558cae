package app.svgparse;

import org.xml.sax.SAXException;

public class SvgSaxException extends SAXException {
    public SvgSaxException(String str)
    {
        super(str);
    }

    public SvgSaxException(String str, Exception exc)
    {
        super(str, exc);
    }
}
