/*
 * Binds a list of quote items, where a null entry stands for a loading row. Each quote row's
 * clicks go to one listener with the adapter position, a click code and an empty content id.
 */
package com.jaltazo.videomaster.videocreator.selnetro.notifi;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.util.ArrayList;

/**
 * Quote cards on their colour; a null item is the "loading more" row. Clicks report 0 for the
 * card, 51 copy, 52 WhatsApp and 53 share.
 */
public class AdapterTab3InfoNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<DataNewsMaker.NewsList> items;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, int clickID, String contentID);
    }

    public AdapterTab3InfoNews(Context context, ArrayList<DataNewsMaker.NewsList> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // 99 and 1 are only view-type codes; onCreateViewHolder uses them to pick the layout.
        return items.get(position) == null ? 99 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // ViewHolder is abstract, so the loading row uses an empty anonymous subclass that binds
        // nothing.
        if (viewType == 99) return new RecyclerView.ViewHolder(inflater.inflate(R.layout.row_loading_more, parent, false)) {};
        return new QuoteHolder(inflater.inflate(R.layout.row_quote, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The loading row has no data to show.
        if (!(holder instanceof QuoteHolder)) return;
        DataNewsMaker.NewsList item = items.get(position);
        QuoteHolder quote = (QuoteHolder) holder;
        // getColorHex must give a colour that Color.parseColor accepts, such as #RRGGBB; anything
        // else throws IllegalArgumentException.
        quote.itemView.setBackgroundColor(Color.parseColor(item.getColorHex()));
        quote.quoteText.setText(item.getQuotes());
        quote.authorText.setText(item.getAuthor());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class QuoteHolder extends RecyclerView.ViewHolder {
        public final TextView quoteText, authorText;

        public QuoteHolder(View view) {
            super(view);
            quoteText = view.findViewById(R.id.txtQuote);
            authorText = view.findViewById(R.id.txtAuthor);
            // Listeners are set once per holder, not once per bind, and each one reads the
            // listener and the position at click time.
            click(view, 0);
            click(view.findViewById(R.id.txtCopy), 51);
            click(view.findViewById(R.id.txtWhatsapp), 52);
            click(view.findViewById(R.id.txtShare), 53);
        }

        private void click(View view, int clickID) {
            view.setOnClickListener(v -> {
                // The position is read at click time, so it follows insertions and removals; it
                // can be -1 (NO_POSITION) while the row's data has changed and the layout hasn't
                // caught up.
                if (listener != null) listener.onItemClick(getAdapterPosition(), clickID, "");
            });
        }
    }
}
