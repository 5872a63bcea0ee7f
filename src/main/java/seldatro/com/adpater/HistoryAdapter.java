/*
 * Binds a list of saved calculation strings, each of the form expression=result, to history rows
 * and routes taps to a single onClicklistner callback with the row position and a text argument.
 * onBindViewHolder splits each item on "=" to fill the expression and result views, and it wires
 * their taps to pass the matching part. A tap on the whole row passes an empty string instead.
 * Item count and contents are read straight from the list given to the constructor.
 */
package seldatro.com.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import seldatro.com.R;
import seldatro.com.listner.onClicklistner;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    public static final String TAG = "CurrencyAdapter";
    Context context;
    private onClicklistner onClicklistner;
    /**
     * Held as given rather than copied, so getItemCount and binding always reflect the caller's
     * current list.
     */
    private List<String> data;

    public HistoryAdapter(Context context, List<String> data, onClicklistner onClicklistener) {
        this.context = context;
        this.data = data;
        this.onClicklistner = onClicklistener;
    }

    @Override
    public HistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HistoryAdapter.ViewHolder holder, final int position) {
        final String item = data.get(position);
        final String[] separated;
        // The "NO MEMORY" row clears the result text and per-field clicks of a recycled row.
        if (!item.equals("NO MEMORY")) {
            // Every item other than the placeholder needs an "=" with text after it, because
            // separated[1] is read. Example: "12*3=36" shows "12*3" and "=36", and taps pass
            // "12*3" or "36".
            separated = item.split("=");
            holder.expression_tv.setText(separated[0]);
            holder.result_tv.setText("="+separated[1]);
            holder.expression_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time and is passed to the callback
                    // unchanged.
                    onClicklistner.callback(position, separated[0]);
                }
            });
            holder.result_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClicklistner.callback(position, separated[1]);
                }
            });
        }
        else {
            holder.expression_tv.setText(item);
            holder.result_tv.setText("");
            holder.expression_tv.setOnClickListener(null);
            holder.result_tv.setOnClickListener(null);
        }
        // Set on every bind, including the placeholder row; it passes an empty string, unlike the
        // expression and result taps, which pass their text.
        holder.top_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onClicklistner.callback(position, "");
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView expression_tv, result_tv;
        private ImageView copy_result;
        public ImageView copy_expression;
        private LinearLayout top_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            expression_tv = itemView.findViewById(R.id.expression_tv);
            result_tv = itemView.findViewById(R.id.result_tv);
            copy_expression = itemView.findViewById(R.id.copy_expression);
            copy_result = itemView.findViewById(R.id.copy_result);
            top_ll = itemView.findViewById(R.id.top_ll);

        }
    }
}
