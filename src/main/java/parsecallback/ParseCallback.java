package parsecallback;

import parseresult.ParseResult;

/** Told by a parser.ParserHolder what it found in a page. */
public interface ParseCallback {
    void onParsed(ParseResult result);
}
