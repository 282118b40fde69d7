// Stand-in for the page holder of the banner pager (zhpan BannerViewPager's holder, kept under this package by the
// app), which no registry serves. Holds one page view and finds its child views once.
package banner.pager.core;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BannerPageHolder<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BannerPageHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** The child view with this id, looked up once and then kept. */
    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
