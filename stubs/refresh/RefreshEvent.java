package refresh;

/**
 * Stands for SmartRefreshLayout 1.x's {@code com.scwang.smartrefresh.layout.api.RefreshLayout} (not served), the
 * layout as its refresh and load-more listeners receive it. The one type of that name: the
 * {@code app.refresh.RefreshEvent} and {@code app.events.RefreshEvent} spellings are pointed here.
 * No member of it is called.
 */
public interface RefreshEvent {
}
