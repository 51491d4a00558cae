package widget;

import android.view.View;

import java.util.List;

public abstract class HomeFragmentHolder<T> {

    public final List<T> items;

    public HomeFragmentHolder(List<T> items) {
        this.items = items;
    }

    public abstract View getView(int position);
}
