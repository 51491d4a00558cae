package parser;

/** The parsers' owner that DeWatermark1Activity keeps; the parsers themselves are in ParserCatalog.entries. */
public final class ParserRegistry {
}
