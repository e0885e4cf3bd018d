/*
 * Shows LxPageData rows from lwriter_layout with a trimmed creation time, a name and a signed
 * amount followed by "HDW". add appends to the held list, and replace swaps in a new list. Both
 * redraw every row. An amount containing "-" is shown as it is in one color; any other amount gets
 * a "+" prefix and a second color.
 */
package movie.lj.newlinkin.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.mvp.model.bean.LxPageData;

public class XRecyclerViewAdapter extends RecyclerView.Adapter<XRecyclerViewAdapter.ViewHolder> {
    /**
     * Starts empty. replace can later point this field at a caller's list, and add then appends
     * into that list.
     */
    private List<LxPageData> mEntityList = new ArrayList<>();
    private Context mContext;

    public XRecyclerViewAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Appends to the held list, while replace swaps in the caller's list reference.
     */
    public void add(List<LxPageData> list) {
        mEntityList.addAll(list);
        notifyDataSetChanged();
    }



   public void replace(List<LxPageData> list) {
       // Passing null makes getItemCount throw on the next layout pass.
       mEntityList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.lwriter_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Needs at least 19 characters after the "T" is replaced, or substring throws.
        final String substring = mEntityList.get(position).getCreateTime().replace("T", " ").substring(0, 19);
        holder.date.setText(substring + "");
        holder.name.setText(mEntityList.get(position).getFloName() + "");

        String str = mEntityList.get(position).getJDValue();
        // The "-" check looks anywhere in the text, not only at the start. For example, "-5" shows
        // "-5HDW" and "5" shows "+5HDW". A null value throws here.
        if (str.contains("-")) {
            holder.number.setText(str + "HDW");
            holder.number.setTextColor(Color.parseColor("#FFAEB2B8"));// 减积分
        } else {
            holder.number.setText("+" + str + "HDW");
            holder.number.setTextColor(Color.parseColor("#FF27C9E3"));// 加积分
        }

    }

    @Override
    public int getItemCount() {
        return mEntityList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name, date, number;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.m_Name);
            date = itemView.findViewById(R.id.m_Date);
            number = itemView.findViewById(R.id.m_Number);

        }
    }

}
