/*
 * Shows UserData rows from tg_layout with the phone, the nickname and a trimmed creation time. add
 * replaces the held list with the caller's list. append adds items onto whichever list is
 * currently held. Both then redraw every row.
 */
package movie.lj.newlinkin.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.mvp.model.bean.UserData;

public class TGRecyclerViewAdapter extends RecyclerView.Adapter<TGRecyclerViewAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so nothing is drawn before the first add or append.
     */
    private List<UserData> mEntityList = new ArrayList<>();
    public TGRecyclerViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void add(List<UserData> list) {
        // Keeps the caller's list reference, so later edits to that list show up once the adapter
        // is notified.
        mEntityList = list;
        notifyDataSetChanged();
    }
    public void append(List<UserData> datas) {

        // After add, this writes into the list the caller passed in. If that list does not support
        // addAll, this throws.
        mEntityList.addAll(datas);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.tg_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.phone.setText(mEntityList.get(position).getMobilePhone());
        holder.name.setText(mEntityList.get(position).getNickName() + "");
        // The timestamp needs at least 19 characters. For example, a value with seconds and
        // fractions keeps only the part up to the seconds, with the "T" turned into a space.
        final String substring = mEntityList.get(position).getCreateTime().replace("T", " ").substring(0, 19);
        holder.time.setText(substring + "");

    }

    @Override
    public int getItemCount() {
        return mEntityList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name, time, phone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            phone = itemView.findViewById(R.id.mPhone);
            name =  itemView.findViewById(R.id.mName);
            time = itemView.findViewById(R.id.mTime);

        }
    }
}
