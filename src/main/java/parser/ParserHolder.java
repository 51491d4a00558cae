package parser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import parsecallback.ParseCallback;
import parseresult.ParseResult;

/**
 * Finds a video's address in the source of its page: the first match of the site's pattern (its first group
 * when it has one). parse() tells the callback and answers true when it found one, else answers false so that
 * the page is read again.
 */
public class ParserHolder {
    private final Pattern videoPattern;

    public ParserHolder(String videoPattern) {
        this.videoPattern = Pattern.compile(videoPattern);
    }

    public boolean parse(String html, ParseCallback callback) {
        if (html == null) {
            return false;
        }
        Matcher matcher = videoPattern.matcher(html);
        if (!matcher.find()) {
            return false;
        }
        String videoUrl = matcher.groupCount() > 0 ? matcher.group(1) : matcher.group();
        if (videoUrl == null || videoUrl.isEmpty()) {
            return false;
        }
        callback.onParsed(new ParseResult(videoUrl));
        return true;
    }
}
