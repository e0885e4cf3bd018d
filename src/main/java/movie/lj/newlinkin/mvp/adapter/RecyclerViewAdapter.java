/*
 * Binds a list of notices to rows inflated from messages_layout. add swaps in a new list and
 * redraws every row. Each bind fills the details, the title and a trimmed timestamp, and shows or
 * hides the hd image according to the notice's state. A click passes the row's fields to the click
 * listener and hides hd. A long press passes the notice's NID and its position to the long-press
 * listener. Both listeners are plain fields that are called without a null check, so they have to
 * be set before the user can touch a row.
 */
package movie.lj.newlinkin.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.mvp.model.bean.ZXMessage;

/**
 * Shows ZXMessage.Notice items and forwards clicks and long presses to the listeners registered
 * through setOnItemClickListener and setOnItemLongClickListener.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 until add is called.
     */
    private List<ZXMessage.Notice> mEntityList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public RecyclerViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void add(List<ZXMessage.Notice> list) {
         // Keeps the caller's list object itself. Passing null makes the next getItemCount call
         // throw.
         mEntityList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.messages_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.data.setText(mEntityList.get(position).getDetails());
        // Concatenating with "" shows a null title as the text "null" instead of failing.
        holder.title.setText(mEntityList.get(position).getTitle() + "");
        // Every "T" becomes a space and the first 19 characters are kept, so an ISO timestamp with
        // seconds reads as yyyy-MM-dd HH:mm:ss. A string shorter than 19 characters throws
        // StringIndexOutOfBoundsException.
        final String substring = mEntityList.get(position).getCreateTime().replace("T", " ").substring(0, 19);
        holder.date.setText(substring + "");
        // Only state 1 hides hd. Both branches are needed because recycled holders keep the
        // visibility set by their last bind.
        if (mEntityList.get(position).getState() == 1) {
            holder.hd.setVisibility(View.GONE);
        } else {
            holder.hd.setVisibility(View.VISIBLE);
        }
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called before the first click; the position is
                // the one captured at bind time.
                onItemClickListener.onItemClick(mEntityList.get(position).getDetails(), substring,
                        mEntityList.get(position).getTitle(), mEntityList.get(position).getNID());
                // Only the view changes here. The Notice's state is left as it was, so a later
                // rebind shows hd again unless the data is updated.
                holder.hd.setVisibility(View.GONE);
            }
        });
        //长按事件
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // setOnItemLongClickListener must have been called before a long press.
                onItemLongClickListener.onItemLongClick(mEntityList.get(position).getNID(), position);
                // Returning true consumes the long press, so the click listener does not also fire
                // for it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mEntityList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so each bind avoids findViewById.
         */
        private final TextView data, date, title;
        private final ImageView hd;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            data = itemView.findViewById(R.id.tv_dataa);
            date = itemView.findViewById(R.id.tv_date);
            title = itemView.findViewById(R.id.tv_title);
            hd = itemView.findViewById(R.id.m_hd);
        }
    }

    /**
     * 监听事件,接口
     */

    public interface OnItemClickListener {
        /**
         * date is the formatted string built at bind time, not the raw createTime.
         */
        void onItemClick(String details, String date, String title, int id);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int id, int position);
    }
}
