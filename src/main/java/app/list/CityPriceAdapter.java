/*
 * Displays city fuel prices in a RecyclerView, one row per CityPrice, using the row layout the
 * caller passes in. The list is held by reference and can be replaced through setItems, which
 * redraws every row. The layout must contain the four label ids the view holder looks up, or
 * setText in onBindViewHolder fails on a null view.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.rtoownerinfo.R;

import model.CityPrice;

import java.util.List;

public class CityPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

     public List<CityPrice> cities;
     int layoutId;

    public CityPriceAdapter(Context context, int layoutId, List<CityPrice> cities){
        this.layoutId = layoutId;
        this.cities = cities;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 1, so all rows share one kind of holder and onCreateViewHolder
        // never has to check viewType.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityPriceViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       CityPrice city = cities.get(position);
       CityPriceViewHolder priceHolder = (CityPriceViewHolder)holder;
       // The trailing comma separates the city from the state label beside it, for example
       // "Springfield," followed by the state name.
       priceHolder.cityName.setText(city.getCityName() + ",");
       priceHolder.stateName.setText(city.getStateName());
       // Two decimals and a trailing space, so 101.5 shows as "101.50 ". String.format without a
       // Locale uses the device locale, so some devices show a comma as the decimal separator.
       priceHolder.petrolPrice.setText(String.format("%.2f ", city.getPetrolPrice()));
       priceHolder.dieselPrice.setText(String.format("%.2f ", city.getDieselPrice()));
    }

    /**
     * Swaps in the caller's list without copying it, then redraws every row because there is no
     * per-item diff.
     */
    public void setItems(List<CityPrice> cityPrices) {
        cities = cityPrices;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public class CityPriceViewHolder extends RecyclerView.ViewHolder{
        public TextView cityName;
        public TextView stateName;
        public TextView petrolPrice;
        public TextView dieselPrice;

        public CityPriceViewHolder(View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.lblCityName);
            stateName = itemView.findViewById(R.id.lblStateName);
            petrolPrice = itemView.findViewById(R.id.lblPetrolPrice);
            dieselPrice = itemView.findViewById(R.id.lblDieselPrice);
        }
    }
}
