package ticker;

import com.robinhood.ticker.TickerUtils;

/**
 * Stands for Ticker's TickerUtils (com.robinhood.ticker 2.0.4).
 */
public final class TickerCharacters {
    /** = TickerUtils.provideNumberList(). */
    public static String characterList() {
        return TickerUtils.provideNumberList();
    }
}
