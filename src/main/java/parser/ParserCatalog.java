package parser;

import app.listeners.StringDecryptor;

/**
 * The table of link parsers, one per site of the screen (Douyin, Kuaishou); a link takes the first entry whose
 * domain it contains. The domains and the page patterns are hidden strings.
 */
public final class ParserCatalog {
    public static final ParserItem[] entries = {
            new ParserItem(StringDecryptor.decrypt(""), new ParserHolder(StringDecryptor.decrypt(""))),
            new ParserItem(StringDecryptor.decrypt(""), new ParserHolder(StringDecryptor.decrypt(""))),
    };

    private ParserCatalog() {
    }
}
