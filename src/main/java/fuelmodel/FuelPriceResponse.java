/*
 * Holds the list FuelPriceService builds; it keeps the reference it is given and does not copy it.
 */
package fuelmodel;

import java.util.List;

/** The parsed fuel price list. */
public class FuelPriceResponse {
    private final List<NamedItem> items;

    public FuelPriceResponse(List<NamedItem> items) {
        this.items = items;
    }

    public List<NamedItem> getItems() {
        return items;
    }
}
