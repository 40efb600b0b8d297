/*
 * Displays a fixed array of SymbolItem entries in a RecyclerView, each row pairing a name label
 * with an image resource. The adapter is typed to its own holder, so onBindViewHolder needs no
 * cast. The array is held by reference, and the adapter has no method to replace it.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.rtoownerinfo.R;

import model.SymbolItem;

public class SymbolAdapter extends RecyclerView.Adapter<SymbolAdapter.SymbolViewHolder>{

    private SymbolItem[] symbols;
    public SymbolAdapter(SymbolItem[] symbols){
        this.symbols = symbols;
    }

    @Override
    public SymbolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SymbolViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rto_symbol_list_data, parent, false));
    }

    @Override
    public void onBindViewHolder(SymbolViewHolder holder, int position) {
        holder.symbolText.setText(symbols[position].getName());
        // getImageResId must return a drawable resource id, which is passed straight to the
        // ImageView.
        holder.symbolImage.setImageResource(symbols[position].getImageResId());
    }

    @Override
    public int getItemCount() {
        return symbols.length;
    }

    /**
     * Static, so a holder keeps no reference to its adapter.
     */
    public static class SymbolViewHolder extends RecyclerView.ViewHolder{
        public TextView symbolText;
        public ImageView symbolImage;
        public SymbolViewHolder(View itemView) {
            super(itemView);
            symbolImage = itemView.findViewById(R.id.imglist);
            symbolText = itemView.findViewById(R.id.textList);
        }
    }
}
