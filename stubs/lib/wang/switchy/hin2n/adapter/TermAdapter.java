/*
 * Stand-in for the n2n VPN library (wang.switchy.hin2n), which no registry serves: a plain
 * replacement with the members this app calls. No tunnel and no native code.
 */
package wang.switchy.hin2n.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The edge's log, one TextView per line. */
public class TermAdapter extends RecyclerView.Adapter<TermAdapter.LineHolder> {
    private List<String> data;

    public TermAdapter(List<String> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public List<String> getData() {
        return data;
    }

    public void setNewInstance(List<String> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView line = new TextView(parent.getContext());
        line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LineHolder(line);
    }

    @Override
    public void onBindViewHolder(@NonNull LineHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class LineHolder extends RecyclerView.ViewHolder {
        LineHolder(TextView itemView) {
            super(itemView);
        }
    }
}
