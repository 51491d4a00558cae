package app.svgparse;

public class SvgParseException extends Exception {
    public SvgParseException(String s)
    {
        super(s);
    }
}
