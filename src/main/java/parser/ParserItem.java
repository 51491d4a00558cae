package parser;

/** One entry of the parser table: the site's domain, which a link must contain, and the parser of its pages. */
public final class ParserItem {
    public final String domain;
    public final ParserHolder parser;

    public ParserItem(String domain, ParserHolder parser) {
        this.domain = domain;
        this.parser = parser;
    }
}
