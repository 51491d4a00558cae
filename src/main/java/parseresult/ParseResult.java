package parseresult;

/** What a link parser found in a video's page: the address of the video without the watermark. */
public final class ParseResult {
    public final String videoUrl;

    public ParseResult(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
