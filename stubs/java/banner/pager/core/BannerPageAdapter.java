// Stand-in for the page adapter of the banner pager (zhpan BannerViewPager's adapter, kept under this package by the
// app), which no registry serves. A subclass names the page layout and binds one item; this class inflates the pages,
// maps a pager position to the item (when looping, the positions run on past the list and wrap round) and reports
// page clicks with the item's position.
package banner.pager.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerPageAdapter<T> extends RecyclerView.Adapter<BannerPageHolder<T>> {
    /** Pager positions while looping; the pager starts in the middle so it can go both ways. */
    public static final int LOOP_COUNT = 500_000;

    protected final List<T> data = new ArrayList<>();
    private boolean canLoop = true;
    private BannerViewPager.OnPageClickListener pageClickListener;

    /** The layout of a page of this view type. */
    public abstract int getLayoutId(int viewType);

    /** Binds one item; position is the item's index in the list, pageSize the list's size. */
    public abstract void bindData(BannerPageHolder<T> holder, T data, int position, int pageSize);

    /** The view type of the item at this list index; one type unless a subclass says otherwise. */
    public int getViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public BannerPageHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BannerPageHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerPageHolder<T> holder, int position) {
        final int real = getRealPosition(position);
        bindData(holder, data.get(real), real, data.size());
        holder.itemView.setOnClickListener(v -> {
            if (pageClickListener != null) {
                pageClickListener.onPageClick(v, real);
            }
        });
    }

    @Override
    public int getItemCount() {
        return isLooping() ? LOOP_COUNT : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(getRealPosition(position));
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public int getListSize() {
        return data.size();
    }

    public int getRealPosition(int position) {
        int size = data.size();
        return size == 0 ? 0 : position % size;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Loops only with more than one page. */
    public boolean isLooping() {
        return canLoop && data.size() > 1;
    }

    public void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        this.pageClickListener = listener;
    }
}
