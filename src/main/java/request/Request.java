package request;

/**
 * A download as its HTTP connection sees it: location is the address to fetch, moved on by
 * app.net.NetUtils.followRedirects when the server redirects.
 */
public class Request {
    public String location;

    public Request(String location) {
        this.location = location;
    }
}
