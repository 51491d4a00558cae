package app.net;

import androidx.annotation.NonNull;

import java.util.List;

import app.pool.Clearer;

public class ListClearer implements Clearer {
    @Override
    public void clear(@NonNull Object object) {
        List<?> list = (List<?>)object;
        list.clear();
    }
}
